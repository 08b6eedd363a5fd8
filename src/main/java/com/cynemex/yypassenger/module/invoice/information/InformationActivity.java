/*
 * Collects the invoice form for the billing total passed in by start, turns its filled fields into
 * a request map and hands it to InvoiceInformationPresenter, which answers through onSubmitted.
 * The presenter is built in onCreate and has its inherited fields filled by
 * InvoiceInformationMembersInjector before any tap can reach submit. A successful request posts
 * BillingEvent(1) and closes the screen, and onDestroy passes teardown to the presenter.
 */
package com.cynemex.yypassenger.module.invoice.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.event.BillingEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 发票信息: the invoice header, taxpayer number and where to send it, for the trips or recharges
 * ticked on the billing list (type 1 trips, 2 recharges; their total and uuids come as extras).
 * With an e-mail the invoice is electronic (checkType 2), otherwise posted (checkType 1).
 */
public class InformationActivity extends PortraitActivity implements InvoiceInformationPresenter.View {

    private InvoiceInformationPresenter presenter;

    /**
     * The three extras are read back in onCreate and submit under these same keys; total and uuids
     * travel as plain strings.
     */
    public static void start(Context context, int billingType, String total, String uuids) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("BILLING_TYPE", billingType);
        intent.putExtra("TOTAL", total);
        intent.putExtra("UUIDS", uuids);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        AppComponent app = Application.getAppComponent();
        presenter = new InvoiceInformationPresenter(this, app.getFlightRepository());
        // The method references act as Providers, so each repository is fetched from AppComponent
        // whenever the injector calls get on one.
        InvoiceInformationMembersInjector.create(app::getPaymentRepository, app::getUserRepository).injectMembers(presenter);
        ((TextView) findViewById(R.id.tv_money)).setText(getString(R.string.invoice_money, getIntent().getStringExtra("TOTAL")));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty in submit.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void submit() {
        if (TextUtils.isEmpty(text(R.id.et_header))) {
            showToast(getString(R.string.invoice_header_needed));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // A missing BILLING_TYPE extra falls back to 1.
        params.put("type", getIntent().getIntExtra("BILLING_TYPE", 1));
        params.put("money", getIntent().getStringExtra("TOTAL"));
        params.put("uuids", getIntent().getStringExtra("UUIDS"));
        // ids and keys are parallel arrays: the field at index i is sent under keys[i], so both
        // must keep the same order and length. Blank fields are left out, e.g. header "A" with
        // everything else empty sends only type, money, uuids, header and checkType 1.
        int[] ids = {R.id.et_header, R.id.et_taxpayer_no, R.id.et_recipient, R.id.et_mobile, R.id.et_area, R.id.et_address, R.id.et_email};
        String[] keys = {"header", "taxpayerNo", "recipient", "mobile", "area", "detailAddress", "email"};
        for (int i = 0; i < ids.length; i++) {
            if (!TextUtils.isEmpty(text(ids[i]))) {
                params.put(keys[i], text(ids[i]));
            }
        }
        // checkType depends on the e-mail field alone: 2 when it is filled, 1 otherwise.
        params.put("checkType", TextUtils.isEmpty(text(R.id.et_email)) ? 1 : 2);
        presenter.submit(params);
    }

    @Override
    public void onSubmitted(String message) {
        showToast(message);
        // Posted before finish, so BillingEvent subscribers receive code 1 while this screen is
        // still closing.
        EventBus.getDefault().post(new BillingEvent(1));
        finish();
    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoadingView2(isShow);
    }

    @Override
    public void showToast(int message) {
        showToast(getString(message));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
