/*
 * Holds the View2 given at construction and returns it from view(). DaggerHomeControlsComponent
 * builds its view provider from this module.
 */
package com.cynemex.yypassenger.module.home.controls;

public class HomeControlsModule {
    private HomeControlsContract.View2 view;

    public HomeControlsModule(HomeControlsContract.View2 view) {
        this.view = view;
    }

    HomeControlsContract.View2 view() {
        return view;
    }
}
