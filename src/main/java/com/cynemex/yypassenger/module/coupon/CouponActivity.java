/*
 * Hosts one CouponFragment in fragment_container. If the system has reattached a fragment, that
 * one is reused instead of adding a second.
 */
package com.cynemex.yypassenger.module.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class CouponActivity extends PortraitActivity {

    CouponFragment couponFragment;

    /**
     * The intent carries no extras, so the screen takes no parameters.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CouponFragment) {
            couponFragment = (CouponFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // A new fragment is added only when none was reattached, which avoids stacking a duplicate
        // after recreation.
        if (couponFragment == null) {
            couponFragment = CouponFragment.newInstance();
            addFragment(R.id.fragment_container, couponFragment);
        }
    }
}
