/*
 * Holds the View2 given at construction so ViewProvider can hand it on to the presenter.
 */
package com.cynemex.yypassenger.module.selectairport;

public class ViewModule {

    private AirportContract.View2 view;

    public ViewModule(AirportContract.View2 view) {
        this.view = view;
    }

    AirportContract.View2 getView() {
        return view;
    }
}
