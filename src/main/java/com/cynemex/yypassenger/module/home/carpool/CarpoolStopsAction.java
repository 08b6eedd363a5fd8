/*
 * RxJava 1 callback that casts each emitted item to a raw List and passes it to the view's
 * showCarTypes. Any other item type fails at the cast.
 */
package com.cynemex.yypassenger.module.home.carpool;

import java.util.List;

import rx.functions.Action1;

final class CarpoolStopsAction implements Action1 {
  private final CarpoolContract.View2 target;

  private CarpoolStopsAction(CarpoolContract.View2 target) {
    this.target = target;
  }

  static Action1 create(CarpoolContract.View2 target) {
    return new CarpoolStopsAction(target);
  }

  @Override
  public void call(Object object) {
    target.showCarTypes((List) object);
  }
}
