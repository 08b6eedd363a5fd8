/*
 * Connects ChangeAddressFragment to its inflated views. The constructor looks up the two labels
 * and the two clickable rows, and routes both rows' clicks to the fragment's onClick. unbind
 * undoes this by dropping the fragment reference, the label fields and the row listeners, and it
 * may run only once per binding.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ChangeAddressFragment_ViewBinding implements Unbinder {

  private ChangeAddressFragment target;

  /**
   * The rows are kept so unbind can remove their listeners.
   */
  private View viewLlHome;

  private View viewLlCompany;

  @UiThread
  public ChangeAddressFragment_ViewBinding(final ChangeAddressFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or, for the labels, is not a
    // TextView. The quoted text names the field in that error.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    viewLlCompany = view;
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
    ChangeAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvCompany = null;

    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlCompany.setOnClickListener(null);
    viewLlCompany = null;
  }
}
