/*
 * Hosts the airport picker screen. start packs the address type, car type and default city into
 * intent extras, and onCreate turns those extras into a SelectAirportFragment placed in
 * fragment_container. onAttachFragment records any SelectAirportFragment the framework attaches,
 * which keeps onCreate from adding a second one.
 */
package com.cynemex.yypassenger.module.selectairport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.PortraitActivity;

public class SelectAirportActivity extends PortraitActivity {

    SelectAirportFragment fragment;

    public static void start(Context context,
                             AddressType addressType,
                             CarType carType,
                             String city) {
        Intent intent = new Intent(context, SelectAirportActivity.class);
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // closed instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // These extra keys must match the ones onCreate reads back.
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", city);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectAirportFragment) {
            this.fragment = (SelectAirportFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // After a configuration change, the restored fragment is attached during super.onCreate,
        // so fragment is already set here and no new one is added.
        if (fragment == null) {
            fragment = SelectAirportFragment.newInstance(((CarType) getIntent().getSerializableExtra("CAR_TYPE")),
                    getIntent().getStringExtra("DEFAULT_CITY"),
                    ((AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE")));
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
