/*
 * Rx callback that casts each emitted value to a raw List and passes it to the view's ad dialog;
 * instances are made only through the static create method.
 */
package com.cynemex.yypassenger.module.home.controls;

import java.util.List;

import rx.functions.Action1;

final class HomeDataAction implements Action1 {
    private final HomeControlsContract.View2 view;

    private HomeDataAction(HomeControlsContract.View2 view) {
        this.view = view;
    }

    static Action1 create(HomeControlsContract.View2 view) {
        return new HomeDataAction(view);
    }

    @Override
    public void call(Object o) {
        view.showAdDialog((List) o);
    }
}
