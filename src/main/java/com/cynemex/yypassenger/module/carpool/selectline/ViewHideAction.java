/*
 * Wraps a selection view in an Rx Action0 that turns its loading indicator off; it is attached to
 * the nearby-lines request so the indicator is hidden once that stream completes or fails.
 */
package com.cynemex.yypassenger.module.carpool.selectline;

import rx.functions.Action0;

final class ViewHideAction implements Action0 {

  private final SelectLineContract.View2 view;

  private ViewHideAction(SelectLineContract.View2 view) {
    this.view = view;
  }

  static Action0 create(SelectLineContract.View2 view) {
    return new ViewHideAction(view);
  }

  @Override
  public void call() {
    view.showLoadingView(false);
  }
}
