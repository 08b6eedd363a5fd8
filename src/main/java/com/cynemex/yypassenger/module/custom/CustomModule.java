package com.cynemex.yypassenger.module.custom;

/**
 * Hands the help-centre screen to the presenter.
 */
public class CustomModule {
    private final CustomContract.View2 view;

    public CustomModule(CustomContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the same view on every call; the module holds no other state.
     */
    CustomContract.View2 provideView() {
        return view;
    }
}
