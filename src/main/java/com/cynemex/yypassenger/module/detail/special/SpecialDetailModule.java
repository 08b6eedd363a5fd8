/*
 * Holds the View2 given at construction and returns it unchanged from the package-private getView,
 * which ProvideViewFactory reads. A null view is accepted here and rejected only when it is first
 * provided.
 */
package com.cynemex.yypassenger.module.detail.special;

public class SpecialDetailModule {
    private SpecialDetailContract.View2 view;

    public SpecialDetailModule(SpecialDetailContract.View2 view) {
        this.view = view;
    }

    SpecialDetailContract.View2 getView() {
        return view;
    }
}
