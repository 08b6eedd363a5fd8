/*
 * Wraps presenter.notifyLifecycle in an RxJava Action0 for the stop event. The start and resume
 * wrappers call the same method, so all three events reach the presenter identically.
 */
package com.cynemex.yypassenger.module.home.special;

final class PresenterStopAction implements rx.functions.Action0 {
    private final SpecialContract.PresenterActions presenter;

    private PresenterStopAction(SpecialContract.PresenterActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.notifyLifecycle();
    }

    static rx.functions.Action0 create(SpecialContract.PresenterActions presenter) {
        return new PresenterStopAction(presenter);
    }
}
