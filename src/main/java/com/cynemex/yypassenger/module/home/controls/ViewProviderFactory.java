/*
 * Dagger-style factory that supplies the View2 instance held by HomeControlsModule. get() asks the
 * module on every call and throws NullPointerException with the given message if the module
 * returns null; provideView is an alias. The constructor's null check never fires, because the
 * flag is fixed at true.
 */
package com.cynemex.yypassenger.module.home.controls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewProviderFactory implements Factory<HomeControlsContract.View2> {
    private static final boolean assertionsDisabled;
    private final HomeControlsModule module;

    static {
        assertionsDisabled = true;
    }

    public ViewProviderFactory(HomeControlsModule module) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<HomeControlsContract.View2> create(HomeControlsModule homeModule) {
        return new ViewProviderFactory(homeModule);
    }

    @Override
    public HomeControlsContract.View2 get() {
        return Preconditions.checkNotNull(this.module.view(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public HomeControlsContract.View2 provideView() {
        return get();
    }
}
