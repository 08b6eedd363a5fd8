/*
 * Exposes the view held by a ViewModule as a Dagger factory for SelectAddressContract.View2, so
 * the presenter factory can receive the screen's view.
 */
package com.cynemex.yypassenger.module.selectaddress;

public final class ViewFactory implements dagger.internal.Factory<SelectAddressContract.View2> {
    private final ViewModule module;

    public ViewFactory(ViewModule module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<SelectAddressContract.View2> create(ViewModule module) {
        return new ViewFactory(module);
    }

    public SelectAddressContract.View2 provideView() {
        // A ViewModule built with a null view makes this throw NullPointerException with the given
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelectAddressContract.View2 get() {
        return provideView();
    }
}
