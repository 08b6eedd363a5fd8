package com.cynemex.yypassenger.module.carpool.selectline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.common.PortraitActivity;

/**
 * Screen that hosts the carpool line picker: origin lines near a point, or the destination lines
 * of an origin line. The extras are handed to the fragment's arguments unchanged.
 */
public class SelectLineActivity extends PortraitActivity {

    /** Origin lines around the point; (0, 0) lists every open line. */
    public static void start(Context context, AddressType addressType, double lat, double lng) {
        Intent intent = new Intent(context, SelectLineActivity.class);
        // The extras become the fragment's arguments unchanged, so these keys must match what
        // SelectLineFragment reads.
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("LAT", lat);
        intent.putExtra("LNG", lng);
        context.startActivity(intent);
    }

    /** Destination lines reachable from the origin line. */
    public static void start(Context context, AddressType addressType, String originUuid) {
        Intent intent = new Intent(context, SelectLineActivity.class);
        intent.putExtra("ADDRESS_TYPE", addressType);
        // No LAT or LNG here: ORIGIN_UUID alone makes the fragment search that origin's lines.
        intent.putExtra("ORIGIN_UUID", originUuid);
        context.startActivity(intent);
    }

    /**
     * From the address picker, to change its line: the current line is marked, and a destination
     * is chosen among the lines of originUuid.
     */
    public static void start(Context context, AddressType addressType, String targetSiteUuid,
                             String originUuid, String startType) {
        Intent intent = new Intent(context, SelectLineActivity.class);
        intent.putExtra("ADDRESS_TYPE", addressType);
        // The fragment marks the label whose uuid equals this as selected.
        intent.putExtra("TARGET_SITE_UUID", targetSiteUuid);
        intent.putExtra("ORIGIN_UUID", originUuid);
        intent.putExtra("START_TYPE", startType);
        context.startActivity(intent);
    }

    /** Set when the system restores the fragment, so onCreate does not add a second one. */
    SelectLineFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // On restore this runs inside super.onCreate, so the field is already set when onCreate
        // checks it below.
        if (fragment instanceof SelectLineFragment) {
            this.fragment = (SelectLineFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_line);
        // Null only on a fresh start; adding again after a restore would stack a second picker in
        // the container.
        if (fragment == null) {
            fragment = new SelectLineFragment();
            fragment.setArguments(getIntent().getExtras());
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
