package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynemex.yypassenger.module.detail.express.ExpressDetailFragment;
import com.cynemex.yypassenger.module.home.express.ExpressHost;

import java.util.Map;

/**
 * Route table for the "express" group, filled into the shared atlas on first use of any path in
 * that group.
 */
public class ARouter$$Group$$express implements IRouteGroup {
  /**
   * Both paths belong to the express group; each key must equal the path passed to build, and a
   * repeated key replaces the earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/express/detail", RouteMeta.build(RouteType.FRAGMENT, ExpressDetailFragment.class, "/express/detail", "express", null, -1, Integer.MIN_VALUE));
    atlas.put("/express/home", RouteMeta.build(RouteType.FRAGMENT, ExpressHost.class, "/express/home", "express", null, -1, Integer.MIN_VALUE));
  }
}
