/*
 * Base activity that locks the screen to portrait, calls into com.b.a.b_2 on pause and resume, and
 * hides the soft keyboard when the screen is touched.
 */
package com.cynemex.yypassenger.common;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.cynemex.base.BaseActivity;

public class PortraitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the orientation only when it differs, so no redundant request is made.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.b.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.b.a.b_2.b(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view holds focus, a touch only hides the keyboard: the result of
        // hideSoftInputFromWindow is returned and the superclass never sees the event.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
