/*
 * Supplies the CancelView passed to its constructor, so the fragment that builds the module
 * becomes the view its presenter talks to.
 */
package com.cynemex.yypassenger.module.cancelorder;

import dagger.Module;
import dagger.Provides;

@Module
public class CancelModule {
    private CancelContract.CancelView view;

    public CancelModule(CancelContract.CancelView view) {
        this.view = view;
    }

    @Provides
    CancelContract.CancelView getView() {
        return view;
    }
}
