/*
 * Wraps the presenter's clearState call in an RxJava Action0 made through create, so any Rx stream
 * that expects a no-argument callback can reset the presenter.
 */
package com.cynemex.yypassenger.module.home.special;

final class ClearStateAction implements rx.functions.Action0 {
    private final SpecialContract.PresenterActions presenter;

    private ClearStateAction(SpecialContract.PresenterActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.clearState();
    }

    static rx.functions.Action0 create(SpecialContract.PresenterActions presenter) {
        return new ClearStateAction(presenter);
    }
}
