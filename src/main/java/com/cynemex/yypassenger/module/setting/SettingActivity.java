/*
 * Hosts the settings screen as a single SettingFragment in a portrait activity. onAttachFragment
 * records any SettingFragment that gets attached, and onCreate adds a new one only if none was
 * recorded.
 */
package com.cynemex.yypassenger.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class SettingActivity extends PortraitActivity {

    SettingFragment fragment;

    /**
     * Uses a plain intent with no extras, so callers pass only a context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // When the activity is recreated, the restored fragment attaches during super.onCreate,
        // which sets this field before the null check below.
        if (fragment instanceof SettingFragment) {
            this.fragment = (SettingFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Adding is skipped when a restored fragment exists, so a rotation or restore does not
        // stack a second copy in the container.
        if (fragment == null) {
            fragment = SettingFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
