/*
 * Binds SelectAirportFragment's views by id and sends taps on the city label and the cancel button
 * to its onClick through debouncing click listeners. The constructor fills the four view fields
 * and keeps the two clickable views in fields so unbind can clear their listeners. unbind nulls
 * everything and may run only once.
 */
package com.cynemex.yypassenger.module.selectairport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class SelectAirportFragment_ViewBinding implements Unbinder {
  private SelectAirportFragment target;

  private View view2131296755;

  private View view2131296919;

  @UiThread
  public SelectAirportFragment_ViewBinding(final SelectAirportFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail if the id is missing from the source view, naming the field
    // in the error message.
    target.mImgAirportIcon = Utils.findRequiredViewAsType(source, R.id.img_airport_icon, "field 'mImgAirportIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_airport_city, "field 'mTvSelectAirportCity' and method 'onClick'");
    target.mTvSelectAirportCity = Utils.castView(view, R.id.tv_select_airport_city, "field 'mTvSelectAirportCity'", TextView.class);
    // Kept so unbind can remove this listener later.
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvAirport = Utils.findRequiredViewAsType(source, R.id.rv_airport, "field 'mRvAirport'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131296919 = view;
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
    SelectAirportFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirportIcon = null;
    target.mTvSelectAirportCity = null;
    target.mRvAirport = null;
    target.mTvEmpty = null;

    // The listeners are removed so these views no longer reach the fragment after unbinding.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
  }
}
