/*
 * Shows and changes the emergency setting and lists the emergency contacts on one screen. Each
 * resume runs load(), which sends two separate requests: one for the on/off status and one for the
 * contact list. The contact reply records the shared emergencyUuid, and both switchEmergency and
 * deleteContact send it back with their request. Adding or editing a contact opens
 * PassengerActivity, and returning from it triggers a reload through onResume.
 */
package com.cynemex.yypassenger.module.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.passenger.PassengerActivity;
import com.cynemex.yypassenger.module.vo.EmergencyInfoVO;
import com.cynemex.yypassenger.module.vo.EmergencyStatusVO;
import com.cynemex.yypassenger.module.vo.MemberInfoVO;

/**
 * 安全中心: the emergency setting (on/off) and the emergency contacts. WalletRepository's
 * getEmergencyStatus/getEmergencyInfo read them, getRefundInfo switches the setting and
 * getInvoiceStatus deletes a contact; adding or editing one goes to PassengerActivity's
 * emergency mode, and the screen reloads when it comes back.
 */
public class SecurityActivity extends PortraitActivity {

    /**
     * The setting's switch: load() sets it from the server, and a user click sends the new state.
     */
    private CheckBox cbEmergency;
    private TextView tvHint;
    private LinearLayout llContacts;
    private WalletRepository repository;
    /**
     * Taken from the last contact reply and sent with every switch and delete request.
     */
    private String emergencyUuid;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        // Both the reads and the changes on this screen go through this one WalletRepository.
        repository = Application.getAppComponent().getFlightRepository();
        cbEmergency = (CheckBox) findViewById(R.id.cb_emergency);
        tvHint = (TextView) findViewById(R.id.tv_security_hint);
        llContacts = (LinearLayout) findViewById(R.id.ll_contacts);
        // A click, not a checked-change listener, so showing the server's value sends nothing.
        cbEmergency.setOnClickListener(v -> switchEmergency(cbEmergency.isChecked()));
        findViewById(R.id.tv_add_contact).setOnClickListener(
                v -> PassengerActivity.start(this, "KEY_TYPE_EMERGENCY", null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up contacts added or edited in PassengerActivity.
        load();
    }

    private void load() {
        // The status and the contacts are fetched separately, so either one can fail without
        // blocking the other.
        repository.getEmergencyStatus()
                .map(EmergencyStatusVO::createFrom)
                .compose(RxSchedulers.<EmergencyStatusVO>debounce())
                .subscribe(vo -> {
                    cbEmergency.setChecked(vo.isEmergencyStatus());
                    // The hint shows only while the server reports that the setting has never been
                    // set.
                    tvHint.setVisibility(vo.isIsSet() ? View.GONE : View.VISIBLE);
                }, this::showError);
        repository.getEmergencyInfo()
                .map(EmergencyInfoVO::createFrom)
                .compose(RxSchedulers.<EmergencyInfoVO>debounce())
                .subscribe(this::showContacts, this::showError);
    }

    private void showContacts(EmergencyInfoVO info) {
        // Kept in a field because the switch and delete calls need it after this reply has been
        // handled.
        emergencyUuid = info.getEmergencyUuid();
        // Clearing the old rows first stops each reload from adding a second copy of every
        // contact.
        llContacts.removeAllViews();
        for (MemberInfoVO member : info.getMembers()) {
            // createFrom leaves the member's emergencyUuid empty; the contact screen's update needs it.
            member.setEmergencyUuid(emergencyUuid);
            View row = getLayoutInflater().inflate(R.layout.item_emergency_contact, llContacts, false);
            ((TextView) row.findViewById(R.id.tv_contact_name)).setText(member.getMemberName());
            ((TextView) row.findViewById(R.id.tv_contact_mobile)).setText(member.getMemberMobile());
            row.findViewById(R.id.tv_contact_edit).setOnClickListener(
                    v -> PassengerActivity.start(this, "KEY_TYPE_EMERGENCY", member));
            row.findViewById(R.id.tv_contact_delete).setOnClickListener(v -> deleteContact(member));
            llContacts.addView(row);
        }
        // PassengerActivity's emergency mode reads the contacts from the repository.
        repository.setMemberList(info.getMembers());
    }

    private void switchEmergency(boolean on) {
        // The server takes the state as a number, 1 for on and 0 for off.
        repository.getRefundInfo(emergencyUuid, on ? 1 : 0)
                .compose(RxSchedulers.<String>debounce())
                .subscribe(s -> showToast(s), e -> {
                    // The click has already flipped the box, so a failed request sets it back to
                    // its earlier state.
                    cbEmergency.setChecked(!on);
                    showError(e);
                });
    }

    private void deleteContact(MemberInfoVO member) {
        // A delete that succeeds reloads the screen, so the list and the status come fresh from
        // the server.
        repository.getInvoiceStatus(emergencyUuid, member.getMemberUuid())
                .compose(RxSchedulers.<String>debounce())
                .subscribe(s -> load(), this::showError);
    }

    /**
     * The server's own message for a refused request, a general network message otherwise.
     */
    private void showError(Throwable e) {
        showToast(e instanceof RequestError ? e.getMessage() : getString(R.string.network_error));
    }
}
