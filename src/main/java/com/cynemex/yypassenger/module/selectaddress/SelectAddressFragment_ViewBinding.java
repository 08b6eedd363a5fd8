/*
 * Connects SelectAddressFragment's annotated view fields and its onClick handler to the inflated
 * layout using ButterKnife, and undoes this on unbind. The constructor looks up each required view
 * and fails if one is absent. It keeps the two clickable rows so that unbind can detach their
 * listeners.
 */
package com.cynemex.yypassenger.module.selectaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.util.AddressInputView;

public class SelectAddressFragment_ViewBinding implements Unbinder {
  private SelectAddressFragment target;

  private View layHomeView;

  private View layCompanyView;

  @UiThread
  public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
    this.target = target;

    View view;
    target.mAddressInputView = Utils.findRequiredViewAsType(source, R.id.address_input_view, "field 'mAddressInputView'", AddressInputView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mLayCommon = Utils.findRequiredView(source, R.id.lay_common, "field 'mLayCommon'");
    target.mDividerBelowCommon = Utils.findRequiredView(source, R.id.divider_below_common, "field 'mDividerBelowCommon'");
    target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvAddressList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_home, "method 'onClick'");
    layHomeView = view;
    // DebouncingOnClickListener drops clicks that arrive before it resets, so a quick double tap
    // on a row runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_company, "method 'onClick'");
    layCompanyView = view;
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
    SelectAddressFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressInputView = null;
    target.mTvHome = null;
    target.mTvCompany = null;
    target.mLayCommon = null;
    target.mDividerBelowCommon = null;
    target.mRvAddressList = null;
    target.tvEmpty = null;
    target.tvHomeAddress = null;
    target.tvCompanyAddress = null;

    // Detaching the listeners stops the row views from holding the fragment through the listener
    // objects after unbind.
    layHomeView.setOnClickListener(null);
    layHomeView = null;
    layCompanyView.setOnClickListener(null);
    layCompanyView = null;
  }
}
