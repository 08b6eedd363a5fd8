/*
 * Hosts the invoice-billing screen in a portrait activity. start passes the billing type as an
 * intent extra, and onCreate adds a BillingFragment built from that type unless one is already
 * attached.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

//开发票
public class BillingActivity extends PortraitActivity {

    public static void start(Context context, int billingType) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("BILLING_TYPE", billingType);
        context.startActivity(intent);
    }

    BillingFragment fragment;

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof BillingFragment) {
            fragment = (BillingFragment) childFragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);

        // onAttachFragment also runs for a fragment restored along with the activity, so this null
        // check keeps a second fragment from being added. The type falls back to 1 when the extra
        // is absent.
        if (fragment == null) {
            fragment = BillingFragment.newInstance(getIntent().getIntExtra("BILLING_TYPE", 1));
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
