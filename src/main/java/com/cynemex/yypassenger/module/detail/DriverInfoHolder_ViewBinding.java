/*
 * Connects a DriverInfoHolder to its layout. The constructor looks up each annotated view by id
 * into the holder's fields and routes taps on the ll_driver_detail row to the holder's onClick;
 * unbind undoes all of it. Each binding may unbind once, and a second call throws.
 */
package com.cynemex.yypassenger.module.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class DriverInfoHolder_ViewBinding implements Unbinder {
  private DriverInfoHolder target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewDriverDetail;

  @UiThread
  public DriverInfoHolder_ViewBinding(final DriverInfoHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mIvOngoingDriverImg = Utils.findRequiredViewAsType(source, R.id.iv_ongoing_driver_img, "field 'mIvOngoingDriverImg'", ImageView.class);
    target.mTvDriverInfoName = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_name, "field 'mTvDriverInfoName'", TextView.class);
    target.mTvDriverInfoScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_score, "field 'mTvDriverInfoScore'", TextView.class);
    target.mTvDriverInfoOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_order_count, "field 'mTvDriverInfoOrderCount'", TextView.class);
    target.mTvDriverInfoCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_car_info, "field 'mTvDriverInfoCarInfo'", TextView.class);
    target.mIvDriverInfoCall = Utils.findRequiredViewAsType(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
    // The row is looked up as a plain View because only its click is wanted, not a field.
    view = Utils.findRequiredView(source, R.id.ll_driver_detail, "method 'onClick'");
    viewDriverDetail = view;
    // The debouncing listener drops further clicks until the main thread's next pass, so a quick
    // double tap opens the detail screen once.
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
    DriverInfoHolder target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so any later unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOngoingDriverImg = null;
    target.mTvDriverInfoName = null;
    target.mTvDriverInfoScore = null;
    target.mTvDriverInfoOrderCount = null;
    target.mTvDriverInfoCarInfo = null;
    target.mIvDriverInfoCall = null;

    // Removing the listener stops the view from keeping the captured holder reachable after
    // unbinding.
    viewDriverDetail.setOnClickListener(null);
    viewDriverDetail = null;
  }
}
