/*
 * Holds the trip list view so the component can supply it to RoutePresenter.
 */
package com.cynemex.yypassenger.module.route;

/**
 * 行程
 */
public class RouteModule {
    private RouteContract.View2 view;

    public RouteModule(RouteContract.View2 view) {
        this.view = view;
    }

    RouteContract.View2 getView() {
        return view;
    }


}
