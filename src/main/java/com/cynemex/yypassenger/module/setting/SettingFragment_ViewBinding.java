/*
 * Connects SettingFragment to its inflated layout. The constructor finds the five clickable rows,
 * stores the logout row in llLogout and routes each row's clicks to onClick. The row views are
 * kept in fields only so that unbind can remove their listeners; unbind may run once, and a second
 * call throws.
 */
package com.cynemex.yypassenger.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View viewLogout;

  private View viewAddress;

  private View viewUpdate;

  private View viewRules;

  private View viewAbout;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onClick'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    viewLogout = view;
    // DebouncingOnClickListener drops clicks that come too soon after the previous one, so a
    // double tap on a row acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address, update, rules and about rows have no field of their own and are bound only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rules, "method 'onClick'");
    viewRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    viewAbout = view;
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
    SettingFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLogout = null;

    // Removing the listeners drops the views' references to the fragment, whose onClick each
    // listener calls.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
