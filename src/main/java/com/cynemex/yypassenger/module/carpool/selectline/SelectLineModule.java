package com.cynemex.yypassenger.module.carpool.selectline;

/**
 * Gives the fragment to the graph as the View2 the presenter talks to.
 */
public class SelectLineModule {

    private final SelectLineContract.View2 listener;

    public SelectLineModule(SelectLineContract.View2 listener) {
        this.listener = listener;
    }

    /**
     * SelectLineViewFactory is given this module; this is the view it can hand to the presenter.
     */
    SelectLineContract.View2 getListener() {
        return listener;
    }
}
