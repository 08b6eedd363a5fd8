/*
 * Lets the passenger choose a flight number, either by tapping a recent flight kept by the
 * feedback repository or by typing one and pressing the keyboard's Go action. In both cases the
 * choice goes to setSelectedFlight and the screen finishes; only a typed number is also saved as
 * recent. onCreate injects, binds, builds the list, footer and input listeners, then loads the
 * history, which a footer link can wipe.
 */
package com.cynemex.yypassenger.module.flightno;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.PhoneUtils2;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.module.vo.FlightNoVO;

public class FlightNoActivity extends PortraitActivity {
    @BindView(R.id.et_input_number)
    EditText mEtInputNumber;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.rv_flight_number)
    RecyclerView mRvFlightNumber;
    private FlightNoAdapter adapter;
    private View footerView;
    /**
     * Set only when a valid typed number is accepted, just before it is handed to the repository.
     */
    private FlightNoVO selectedFlight;

    FeedbackRepository repository;

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, FlightNoActivity.class));
    }

    public void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        adapter = new FlightNoAdapter(this);
        mRvFlightNumber.setLayoutManager(mLayoutManager);
        mRvFlightNumber.setAdapter(adapter);
        // Tapping a recent flight selects it and finishes without saving it to the recent flights
        // again.
        adapter.setOnItemClickListener((vh, view, data) -> {
            repository.setSelectedFlight(data);
            finish();
        });
    }


    public void initFooter() {
        // The footer is inflated against the list to get its layout params but is not attached; it
        // joins the adapter only when history exists.
        footerView = LayoutInflater.from(FlightNoActivity.this).inflate(R.layout.item_flight_footer, mRvFlightNumber, false);
        TextView removeTextView = ButterKnife.findById(footerView, R.id.tv_remove);
        // Clears the stored history as well as the rows on screen, then hides both the footer and
        // the list.
        removeTextView.setOnClickListener(view -> {
            repository.clearRecentFlights();
            adapter.clear();
            footerView.setVisibility(View.GONE);
            mRvFlightNumber.setVisibility(View.GONE);
        });
    }

    public void initInputListeners() {
        mEtInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Uses the raw, untrimmed length, so a field holding only spaces still shows the
                // clear icon.
                mImgClear.setVisibility(mEtInputNumber.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });

        mEtInputNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                String message;
                String input_flight_no = mEtInputNumber.getText().toString().trim();
                // Blank input and an invalid format get different toasts, and only input that
                // passes PhoneUtils2.isFlightNumber is accepted.
                if (!TextUtils.isEmpty(input_flight_no)) {
                    if (PhoneUtils2.isFlightNumber(mEtInputNumber.getText().toString().trim())) {
                        selectedFlight = new FlightNoVO();
                        selectedFlight.setNumber(input_flight_no);
                        repository.setSelectedFlight(selectedFlight);
                        repository.saveRecentFlight(selectedFlight);
                        finish();
                        return false;
                    } else {
                        message = "请输入正确的航班号";
                    }
                } else {
                    message = "请输入航班号";
                }
                showToast(message);
            }
            // Returns false on every path, so the editor action is never reported as handled.
            return false;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_flight_information);
        // The repository must be injected before the recent-flight load below uses it.
        Application.getAppComponent().injectFlightNoActivity(this);
        ButterKnife.bind(this);
        initRecyclerView();
        initFooter();
        initInputListeners();

        // Only show the recent flights list and footer when there is history
        repository.getRecentFlights()
                .compose(RxSchedulers.debounce())
                .filter(list -> !list.isEmpty())
                .subscribe(list -> {
                    // The footer is added only here, after the list has data, and
                    // notifyDataSetChanged redraws the rows and the footer together.
                    adapter.setData(list);
                    adapter.addFooterView(footerView);
                    adapter.notifyDataSetChanged();
                });
    }

    @OnClick(R.id.img_clear)
    public void onViewClicked() {
        mEtInputNumber.setText("");
    }
}
