/*
 * Connects a TaxiWaitingHolder to its layout. The constructor looks up the waiting-time text and
 * the locate image, stores them in the holder's fields, and routes clicks on the locate image and
 * the cancel-order view to the holder's onClick. unbind() reverses this once, clearing the fields
 * and both listeners.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class TaxiWaitingHolder_ViewBinding implements Unbinder {
    private TaxiWaitingHolder target;

    private View viewCancelOrder;
    private View viewConfirmLocate;

    @UiThread
    public TaxiWaitingHolder_ViewBinding(final TaxiWaitingHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without either view fails at bind time.
        target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        target.mIvConfirmLocate = Utils
                .castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        viewConfirmLocate = view;
        // DebouncingOnClickListener drops rapid repeated taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the listener is needed for this view, so no holder field receives it.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
        viewCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxiWaitingHolder target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvWaitingTime = null;
        target.mIvConfirmLocate = null;

        viewConfirmLocate.setOnClickListener(null);
        viewConfirmLocate = null;
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
    }
}
