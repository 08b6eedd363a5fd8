/*
 * ButterKnife binding for ExpressBookingHolder: the constructor looks up the four annotated views
 * in the source view, assigns them to the holder's fields, and attaches debouncing click listeners
 * to the three clickable ones, each forwarding to onClickHome. The clickable views are also kept
 * here so unbind can detach their listeners; unbind clears the holder's fields and may run only
 * once.
 */
package com.cynemex.yypassenger.module.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ExpressBookingHolder_ViewBinding implements Unbinder {
    private ExpressBookingHolder target;
    private View viewHomeTime;
    private View viewOriginAddress;
    private View viewDestAddress;

    @UiThread
    public ExpressBookingHolder_ViewBinding(final ExpressBookingHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so every bound view must
        // exist in the inflated source.
        view = Utils.findRequiredView(source, R.id.ll_home_time, "field 'mLlHomeTime' and method 'onClickHome'");
        target.mLlHomeTime = Utils.castView(view, R.id.ll_home_time, "field 'mLlHomeTime'", LinearLayout.class);
        viewHomeTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickHome(clicked);
            }
        });
        // The time text gets no click listener of its own.
        target.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
        target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
        viewOriginAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickHome(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
        target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
        viewDestAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickHome(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressBookingHolder target = this.target;
        // A second unbind throws, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlHomeTime = null;
        target.mTvTaxiHomeTime = null;
        target.mTvTaxiHomeOriginAddress = null;
        target.mTvTaxiHomeDestAddress = null;

        // Listeners are removed because each anonymous listener captures the holder, and the views
        // would otherwise keep it reachable.
        viewHomeTime.setOnClickListener(null);
        viewHomeTime = null;
        viewOriginAddress.setOnClickListener(null);
        viewOriginAddress = null;
        viewDestAddress.setOnClickListener(null);
        viewDestAddress = null;
    }
}
