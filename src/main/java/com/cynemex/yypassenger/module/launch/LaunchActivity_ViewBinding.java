/*
 * Binds the splash ImageView of a LaunchActivity by id and clears that reference again on unbind.
 */
package com.cynemex.yypassenger.module.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view found is not an
        // ImageView, and it uses the quoted field name in the message.
        target.mLaunchBg = Utils.findRequiredViewAsType(source, R.id.launch_bg, "field 'mLaunchBg'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLaunchBg = null;
    }
}
