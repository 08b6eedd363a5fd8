/*
 * RxJava 1 callback that casts each emitted item to a raw List and hands it to the view's
 * showCarTypes. A non-List item fails with ClassCastException.
 */
package com.cynemex.yypassenger.module.home.carpool;

import java.util.List;

import rx.functions.Action1;

final class CarpoolLinesAction implements Action1 {
  private final CarpoolContract.View2 target;

  private CarpoolLinesAction(CarpoolContract.View2 target) {
    this.target = target;
  }

  static Action1 create(CarpoolContract.View2 target) {
    return new CarpoolLinesAction(target);
  }

  @Override
  public void call(Object object) {
    target.showCarTypes((List) object);
  }
}
