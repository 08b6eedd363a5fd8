/*
 * Hosts the change-address screen: start launches it from a given Context, and onCreate inflates
 * the layout and adds one ChangeAddressFragment to the container. onAttachFragment records any
 * ChangeAddressFragment that attaches, so a fragment the system restores is reused instead of a
 * second copy being added.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

@SuppressWarnings("ConstantConditions")
public class ChangeAddressActivity extends PortraitActivity {
    ChangeAddressFragment fragment;
    public static void start(Context context){
        context.startActivity(new Intent(context,ChangeAddressActivity.class));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ChangeAddressFragment) {
            this.fragment = (ChangeAddressFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeaddress);
        // Non-null here when super.onCreate restored a saved fragment, because that restore
        // already fired onAttachFragment.
        if (fragment == null) {
            fragment = ChangeAddressFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
