/*
 * Binds RouteFragment's head view, list and empty layout by id, and clears them again on unbind.
 */
package com.cynemex.yypassenger.module.route;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.yypassenger.R;

public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  @UiThread
  public RouteFragment_ViewBinding(RouteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the inflated layout or the view has
    // another type, and it names the field in the error message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteFragment target = this.target;
    // Unbinding twice throws. target is set to null first, so a second call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.xRecyclerView = null;
    target.llEmpty = null;
  }
}
