/*
 * Maps each group name to its route-filling class, so the router can load a group's table only
 * when first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string used inside that class's entries.
    routes.put("carpool", ARouter$$Group$$carpool.class);
    routes.put("cost", ARouter$$Group$$cost.class);
    routes.put("express", ARouter$$Group$$express.class);
    routes.put("selfdrive", ARouter$$Group$$selfdrive.class);
    routes.put("special", ARouter$$Group$$special.class);
    routes.put("taxi", ARouter$$Group$$taxi.class);
    routes.put("windmill", ARouter$$Group$$windmill.class);
  }
}
