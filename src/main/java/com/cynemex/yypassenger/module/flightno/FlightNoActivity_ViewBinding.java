/*
 * Binds FlightNoActivity's input field, clear icon and flight list from the source view, and
 * forwards clicks on the clear icon to onViewClicked. The clear icon is the only view that gets a
 * listener, so it is the one view kept for unbind to detach.
 */
package com.cynemex.yypassenger.module.flightno;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class FlightNoActivity_ViewBinding implements Unbinder {
  private FlightNoActivity target;

  private View imgClearView;

  @UiThread
  public FlightNoActivity_ViewBinding(FlightNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and fails with the field name if the id
    // is absent or the view has another type.
    target.mEtInputNumber = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'mEtInputNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onViewClicked'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvFlightNumber = Utils.findRequiredViewAsType(source, R.id.rv_flight_number, "field 'mRvFlightNumber'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightNoActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputNumber = null;
    target.mImgClear = null;
    target.mRvFlightNumber = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
