/*
 * RxJava action that hides the view's loading indicator. The presenter attaches it on unsubscribe
 * of the cancel-order request.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

final class HideProgressAction implements rx.functions.Action0 {
  private final CancelContract.View2 view;

  private HideProgressAction(CancelContract.View2 view) {
    this.view = view;
  }

  static rx.functions.Action0 create(CancelContract.View2 view) {
    return new HideProgressAction(view);
  }

  @Override
  public void call() {
    view.showLoadingView(false);
  }
}
