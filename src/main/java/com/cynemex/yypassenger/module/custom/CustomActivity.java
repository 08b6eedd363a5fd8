/*
 * Hosts one CustomFragment in fragment_container, and start launches it from any Context.
 * onAttachFragment records a fragment the system restores, so onCreate adds a new one only when
 * none came back.
 */
package com.cynemex.yypassenger.module.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class CustomActivity extends PortraitActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CustomFragment) {
            this.fragment = (CustomFragment) fragment;
        }
    }

    CustomFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        // On a fresh launch this is null. After recreation, super.onCreate has already reattached
        // the old fragment through onAttachFragment, and adding another would stack a second copy.
        if (fragment == null) {
            fragment = CustomFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
