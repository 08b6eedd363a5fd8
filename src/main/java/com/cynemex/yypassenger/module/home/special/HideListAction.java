/*
 * Wraps presenter.hideList in an untyped RxJava Action1, so an Rx stream can hand each emitted
 * list to the presenter.
 */
package com.cynemex.yypassenger.module.home.special;

import java.util.List;

import rx.functions.Action1;

final class HideListAction implements Action1 {
    private final SpecialContract.PresenterActions presenter;

    private HideListAction(SpecialContract.PresenterActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object t1) {
        // The raw cast makes a non-List emission fail here with ClassCastException; null reaches
        // hideList unchanged.
        presenter.hideList((List) t1);
    }

    static Action1 create(SpecialContract.PresenterActions presenter) {
        return new HideListAction(presenter);
    }
}
