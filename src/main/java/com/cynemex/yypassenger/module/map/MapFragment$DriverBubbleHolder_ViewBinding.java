/*
 * Binds the three views of a driver bubble holder from an inflated bubble view, and clears them
 * again. The constructor looks up each required view by id and type. unbind nulls the fields and
 * can run only once per binding.
 */
package com.cynemex.yypassenger.module.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class MapFragment$DriverBubbleHolder_ViewBinding implements Unbinder {
  private MapFragment.DriverBubbleHolder target;

  @UiThread
  public MapFragment$DriverBubbleHolder_ViewBinding(MapFragment.DriverBubbleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.mTvBubbleMoney = Utils.findRequiredViewAsType(source, R.id.tv_bubble_money, "field 'mTvBubbleMoney'", TextView.class);
    target.mTvBubbleInfo = Utils.findRequiredViewAsType(source, R.id.tv_bubble_info, "field 'mTvBubbleInfo'", TextView.class);
    target.mLlBubbleMoney = Utils.findRequiredViewAsType(source, R.id.ll_bubble_money, "field 'mLlBubbleMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment.DriverBubbleHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBubbleMoney = null;
    target.mTvBubbleInfo = null;
    target.mLlBubbleMoney = null;
  }
}
