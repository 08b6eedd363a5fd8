/*
 * Binds four views of the map fragment's layout to its fields by id, and clears them again on
 * unbind.
 */
package com.cynemex.yypassenger.module.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cynemex.yypassenger.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all four views.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mLlMapNail = Utils.findRequiredViewAsType(source, R.id.ll_map_nail, "field 'mLlMapNail'", RelativeLayout.class);
    target.mIvMapNail = Utils.findRequiredViewAsType(source, R.id.iv_map_nail, "field 'mIvMapNail'", ImageView.class);
    target.mTvMapNail = Utils.findRequiredViewAsType(source, R.id.tv_map_nail, "field 'mTvMapNail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mMapView = null;
    target.mLlMapNail = null;
    target.mIvMapNail = null;
    target.mTvMapNail = null;
  }
}
