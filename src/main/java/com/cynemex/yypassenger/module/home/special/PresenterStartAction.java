/*
 * Wraps presenter.notifyLifecycle in an RxJava Action0 for the start event. The resume and stop
 * wrappers call this same method, so the presenter gets no event-specific signal.
 */
package com.cynemex.yypassenger.module.home.special;

final class PresenterStartAction implements rx.functions.Action0 {
    private final SpecialContract.PresenterActions presenter;

    private PresenterStartAction(SpecialContract.PresenterActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.notifyLifecycle();
    }

    static rx.functions.Action0 create(SpecialContract.PresenterActions presenter) {
        return new PresenterStartAction(presenter);
    }
}
