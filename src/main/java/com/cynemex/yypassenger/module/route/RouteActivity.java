/*
 * Hosts the trip list screen by placing a single RouteFragment in fragment_container.
 */
package com.cynemex.yypassenger.module.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

/**
 * 行程列表
 */
public class RouteActivity extends PortraitActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, RouteActivity.class);
        context.startActivity(intent);
    }

    RouteFragment fragment;

    /**
     * When the activity is recreated, the restored RouteFragment is attached during
     * super.onCreate. Keeping it here lets onCreate skip adding a second copy.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RouteFragment) {
            this.fragment = (RouteFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        if (fragment == null) {
            fragment = RouteFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
