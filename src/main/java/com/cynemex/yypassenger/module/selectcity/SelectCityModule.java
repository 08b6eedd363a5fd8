/*
 * Holds the view passed in by the fragment so the component can hand it to the presenter factory
 * through provideView.
 */
package com.cynemex.yypassenger.module.selectcity;

public class SelectCityModule {

    private SelectCityContract.SelectCityView view;


    public SelectCityModule(SelectCityContract.SelectCityView view) {
        this.view = view;
    }

    SelectCityContract.SelectCityView provideView() {
        return view;
    }
}
