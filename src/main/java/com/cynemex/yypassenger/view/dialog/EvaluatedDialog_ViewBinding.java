/*
 * Connects EvaluatedDialog's annotated fields and its cancel click to views in the dialog layout,
 * and undoes that on unbind. The constructor looks up each required view by id and assigns it to
 * the dialog. unbind clears those references and the click listener, so the view tree no longer
 * points back at the dialog.
 */
package com.cynemex.yypassenger.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class EvaluatedDialog_ViewBinding implements Unbinder {
  private EvaluatedDialog target;

  private View viewCancel;

  @UiThread
  public EvaluatedDialog_ViewBinding(EvaluatedDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.mRbEvaluatedStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluated_stars, "field 'mRbEvaluatedStars'", RatingBar.class);
    target.mTvEvaluatedContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluated_content, "field 'mTvEvaluatedContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluated_cancel, "method 'onClick'");
    viewCancel = view;
    // Taps pass through a debouncing listener before reaching the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEvaluatedItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item1, "field 'mTvEvaluatedItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item2, "field 'mTvEvaluatedItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item3, "field 'mTvEvaluatedItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item4, "field 'mTvEvaluatedItems'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluatedDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbEvaluatedStars = null;
    target.mTvEvaluatedContent = null;
    target.mTvEvaluatedItems = null;

    // Removing the listener drops the anonymous class's hold on the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
