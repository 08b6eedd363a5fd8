/*
 * Dagger factory that provides the view stored in SpecialModule as the
 * SpecialContract.PresenterActions binding. The constructor is private, so instances come only
 * from the static providePresenterActions method.
 */
package com.cynemex.yypassenger.module.home.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides SpecialModule's view to the presenter factory.
 */
public final class PresenterActionsModule implements Factory<SpecialContract.PresenterActions> {
    private final SpecialModule module;

    private PresenterActionsModule(SpecialModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Reads the module's view on every call and throws NullPointerException if it is null.
     */
    @Override
    public SpecialContract.PresenterActions get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpecialContract.PresenterActions> providePresenterActions(SpecialModule module) {
        return new PresenterActionsModule(module);
    }
}
