/*
 * Opens the city picker for the given address type and car type, which arrive as intent extras and
 * are handed to one SelectCityFragment. onAttachFragment records any SelectCityFragment that gets
 * attached, so onCreate adds a new one only when none is there yet.
 */
package com.cynemex.yypassenger.module.selectcity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.PortraitActivity;

/**
 * Hosts a single SelectCityFragment for the address or airport picker that opened it.
 */
public class SelectCityActivity extends PortraitActivity {

    /**
     * Set either by onAttachFragment or by onCreate when it creates the fragment.
     */
    SelectCityFragment fragment;

    public static void start(Context context, AddressType addressType, CarType carType) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // On recreation, the fragment manager reattaches the saved fragment during super.onCreate,
        // and this captures it.
        if (fragment instanceof SelectCityFragment) {
            this.fragment = (SelectCityFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // Without this check, a restored activity would get a second fragment on top of the saved
        // one.
        if (fragment == null) {
            fragment = SelectCityFragment.newInstance((AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE"),
                    (CarType) getIntent().getSerializableExtra("CAR_TYPE"));
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
