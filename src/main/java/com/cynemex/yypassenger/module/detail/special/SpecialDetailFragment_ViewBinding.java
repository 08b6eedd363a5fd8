/*
 * Connects a SpecialDetailFragment to its layout: the constructor looks up the title text view and
 * the left header image, stores them in the fragment's fields and routes clicks on the image to
 * the fragment's onClick, and unbind undoes all of this.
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

public class SpecialDetailFragment_ViewBinding implements Unbinder {
    private SpecialDetailFragment target;

    private View viewImgHeadLeft;

    @UiThread
    public SpecialDetailFragment_ViewBinding(final SpecialDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
        target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
        // Kept so unbind can detach the listener after the fragment's own field has been nulled.
        viewImgHeadLeft = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialDetailFragment target = this.target;
        // A second unbind call fails here, so each binding instance can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeadTitle = null;
        target.mImgHeadLeft = null;

        viewImgHeadLeft.setOnClickListener(null);
        viewImgHeadLeft = null;
    }
}
