/*
 * Hosts the order-cancellation screen: start packs the order id and car type into the launching
 * Intent, and onCreate reads them back to put a CancelFragment into fragment_container.
 * onAttachFragment records any CancelFragment the fragment manager attaches. When the activity is
 * recreated, super.onCreate restores the earlier fragment before the null check, so a second one
 * is not added.
 */
package com.cynemex.yypassenger.module.cancelorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.PortraitActivity;

public class CancelActivity extends PortraitActivity {
    /**
     * CarType travels as a Serializable extra under CAR_TYPE and is cast back in onCreate; the
     * order id uses the ORDER_UUID key.
     */
    public static void start(Context context, CarType carType, String orderId) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra("ORDER_UUID", orderId);
        intent.putExtra("CAR_TYPE", carType);
        context.startActivity(intent);
    }

    CancelFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        if (fragment == null) {
            fragment = CancelFragment.newInstance((CarType) getIntent().getSerializableExtra("CAR_TYPE")
                    , getIntent().getStringExtra("ORDER_UUID"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment f) {
        super.onAttachFragment(f);
        if (f instanceof CancelFragment) {
            this.fragment = (CancelFragment) f;
        }
    }
}
