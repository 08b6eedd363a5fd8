package com.cynemex.yypassenger.module.home.special;

/**
 * Holds the view that is handed to the presenter. HolderHost passes itself.
 */
public class SpecialModule {

    private final SpecialContract.PresenterActions view;

    public SpecialModule(SpecialContract.PresenterActions view) {
        this.view = view;
    }

    /**
     * Returns the instance passed to the constructor; nothing new is created here.
     */
    SpecialContract.PresenterActions provideView() {
        return view;
    }
}
