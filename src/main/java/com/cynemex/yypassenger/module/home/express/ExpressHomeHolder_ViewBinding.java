/*
 * Binds ExpressHomeHolder's three fields and its onClickHome handler to views under the source
 * view, and clears them in unbind(). The locate icon is both a field and a click target; the
 * security icon has only a click binding, so its view is kept solely to detach the listener later.
 * unbind() throws if called twice, then nulls the fields and removes both click listeners.
 */
package com.cynemex.yypassenger.module.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.yypassenger.R;

public class ExpressHomeHolder_ViewBinding implements Unbinder {
  private ExpressHomeHolder target;

  private View viewHomeLocate;

  private View viewSecurity;

  @UiThread
  public ExpressHomeHolder_ViewBinding(final ExpressHomeHolder target, View source) {
    this.target = target;

    View view;
    target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'ivHomeLocate' and method 'onClickHome'");
    target.ivHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'ivHomeLocate'", ImageView.class);
    viewHomeLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.tlHomeTab = Utils.findRequiredViewAsType(source, R.id.tl_home_tab, "field 'tlHomeTab'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_security, "method 'onClickHome'");
    viewSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressHomeHolder target = this.target;
    // target doubles as the bound flag; clearing it first makes any repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHomeTab = null;
    target.ivHomeLocate = null;
    target.tlHomeTab = null;

    viewHomeLocate.setOnClickListener(null);
    viewHomeLocate = null;
    viewSecurity.setOnClickListener(null);
    viewSecurity = null;
  }
}
