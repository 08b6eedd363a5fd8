/*
 * Connects an ExpressWaitingHolder to its layout: it looks up the waiting-time text and the locate
 * icon and routes taps on the locate icon and the cancel link to the holder's onClick. unbind()
 * clears both fields and listeners and throws if called twice.
 */
package com.cynemex.yypassenger.module.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ExpressWaitingHolder_ViewBinding implements Unbinder {
  private ExpressWaitingHolder target;

  private View view2131296462;

  private View view2131296761;

  @UiThread
  public ExpressWaitingHolder_ViewBinding(final ExpressWaitingHolder target, View source) {
    this.target = target;

    View view;
    target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
    // The locate icon is both a field and a click target, so one lookup serves both; the cancel
    // link only takes clicks.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call it. Nulling target first makes a second call throw
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpressWaitingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWaitingTime = null;
    target.mIvConfirmLocate = null;

    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}
