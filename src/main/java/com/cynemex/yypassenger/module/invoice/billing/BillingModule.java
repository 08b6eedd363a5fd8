/*
 * Holds the view passed in at construction and supplies it as the view dependency.
 */
package com.cynemex.yypassenger.module.invoice.billing;

public class BillingModule {
    private BillingContract.View2 view;

    public BillingModule(BillingContract.View2 view) {
        this.view = view;
    }

    BillingContract.View2 provideView() {
        return view;
    }
}
