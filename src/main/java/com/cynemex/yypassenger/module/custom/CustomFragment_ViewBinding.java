/*
 * Binds CustomFragment's views from the inflated layout and routes clicks on the call, feedback
 * and online rows to its onClick. The constructor keeps the clickable views so unbind can detach
 * their listeners and drop every reference, exactly once.
 */
package com.cynemex.yypassenger.module.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class CustomFragment_ViewBinding implements Unbinder {
  private CustomFragment target;

  private View llCallView;

  private View llFeedbackView;

  private View llOnlineView;

  @UiThread
  public CustomFragment_ViewBinding(final CustomFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, so a renamed view id fails
    // at binding time, not at click time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'mLlCall' and method 'onClick'");
    target.mLlCall = Utils.castView(view, R.id.ll_call, "field 'mLlCall'", LinearLayout.class);
    llCallView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online, "method 'onClick'");
    llOnlineView = view;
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
    CustomFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLlCall = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    llCallView.setOnClickListener(null);
    llCallView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llOnlineView.setOnClickListener(null);
    llOnlineView = null;
  }
}
