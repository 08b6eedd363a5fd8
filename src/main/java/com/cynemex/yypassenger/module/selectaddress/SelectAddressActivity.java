/*
 * Opens the address picker as a single-fragment screen. The static start overloads pack the
 * caller's choices into intent extras, and onCreate unpacks them into a SelectAddressFragment
 * placed in the layout's container. When onAttachFragment has already reported an existing
 * fragment, onCreate leaves it alone instead of adding a second one.
 */
package com.cynemex.yypassenger.module.selectaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.PortraitActivity;

public class SelectAddressActivity extends PortraitActivity {

    SelectAddressFragment fragment;

    /**
     * Every overload sets FLAG_ACTIVITY_CLEAR_TOP, so if this activity is already in the task the
     * activities above it are removed. Any extras an overload omits are read back as null in
     * onCreate.
     */
    public static void start(Context context, AddressType addressType, CarType carType) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        context.startActivity(intent);
    }

    /**
     * The keyword is stored under DEFAULT_CITY, the key the fragment later passes to
     * presenter.setKeyword.
     */
    public static void start(Context context, AddressType addressType, CarType carType, String keyword) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", keyword);
        context.startActivity(intent);
    }

    public static void start(Context context, AddressType addressType, CarType carType, String defaultCity, String limitCityCode, String targetUuid) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", defaultCity);
        intent.putExtra("KEY_LIMIT_CITY", limitCityCode);
        intent.putExtra("KEY_TARGET_SITE_UUID", targetUuid);
        context.startActivity(intent);
    }

    /**
     * This is the only overload that sets KEY_ORIGIN_UUID_LIMIT_DEST, which the fragment forwards
     * to SelectLineActivity when a carpool user picks a city.
     */
    public static void start(Context context, AddressType addressType, CarType carType,
                             String defaultCity, String limitCityCode,
                             String targetUuid, String originUuidLimitDest) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("DEFAULT_CITY", defaultCity);
        intent.putExtra("KEY_LIMIT_CITY", limitCityCode);
        intent.putExtra("KEY_TARGET_SITE_UUID", targetUuid);
        intent.putExtra("KEY_ORIGIN_UUID_LIMIT_DEST", originUuidLimitDest);
        context.startActivity(intent);
    }

    /**
     * CAR_TYPE is omitted here, so the fragment's carType is null and every carpool check in it
     * takes the non-carpool branch.
     */
    public static void start(Context context, AddressType addressType, String keyword) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ADDRESS_TYPE", addressType);
        intent.putExtra("DEFAULT_CITY", keyword);
        context.startActivity(intent);
    }

    /**
     * Both the press and the release of DPAD_CENTER and ENTER are consumed, so neither reaches the
     * focused view, such as the address input; all other keys pass through normally.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * This runs for fragments restored during super.onCreate after recreation, which sets the
     * field before onCreate's null check.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {

        super.onAttachFragment(fragment);

        if (fragment instanceof SelectAddressFragment) {

            this.fragment = (SelectAddressFragment) fragment;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);

        // A fresh launch reaches here with fragment null. After recreation the restored fragment
        // keeps its own arguments, so the intent is not read again.
        if (fragment == null) {

            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            // getSerializableExtra works for the String extras because String is Serializable, and
            // a missing key yields null, so each cast still succeeds.
            String defaultCity = (String) getIntent().getSerializableExtra("DEFAULT_CITY");
            CarType carType = (CarType) getIntent().getSerializableExtra("CAR_TYPE");

            String limitCityCode = (String) getIntent().getSerializableExtra("KEY_LIMIT_CITY");
            String targetUuid = (String) getIntent().getSerializableExtra("KEY_TARGET_SITE_UUID");
            String originUuidLimitDest = (String) getIntent().getSerializableExtra("KEY_ORIGIN_UUID_LIMIT_DEST");
            fragment = SelectAddressFragment.newInstance(addressType, defaultCity,
                    limitCityCode, carType, targetUuid, originUuidLimitDest);

            addFragment(R.id.fragment_container, fragment);
        }

    }
}
