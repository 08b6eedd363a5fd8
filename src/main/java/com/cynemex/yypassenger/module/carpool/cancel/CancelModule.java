/*
 * Holds the view given at construction and returns it as the contract view for injection.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

public class CancelModule {

    private CancelContract.View2 view;

    public CancelModule(CancelContract.View2 view) {
        this.view = view;
    }

    CancelContract.View2 provideView() {
        return view;
    }
}
