/*
 * Binds CarpoolDetailFragment's five title-bar and banner views into its fields and sends clicks
 * on three of them to the fragment's onClick through debouncing listeners. Those three views are
 * stored both in the fragment's field and in a private field here, which unbind uses to remove the
 * listeners. unbind then nulls the fragment's fields and throws IllegalStateException if it is
 * called again.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class CarpoolDetailFragment_ViewBinding implements Unbinder {
  private CarpoolDetailFragment target;

  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewSecurity;

  @UiThread
  public CarpoolDetailFragment_ViewBinding(final CarpoolDetailFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks the view's class,
    // and both calls throw with the quoted description if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onClick'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a field is bound for the title text, so it needs no private reference for unbind.
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAppointMentSuccess = Utils.findRequiredViewAsType(source, R.id.tv_appointment_success, "field 'mTvAppointMentSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_security, "field 'ivSecurity' and method 'onClick'");
    target.ivSecurity = Utils.castView(view, R.id.iv_security, "field 'ivSecurity'", ImageView.class);
    viewSecurity = view;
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
    CarpoolDetailFragment target = this.target;
    // Clearing this.target before anything else makes a second unbind fail here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTvHeadTitle = null;
    target.mTitleRight = null;
    target.mTvAppointMentSuccess = null;
    target.ivSecurity = null;

    // Listeners are removed so these views stop holding listeners that reference the fragment.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewSecurity.setOnClickListener(null);
    viewSecurity = null;
  }
}
