/*
 * Holds the view passed in so that the view provider can return it.
 */
package com.cynemex.yypassenger.module.home.taxi;

public class TaxiViewModule {

    private TaxiContract.View2 view;

    public TaxiViewModule(TaxiContract.View2 view) {
        this.view = view;
    }

    TaxiContract.View2 getView() {
        return view;
    }
}
