/*
 * Connects NeedHelpFragment's fields to views in an inflated layout and routes clicks from four
 * views to its onClick. The constructor looks up each view by id and fails if a required one is
 * missing or of the wrong type. unbind later clears every field and listener, and may run only
 * once per binding.
 */
package com.cynemex.yypassenger.module.needhelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class NeedHelpFragment_ViewBinding implements Unbinder {
  private NeedHelpFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, including the online
   * service view, which has no field on the fragment.
   */
  private View btnCommitView;
  private View contractView;
  private View driverContentView;
  private View contractOnlineView;

  @UiThread
  public NeedHelpFragment_ViewBinding(final NeedHelpFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the field name, when the id is absent from
    // the layout, so the layout must contain every id bound here.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tv_company_title = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tv_company_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    target.tv_company_content = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tv_company_content'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.tv_company_result = Utils.findRequiredViewAsType(source, R.id.tv_company_result, "field 'tv_company_result'", TextView.class);
    target.llProcessing = Utils.findRequiredViewAsType(source, R.id.ll_processing, "field 'llProcessing'", LinearLayout.class);
    target.llCompainProcessed = Utils.findRequiredViewAsType(source, R.id.ll_compain_has_been_processed, "field 'llCompainProcessed'", LinearLayout.class);
    // Views that are both fields and click targets are found once, cast to the field type, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // The debouncing listener ignores further clicks until it resets on the main thread after the
    // first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contract, "field 'mLlContract' and method 'onClick'");
    target.mLlContract = Utils.castView(view, R.id.ll_contract, "field 'mLlContract'", LinearLayout.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, since the fragment only changes its visibility.
    target.spiltDriverContent = Utils.findRequiredView(source, R.id.spilt_driver_content, "field 'spiltDriverContent'");
    view = Utils.findRequiredView(source, R.id.driver_content, "field 'driverContent' and method 'onClick'");
    target.driverContent = Utils.castView(view, R.id.driver_content, "field 'driverContent'", LinearLayout.class);
    driverContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumberDriver = Utils.findRequiredViewAsType(source, R.id.tv_number_driver, "field 'tvNumberDriver'", TextView.class);
    // This view is bound only for its click; onClick tells it apart by id.
    view = Utils.findRequiredView(source, R.id.ll_contract_online, "method 'onClick'");
    contractOnlineView = view;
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
    // Reading and clearing target first makes a second unbind throw instead of touching null
    // fields.
    NeedHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the view tree, so the fragment does not keep it after
    // unbinding.
    target.tvNumber = null;
    target.tv_company_title = null;
    target.recyclerView = null;
    target.tvComplaint = null;
    target.tv_company_content = null;
    target.tvProcessing = null;
    target.tv_company_result = null;
    target.llProcessing = null;
    target.llCompainProcessed = null;
    target.btnCommit = null;
    target.mTvContract = null;
    target.mLlContract = null;
    target.spiltDriverContent = null;
    target.driverContent = null;
    target.tvNumberDriver = null;

    // Listeners are removed as well, since each one refers back to the fragment.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    driverContentView.setOnClickListener(null);
    driverContentView = null;
    contractOnlineView.setOnClickListener(null);
    contractOnlineView = null;
  }
}
