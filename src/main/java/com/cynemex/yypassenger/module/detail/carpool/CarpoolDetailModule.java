/*
 * Keeps the view passed in at construction and hands it back from provideView, which is how the
 * view reaches the presenter factory.
 */
package com.cynemex.yypassenger.module.detail.carpool;

public class CarpoolDetailModule {

    private CarpoolDetailContract.View2 view;

    public CarpoolDetailModule(CarpoolDetailContract.View2 view) {
        this.view = view;
    }

    CarpoolDetailContract.View2 provideView() {
        return view;
    }
}
