/*
 * Hosts the wallet screen in a portrait activity that keeps a single WalletFragment.
 */
package com.cynemex.yypassenger.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class WalletActivity extends PortraitActivity {
    WalletFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }
    /**
     * Captures a WalletFragment the framework re-attaches, which happens during super.onCreate
     * when the activity is recreated from saved state.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof WalletFragment) {
            this.fragment = (WalletFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        // A new fragment is added only when none was restored, so recreation does not put a second
        // copy into the container.
        if (fragment == null) {
            fragment = WalletFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
