/*
 * Carries the fragment into the dependency graph, so provideView gives the presenter the same view
 * this module was built with.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import dagger.Provides;

public class ChangeAddressModule {
    private ChangeAddressContract.ChangeAddressView view;
    public ChangeAddressModule(ChangeAddressContract.ChangeAddressView view) {

        this.view = view;
    }
    @Provides
    ChangeAddressContract.ChangeAddressView provideView(){
        return view;
    }
}
