/*
 * Action0 that tells a View2 to hide its loading view; the presenter runs it when the airport
 * search subscription is unsubscribed.
 */
package com.cynemex.yypassenger.module.selectairport;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {

    private final AirportContract.View2 view;

    private HideLoadingAction(AirportContract.View2 view) {
        this.view = view;
    }

    static Action0 create(AirportContract.View2 view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void call() {
        view.showLoadingView(false);
    }
}
