/*
 * RxJava action that hides the view's loading indicator. The presenter attaches it on unsubscribe
 * of the way request, so the indicator clears whether that request ends, fails or is cancelled.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

final class DismissLoadingAction implements rx.functions.Action0 {
    private final CancelContract.View2 view;

    private DismissLoadingAction(CancelContract.View2 view) {
        this.view = view;
    }

    static rx.functions.Action0 create(CancelContract.View2 view) {
        return new DismissLoadingAction(view);
    }

    @Override
    public void call() {
        view.showLoadingView(false);
    }
}
