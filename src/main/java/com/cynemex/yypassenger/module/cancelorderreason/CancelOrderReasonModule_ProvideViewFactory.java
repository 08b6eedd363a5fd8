/*
 * Supplies the module's view to the graph on each get() and turns a null view into a
 * NullPointerException.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelOrderReasonModule_ProvideViewFactory
		implements Factory<CancelOrderReasonContract.View2> {
	private final CancelOrderReasonModule module;

	public CancelOrderReasonModule_ProvideViewFactory(
            CancelOrderReasonModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<CancelOrderReasonContract.View2> create(
            CancelOrderReasonModule module) {
		return new CancelOrderReasonModule_ProvideViewFactory(module);
	}

	/**
	 * Asks the module on every call. The module returns its stored view each time, so repeated
	 * calls give the same object.
	 */
	public CancelOrderReasonContract.View2 provideView() {
		return Preconditions.checkNotNull(module.provideView(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public CancelOrderReasonContract.View2 get() {
        return provideView();
    }
}
