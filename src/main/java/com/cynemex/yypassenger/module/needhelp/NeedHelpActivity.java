/*
 * Hosts the need-help fragment and passes it the order id and driver phone number given in the
 * launch intent.
 */
package com.cynemex.yypassenger.module.needhelp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class NeedHelpActivity extends PortraitActivity {

    NeedHelpFragment helpFragment;

    /**
     * Opens the screen without a driver number; the empty string makes the fragment hide its
     * driver row.
     */
    public static void startOrder(Context context, String orderId) {
        Intent starter = new Intent(context, NeedHelpActivity.class);
        starter.putExtra("DRIVER_MOBILE", "");
        starter.putExtra("ORDER_ID", orderId);
        context.startActivity(starter);
    }

    public static void startOrderWithDriver(Context context, String orderId, String driverMobile) {
        Intent starter = new Intent(context, NeedHelpActivity.class);
        starter.putExtra("DRIVER_MOBILE", driverMobile);
        starter.putExtra("ORDER_ID", orderId);
        context.startActivity(starter);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof NeedHelpFragment) {
            helpFragment = (NeedHelpFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needhelp);

        if (helpFragment == null) {
            helpFragment = NeedHelpFragment.newInstance();
            addFragment(R.id.fragment_container, helpFragment);
        }
        // Copied on every onCreate, including after recreation, because these plain fields are not
        // saved with the fragment; the fragment reads driverMobile in initViews.
        helpFragment.orderId = getIntent().getStringExtra("ORDER_ID");
        helpFragment.driverMobile = getIntent().getStringExtra("DRIVER_MOBILE");
    }
}
