/*
 * Binds HomeControlsFragment's fields to views in an inflated layout and routes four clickable
 * views to its onClick; unbind reverses this. The constructor looks up each view by id and fails,
 * naming the field, if a view is missing or has the wrong type. The four click targets are kept in
 * fields so their listeners can be removed later. unbind may run only once: it clears the target
 * first, nulls every bound field, then detaches and drops each listener.
 */
package com.cynemex.yypassenger.module.home.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.NoticeView;
import com.cynemex.yypassenger.R;

public class HomeControlsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value here marks the bindings as already
   * cleared.
   */
  private HomeControlsFragment target;

  private View viewHeadLeft;

  private View viewHeadRight;

  private View viewHomeOrder;

  private View viewCarTypesMore;

  @UiThread
  public HomeControlsFragment_ViewBinding(final HomeControlsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The
    // message names the field so the failing binding can be found.
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mIvHeadTitle = Utils.findRequiredViewAsType(source, R.id.iv_head_title, "field 'mIvHeadTitle'", ImageView.class);
    // Clickable views are found first and cast afterwards, so a missing view reports both the
    // field and the onClick method that need it.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mIvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the tap to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head_right, "field 'mIvHeadRight' and method 'onClick'");
    target.mIvHeadRight = Utils.castView(view, R.id.img_head_right, "field 'mIvHeadRight'", ImageView.class);
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMsgFlag = Utils.findRequiredViewAsType(source, R.id.msg_flag, "field 'mMsgFlag'", ImageView.class);
    target.mTlCarTypes = Utils.findRequiredViewAsType(source, R.id.tl_car_types, "field 'mTlCarTypes'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car_types_more, "field 'mIvCarTypesMore' and method 'onClick'");
    target.mIvCarTypesMore = Utils.castView(view, R.id.iv_car_types_more, "field 'mIvCarTypesMore'", ImageView.class);
    viewCarTypesMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHomeNetworkErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_home_network_error_tip, "field 'mTvHomeNetworkErrorTip'", TextView.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", NoticeView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_notice, "field 'mCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_order, "field 'mTvHomeOrder' and method 'onClick'");
    target.mTvHomeOrder = Utils.castView(view, R.id.tv_home_order, "field 'mTvHomeOrder'", TextView.class);
    viewHomeOrder = view;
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
    HomeControlsFragment target = this.target;
    // A second call to unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mIvHeadTitle = null;
    target.mIvHeadLeft = null;
    target.mIvHeadRight = null;
    target.mMsgFlag = null;
    target.mTlCarTypes = null;
    target.mIvCarTypesMore = null;
    target.mTvHomeNetworkErrorTip = null;
    target.mNoticeView = null;
    target.mCardView = null;
    target.mTvHomeOrder = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the click callbacks.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewCarTypesMore.setOnClickListener(null);
    viewCarTypesMore = null;
    viewHomeOrder.setOnClickListener(null);
    viewHomeOrder = null;
  }
}
