/*
 * RxJava 1 no-argument callback that calls resetSelection on the held view each time it runs.
 */
package com.cynemex.yypassenger.module.home.carpool;

import rx.functions.Action0;

final class ReloadAction implements Action0 {
  private final CarpoolContract.View2 target;

  private ReloadAction(CarpoolContract.View2 target) {
    this.target = target;
  }

  static Action0 create(CarpoolContract.View2 target) {
    return new ReloadAction(target);
  }

  @Override
  public void call() {
    target.resetSelection();
  }
}
