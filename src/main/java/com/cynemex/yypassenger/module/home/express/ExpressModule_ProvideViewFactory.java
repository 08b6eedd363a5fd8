/*
 * Dagger factory that exposes the view stored in ExpressModule as the
 * HomeControlsModule_ProvideViewFactory.View binding.
 */
package com.cynemex.yypassenger.module.home.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressModule_ProvideViewFactory implements Factory<HomeControlsModule_ProvideViewFactory.View> {
    private final ExpressModule module;

    public ExpressModule_ProvideViewFactory(ExpressModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Returns the module's view on every call. It throws NullPointerException if the module holds
     * null, since the binding is not nullable.
     */
    @Override
    public HomeControlsModule_ProvideViewFactory.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeControlsModule_ProvideViewFactory.View> create(ExpressModule module) {
        return new ExpressModule_ProvideViewFactory(module);
    }
}
