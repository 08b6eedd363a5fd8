/*
 * Binds the fragment's header title and back icon from the given source view and routes back-icon
 * clicks to the fragment's onClick; unbind undoes both.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class TaxiDetailFragment_ViewBinding implements Unbinder {
    private TaxiDetailFragment target;

    private View imgHeadLeftView;

    @UiThread
    public TaxiDetailFragment_ViewBinding(final TaxiDetailFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from source or has the wrong view type.
        target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
        target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
        imgHeadLeftView = view;
        // The debouncing listener drops rapid repeated clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TaxiDetailFragment target = this.target;
        // A second unbind throws, because target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeadTitle = null;
        target.mImgHeadLeft = null;

        imgHeadLeftView.setOnClickListener(null);
        imgHeadLeftView = null;
    }
}
