/*
 * Hosts the message list screen. start launches it, and onCreate adds a MessageFragment to the
 * container only when no such fragment has already been attached.
 */
package com.cynemex.yypassenger.module.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

/**
 * 消息中心
 */
public class MessageActivity extends PortraitActivity {
    MessageFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // When state is restored, super.onCreate reattaches the old fragment and this hook records
        // it. The later null check then stops a second fragment from being added.
        if (fragment instanceof MessageFragment) {
            this.fragment = (MessageFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        if (fragment == null) {
            fragment = MessageFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
