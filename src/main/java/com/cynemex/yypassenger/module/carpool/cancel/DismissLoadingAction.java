package com.cynemex.yypassenger.module.carpool.cancel;

/**
 * Hides the loading view for the way request in onStart.
 */
final class DismissLoadingAction implements rx.b.a_2 {
    private final CancelContract.View2 view;

    private DismissLoadingAction(CancelContract.View2 view) {
        this.view = view;
    }

    static rx.b.a_2 create(CancelContract.View2 view) {
        return new DismissLoadingAction(view);
    }

    @Override
    public void a() {
        view.hideLoadingView();
    }
}
