/*
 * Holds the view instance handed to the component so the view factory can return it.
 */
package com.cynemex.yypassenger.module.detail.taxi;

public class TaxiDetailModule {
    private TaxiDetailContract.View2 view;

    public TaxiDetailModule(TaxiDetailContract.View2 taxiDetailView) {
        view = taxiDetailView;
    }

    TaxiDetailContract.View2 getView() {
        return view;
    }
}
