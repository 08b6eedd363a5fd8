/*
 * Supplies the BillingModule's view on each get, rejecting null with an exception.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingModule_ProvideViewFactory implements Factory {
    private final BillingModule module;

    public BillingModule_ProvideViewFactory(BillingModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<BillingContract.View2> create(BillingModule module) {
        return new BillingModule_ProvideViewFactory(module);
    }

    public BillingContract.View2 provideView() {
        // checkNotNull throws if the module returns null, so consumers such as the presenter
        // factory never receive a null view from here.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideView();
    }
}
