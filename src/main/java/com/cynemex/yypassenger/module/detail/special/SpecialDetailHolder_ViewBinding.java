/*
 * Connects a SpecialDetailHolder to its layout. The constructor finds each required view and fills
 * the holder's tip text, locate icon and call icon fields. It sends clicks from those icons, the
 * four detail buttons and the security icon to the holder's onEvent. The four buttons are then
 * collected in order into mOnGoingBtns, which the holder's button relabeling indexes. Each
 * clickable view is also kept in a field here, so unbind can remove its listener after the
 * holder's fields are cleared.
 */
package com.cynemex.yypassenger.module.detail.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class SpecialDetailHolder_ViewBinding implements Unbinder {
    private SpecialDetailHolder target;

    private View viewDetailLocate;
    private View viewDriverInfoCall;
    private View viewDetailBtn0;
    private View viewDetailBtn1;
    private View viewDetailBtn2;
    private View viewDetailBtn3;
    private View viewSecurity;

    @UiThread
    public SpecialDetailHolder_ViewBinding(final SpecialDetailHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its variants throw if the id is absent from source, so a layout
        // missing any of these ids fails at bind time rather than on first use.
        target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
        target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
        viewDetailLocate = view;
        // Every listener here forwards to the same onEvent, which tells views apart by id;
        // DebouncingOnClickListener drops rapid repeat clicks first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall' and method 'onEvent'");
        target.mIvDriverInfoCall = Utils.castView(view, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
        viewDriverInfoCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvent(p0);
            }
        });
        // The buttons get no field of their own in the holder; the holder reaches them only
        // through the list built at the end.
        view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
        viewDetailBtn0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
        viewDetailBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
        viewDetailBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
        viewDetailBtn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_security, "method 'onEvent'");
        viewSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvent(p0);
            }
        });
        // List order is btn0 to btn3, matching indexes 0 to 3 in the holder's setButtonTexts, so
        // reordering these lookups would move labels, and with them actions, between buttons.
        target.mOnGoingBtns = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialDetailHolder target = this.target;
        // Clearing target first makes a second unbind throw rather than clear the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDetailTip = null;
        target.mIvDetailLocate = null;
        target.mIvDriverInfoCall = null;
        target.mOnGoingBtns = null;

        // Each stored view loses its click listener, so it no longer calls into the holder after
        // unbinding.
        viewDetailLocate.setOnClickListener(null);
        viewDetailLocate = null;
        viewDriverInfoCall.setOnClickListener(null);
        viewDriverInfoCall = null;
        viewDetailBtn0.setOnClickListener(null);
        viewDetailBtn0 = null;
        viewDetailBtn1.setOnClickListener(null);
        viewDetailBtn1 = null;
        viewDetailBtn2.setOnClickListener(null);
        viewDetailBtn2 = null;
        viewDetailBtn3.setOnClickListener(null);
        viewDetailBtn3 = null;
        viewSecurity.setOnClickListener(null);
        viewSecurity = null;
    }
}
