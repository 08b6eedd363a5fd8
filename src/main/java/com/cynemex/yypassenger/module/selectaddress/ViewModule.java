/*
 * Holds the View2 instance handed in at construction and returns it unchanged to ViewFactory.
 */
package com.cynemex.yypassenger.module.selectaddress;

public class ViewModule {
    private SelectAddressContract.View2 view;

    public ViewModule(SelectAddressContract.View2 view) {
        this.view = view;
    }

    SelectAddressContract.View2 getView() {
        return view;
    }
}
