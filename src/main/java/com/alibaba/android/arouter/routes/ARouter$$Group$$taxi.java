package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynemex.yypassenger.module.detail.taxi.TaxiDetailFragment;
import com.cynemex.yypassenger.module.home.taxi.HostContext;

import java.util.Map;

/**
 * Route table for the "taxi" group, filled into the shared atlas on first use of any path in
 * that group.
 */
public class ARouter$$Group$$taxi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are the full paths and repeat the path argument; both routes are fragments in group
    // "taxi", and put replaces any entry already there.
    atlas.put("/taxi/detail", RouteMeta.build(RouteType.FRAGMENT, TaxiDetailFragment.class, "/taxi/detail", "taxi", null, -1, Integer.MIN_VALUE));
    atlas.put("/taxi/home", RouteMeta.build(RouteType.FRAGMENT, HostContext.class, "/taxi/home", "taxi", null, -1, Integer.MIN_VALUE));
  }
}
