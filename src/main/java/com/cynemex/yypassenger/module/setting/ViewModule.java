package com.cynemex.yypassenger.module.setting;

/**
 * Hands the settings screen to the presenter.
 */
public class ViewModule {
    private final Contract.PersonView view;

    public ViewModule(Contract.PersonView view) {
        this.view = view;
    }

    /**
     * Returns the same view given to the constructor on every call.
     */
    Contract.PersonView provideView() {
        return view;
    }
}
