package com.cynemex.yypassenger.module.home.express;

/**
 * Holds the view that is handed to the presenter. ExpressHost passes itself.
 */
public class ExpressModule {

    private final HomeControlsModule_ProvideViewFactory.View view;

    public ExpressModule(HomeControlsModule_ProvideViewFactory.View view) {
        this.view = view;
    }

    /**
     * This always returns the view given to the constructor; ExpressModule_ProvideViewFactory
     * rejects a null one.
     */
    HomeControlsModule_ProvideViewFactory.View provideView() {
        return view;
    }
}
