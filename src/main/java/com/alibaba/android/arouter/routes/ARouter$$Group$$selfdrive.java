/*
 * Registers the self-drive home screen as a fragment route in the "selfdrive" group's table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynemex.yypassenger.module.home.selfdrive.SelfDriveHomeFragment;

import java.util.Map;

public class ARouter$$Group$$selfdrive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string must equal the root table's "selfdrive" key for this entry to be reached.
    atlas.put("/selfdrive/home", RouteMeta.build(RouteType.FRAGMENT, SelfDriveHomeFragment.class, "/selfdrive/home", "selfdrive", null, -1, Integer.MIN_VALUE));
  }
}
