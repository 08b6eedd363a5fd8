/*
 * Hosts the feedback screen. start launches it, and onCreate sets the layout and adds a new
 * FeedbackFragment to fragment_container unless one is already attached. onAttachFragment records
 * any FeedbackFragment the system reattaches. Center and Enter key events are swallowed here and
 * never passed on.
 */
package com.cynemex.yypassenger.module.custom.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class FeedbackActivity extends PortraitActivity{
    FeedbackFragment feedbackFragment;

    public static void start(Context context){
        context.startActivity(new Intent(context,FeedbackActivity.class));
    }

    /**
     * 屏蔽确认键和回车键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Returning true marks the event as handled, so Center and Enter never reach the focused
        // views, including the feedback text box.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Reattached fragments arrive here during super.onCreate after a restore, so the field is
        // already set by the null check below and no second fragment is added.
        if (fragment instanceof FeedbackFragment) {
            feedbackFragment = (FeedbackFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        if (feedbackFragment == null) {
            feedbackFragment = FeedbackFragment.newInstance();

            int containerId = R.id.fragment_container;
            addFragment(containerId, feedbackFragment);
        }
    }
}
