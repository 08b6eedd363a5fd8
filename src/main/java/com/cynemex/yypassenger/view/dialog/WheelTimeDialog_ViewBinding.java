/*
 * Looks up the dialog's six views by id in the inflated layout and stores them in the matching
 * fields of WheelTimeDialog; unbind() clears those fields again. Each lookup throws if the id is
 * missing or the view has another type, naming the field in the message.
 */
package com.cynemex.yypassenger.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cncoderx.wheelview.Wheel3DView;
import com.cynemex.yypassenger.R;

public class WheelTimeDialog_ViewBinding implements Unbinder {
  private WheelTimeDialog target;

  @UiThread
  public WheelTimeDialog_ViewBinding(WheelTimeDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mWheelViewDay = Utils.findRequiredViewAsType(source, R.id.wheel_view_day, "field 'mWheelViewDay'", Wheel3DView.class);
    target.mWheelViewHour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'mWheelViewHour'", Wheel3DView.class);
    target.mWheelViewMinute = Utils.findRequiredViewAsType(source, R.id.wheel_view_minute, "field 'mWheelViewMinute'", Wheel3DView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelTimeDialog target = this.target;
    // A second unbind() fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding holds no reference to the dialog afterwards.
    this.target = null;

    target.mTvCancel = null;
    target.mTvType = null;
    target.mTvConfirm = null;
    target.mWheelViewDay = null;
    target.mWheelViewHour = null;
    target.mWheelViewMinute = null;
  }
}
