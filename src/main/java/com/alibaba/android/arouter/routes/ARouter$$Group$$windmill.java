/*
 * Adds the windmill home screen to the "windmill" group's table as a fragment route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynemex.yypassenger.module.home.windmill.WindmillHomeFragment;

import java.util.Map;

public class ARouter$$Group$$windmill implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is matched by string equality, so callers must use "/windmill/home" with the
    // same case and slashes.
    atlas.put("/windmill/home", RouteMeta.build(RouteType.FRAGMENT, WindmillHomeFragment.class, "/windmill/home", "windmill", null, -1, Integer.MIN_VALUE));
  }
}
