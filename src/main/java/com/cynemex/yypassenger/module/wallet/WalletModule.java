/*
 * Supplies the view given at construction to the wallet component; WalletFragment passes itself.
 */
package com.cynemex.yypassenger.module.wallet;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletModule {
    private WalletContract.View2 view;

    public WalletModule(WalletContract.View2 view) {
        this.view = view;
    }

    @Provides
    WalletContract.View2 getView() {
        return view;
    }
}
