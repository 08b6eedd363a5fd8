/*
 * Rx success callback that passes a planned driving route to the map view; MapPresenter.planRoute
 * subscribes it.
 */
package com.cynemex.yypassenger.module.map;

import com.amap.api.services.route.DriveRouteResult;

import rx.functions.Action1;

final class RouteResultConsumer implements Action1 {
  private final MapContract.View view;

  private RouteResultConsumer(MapContract.View view) {
    this.view = view;
  }

  static Action1 create(MapContract.View view) {
    return new RouteResultConsumer(view);
  }

  @Override
  public void call(Object o) {
    // Any other emission type throws ClassCastException.
    view.showRoute((DriveRouteResult) o);
  }
}
