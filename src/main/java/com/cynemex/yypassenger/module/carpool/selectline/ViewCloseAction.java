/*
 * Wraps a selection view in an Rx Action0 that turns its loading indicator off; it is used as the
 * terminate hook of the line search, so it runs after success or error.
 */
package com.cynemex.yypassenger.module.carpool.selectline;

import rx.functions.Action0;

final class ViewCloseAction implements Action0 {

  private final SelectLineContract.View2 view;

  private ViewCloseAction(SelectLineContract.View2 view) {
    this.view = view;
  }

  static Action0 create(SelectLineContract.View2 view) {
    return new ViewCloseAction(view);
  }

  @Override
  public void call() {
    view.showLoadingView(false);
  }
}
