/*
 * Connects EvaluatingDialog's fields and click handler to views in the evaluating layout, and
 * releases them on unbind. The constructor resolves each required view by id. It wires the
 * confirm, cancel and four tag views to the dialog's onClick through debouncing listeners, and
 * gathers the four tag views into a list in item order. unbind nulls those fields, detaches all
 * six listeners and may run only once.
 */
package com.cynemex.yypassenger.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.BannerView;
import com.cynemex.yypassenger.R;

public class EvaluatingDialog_ViewBinding implements Unbinder {
  private EvaluatingDialog target;

  private View viewConfirm;

  private View viewCancel;

  private View viewItem1;

  private View viewItem2;

  private View viewItem3;

  private View viewItem4;

  @UiThread
  public EvaluatingDialog_ViewBinding(EvaluatingDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view is of another
    // type, so the layout must contain all of these views.
    target.mRbEvaluatingPreStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_pre_stars, "field 'mRbEvaluatingPreStars'", RatingBar.class);
    target.mFlEvaluatingPre = Utils.findRequiredViewAsType(source, R.id.fl_evaluating_pre, "field 'mFlEvaluatingPre'", FrameLayout.class);
    target.mRbEvaluatingStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_stars, "field 'mRbEvaluatingStars'", RatingBar.class);
    target.mEtEvaluating = Utils.findRequiredViewAsType(source, R.id.et_evaluating, "field 'mEtEvaluating'", EditText.class);
    target.mRvEvaluating = Utils.findRequiredViewAsType(source, R.id.rv_evaluating, "field 'mRvEvaluating'", RelativeLayout.class);
    target.bvBanner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
    // One local is reused for each clickable view; the per-view fields keep the references that
    // unbind needs to remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_evaluating_confirm, "method 'onClick'");
    viewConfirm = view;
    // Taps pass through a debouncing listener before reaching the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tag views are resolved twice, here as click sources and below as list entries; both lookups
    // use the same ids.
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item1, "method 'onClick'");
    viewItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item2, "method 'onClick'");
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item3, "method 'onClick'");
    viewItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item4, "method 'onClick'");
    viewItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The order item1 to item4 sets the indexes that showStarTags and getSelectedTags use.
    target.mTvEvaluatingItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item1, "field 'mTvEvaluatingItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item2, "field 'mTvEvaluatingItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item3, "field 'mTvEvaluatingItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item4, "field 'mTvEvaluatingItems'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatingDialog target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbEvaluatingPreStars = null;
    target.mFlEvaluatingPre = null;
    target.mRbEvaluatingStars = null;
    target.mEtEvaluating = null;
    target.mRvEvaluating = null;
    target.bvBanner = null;
    target.mTvEvaluatingItems = null;

    // Listeners are removed so the views no longer hold the dialog through the anonymous listener
    // classes.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;
    viewItem4.setOnClickListener(null);
    viewItem4 = null;
  }
}
