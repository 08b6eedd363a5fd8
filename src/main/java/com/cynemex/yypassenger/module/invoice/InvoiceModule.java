/*
 * Holds the view passed to the constructor and hands it to InvoiceViewProvider through view(). A
 * null view is accepted here but rejected on get.
 */
package com.cynemex.yypassenger.module.invoice;

public class InvoiceModule {

    private InvoiceContract.View2 view;

    public InvoiceModule(InvoiceContract.View2 view) {
        this.view = view;
    }

    InvoiceContract.View2 view() {
        return view;
    }

}
