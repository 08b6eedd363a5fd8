/*
 * Holds the screen's view and returns it from provideView(), which
 * ExpressDetailModule_ProvideViewFactory wraps with a null check.
 */
package com.cynemex.yypassenger.module.detail.express;

public class ExpressDetailModule {
    private ExpressDetailContract.View2 view;

    public ExpressDetailModule(ExpressDetailContract.View2 view) {
        this.view = view;
    }

    ExpressDetailContract.View2 provideView() {
        return view;
    }
}
