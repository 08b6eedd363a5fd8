/*
 * Binds the fragment's view fields from the inflated layout and sends clicks on the cancel and
 * origin-label views to the fragment's onClick; unbind undoes all of it. Each required lookup
 * throws if the id is absent or has the wrong type. The layout must therefore hold all six field
 * views plus tv_cancel. The two click views are kept so unbind can detach their listeners.
 */
package com.cynemex.yypassenger.module.selectcity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityFragment_ViewBinding implements Unbinder {
  private SelectCityFragment target;

  private View inputOriginView;

  private View cancelView;

  @UiThread
  public SelectCityFragment_ViewBinding(final SelectCityFragment target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // The origin label is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_input_origin, "field 'tvInputOrigin' and method 'onClick'");
    target.tvInputOrigin = Utils.castView(view, R.id.tv_input_origin, "field 'tvInputOrigin'", TextView.class);
    inputOriginView = view;
    // ButterKnife's debouncing listener guards against repeated quick clicks across the bound
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexable_layout, "field 'indexableLayout'", IndexableLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // tv_cancel has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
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
    SelectCityFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after unbind.
    target.llTitle = null;
    target.tvInputOrigin = null;
    target.etCity = null;
    target.llCity = null;
    target.indexableLayout = null;
    target.llEmpty = null;

    // Detaching the listeners drops their references to the fragment.
    inputOriginView.setOnClickListener(null);
    inputOriginView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
