package com.cynemex.yypassenger.module.home.special;

/**
 * Callback with no arguments that clears state on the presenter passed to create.
 */
final class ClearStateAction implements rx.b.a_2 {
    private final SpecialContract.PresenterActions presenter;

    private ClearStateAction(SpecialContract.PresenterActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        presenter.clearState();
    }

    static rx.b.a_2 create(SpecialContract.PresenterActions presenter) {
        return new ClearStateAction(presenter);
    }
}
