package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynemex.yypassenger.module.detail.special.SpecialDetailFragment;
import com.cynemex.yypassenger.module.home.special.HolderHost;

import java.util.Map;

/**
 * Route table for the "special" group, filled into the shared atlas on first use of any path in
 * that group.
 */
public class ARouter$$Group$$special implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key, the path given to build and the group "special" must agree; a later put with
    // the same key overwrites the earlier one.
    atlas.put("/special/detail", RouteMeta.build(RouteType.FRAGMENT, SpecialDetailFragment.class, "/special/detail", "special", null, -1, Integer.MIN_VALUE));
    atlas.put("/special/home", RouteMeta.build(RouteType.FRAGMENT, HolderHost.class, "/special/home", "special", null, -1, Integer.MIN_VALUE));
  }
}
