package com.cynemex.yypassenger.module.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.utils.ToastUtils;
import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.module.vo.MemberInfoVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

/**
 * 乘车人: the rider of an order - the logged-in passenger, a rider of an earlier order, or a name
 * and mobile typed in - kept as the pending passenger the home screens read when they resume.
 * With "KEY_TYPE_EMERGENCY" the same form adds an emergency contact, or edits the one passed.
 */
public class PassengerActivity extends PortraitActivity implements PassengerContract.View2 {

    /**
     * Package-private so that PassengerComponent.inject can set it. It is set in onCreate before
     * any presenter call.
     */
    PassengerPresenter presenter;
    private boolean emergency;
    private MemberInfoVO member;
    private EditText etName;
    private EditText etMobile;
    private LinearLayout llPassengers;

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, String type) {
        start(context, type, null);
    }

    /**
     * @param member with "KEY_TYPE_EMERGENCY", the contact to edit, or null to add one
     */
    public static void start(Context context, String type, MemberInfoVO member) {
        Intent intent = new Intent(context, PassengerActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("MEMBER", member);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger);
        PassengerComponent.inject(this, Application.getAppComponent());
        // Any other type, or none, opens the rider chooser.
        emergency = "KEY_TYPE_EMERGENCY".equals(getIntent().getStringExtra("TYPE"));
        // Null both when a contact is being added and when a rider is being chosen.
        member = getIntent().getParcelableExtra("MEMBER");
        etName = (EditText) findViewById(R.id.et_passenger_name);
        etMobile = (EditText) findViewById(R.id.et_passenger_mobile);
        llPassengers = (LinearLayout) findViewById(R.id.ll_passengers);
        findViewById(R.id.tv_passenger_confirm).setOnClickListener(v -> confirm());
        // In the emergency mode the logged-in passenger is not loaded. The contact being edited
        // has its name and mobile prefilled instead.
        if (emergency) {
            ((HeadView) findViewById(R.id.head_passenger)).setTitle("紧急联系人");
            if (member != null) {
                fill(member.getMemberName(), member.getMemberMobile());
            }
        } else {
            presenter.loadPassenger();
        }
        // Both modes list earlier riders. In the emergency mode showPassengers leaves out the
        // current contacts.
        presenter.loadPassengers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    private void confirm() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // Outside the emergency mode, the typed name and mobile become the pending rider at once,
        // with no request.
        if (!emergency) {
            PassengerEntity rider = new PassengerEntity();
            rider.setNickname(name);
            rider.setMobile(mobile);
            choose(rider);
        } else if (member == null) {
            presenter.updatePassenger(name, mobile);
        } else {
            presenter.updatePassenger(member.getEmergencyUuid(), member.getMemberUuid(), name, mobile);
        }
    }

    /**
     * The rider is saved before closing, so the screen that resumes can read it.
     */
    private void choose(PassengerEntity rider) {
        presenter.savePassenger(rider);
        close();
    }

    private void fill(String name, String mobile) {
        etName.setText(name);
        etMobile.setText(mobile);
    }

    /**
     * In the emergency mode a rider who already is one of the contacts (SecurityActivity keeps them
     * in the repository) is not offered again.
     */
    @Override
    public void showPassengers(List<PassengerVO> passengers) {
        for (PassengerVO passenger : passengers) {
            if (!emergency || !isContact(passenger.getMobile())) {
                addPassenger(passenger);
            }
        }
    }

    /**
     * Compares by mobile only. TextUtils.equals treats two nulls as equal.
     */
    private boolean isContact(String mobile) {
        for (MemberInfoVO contact : presenter.getMemberInfoList()) {
            if (TextUtils.equals(contact.getMemberMobile(), mobile)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A row of the list: tapping it takes that rider, or fills the contact form in the emergency mode.
     */
    @Override
    public void addPassenger(PassengerVO passenger) {
        // attachToRoot is false because addView below does the attaching. The parent still
        // supplies the layout params.
        View row = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, llPassengers, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(passenger.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(passenger.getMobile());
        // In the emergency mode a tap only fills the form. The contact is saved by the confirm
        // button.
        row.setOnClickListener(v -> {
            if (emergency) {
                fill(passenger.getName(), passenger.getMobile());
            } else {
                choose(passenger.toEntity());
            }
        });
        llPassengers.addView(row);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoadingView2(isShow);
    }

    @Override
    public void showToast(int message) {
        ToastUtils.getInstance().show(message);
    }
}
