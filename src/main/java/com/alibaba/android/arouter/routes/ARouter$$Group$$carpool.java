/*
 * Registers both carpool screens as fragment routes, so a lookup in the "carpool" group resolves
 * to a fragment class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynemex.yypassenger.module.detail.carpool.CarpoolDetailFragment;
import com.cynemex.yypassenger.module.home.carpool.CarpoolHomeFragment;

import java.util.Map;

public class ARouter$$Group$$carpool implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map key and path argument must stay equal, and the group string must match the "carpool" key
    // in the root table.
    atlas.put("/carpool/detail", RouteMeta.build(RouteType.FRAGMENT, CarpoolDetailFragment.class, "/carpool/detail", "carpool", null, -1, Integer.MIN_VALUE));
    atlas.put("/carpool/home", RouteMeta.build(RouteType.FRAGMENT, CarpoolHomeFragment.class, "/carpool/home", "carpool", null, -1, Integer.MIN_VALUE));
  }
}
