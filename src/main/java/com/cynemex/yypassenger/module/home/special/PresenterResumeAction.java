/*
 * Wraps presenter.notifyLifecycle in an RxJava Action0. The start and stop wrappers call the same
 * method, so the presenter is not told which lifecycle event fired.
 */
package com.cynemex.yypassenger.module.home.special;

final class PresenterResumeAction implements rx.functions.Action0 {
    private final SpecialContract.PresenterActions presenter;

    private PresenterResumeAction(SpecialContract.PresenterActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.notifyLifecycle();
    }

    static rx.functions.Action0 create(SpecialContract.PresenterActions presenter) {
        return new PresenterResumeAction(presenter);
    }
}
