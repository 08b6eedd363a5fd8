/*
 * Registers the cost home screen as a fragment route in the "cost" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynemex.yypassenger.module.home.cost.CostHomeFragment;

import java.util.Map;

public class ARouter$$Group$$cost implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Putting an existing path again would replace its entry, since the map keeps one value per
    // key.
    atlas.put("/cost/home", RouteMeta.build(RouteType.FRAGMENT, CostHomeFragment.class, "/cost/home", "cost", null, -1, Integer.MIN_VALUE));
  }
}
