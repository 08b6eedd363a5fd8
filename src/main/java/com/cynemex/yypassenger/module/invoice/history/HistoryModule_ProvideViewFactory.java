/*
 * Supplies the HistoryView held by a HistoryModule to the history component's wiring.
 */
package com.cynemex.yypassenger.module.invoice.history;

import dagger.internal.Preconditions;

public final class HistoryModule_ProvideViewFactory implements dagger.internal.Factory {
  private final HistoryModule module;

  public HistoryModule_ProvideViewFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<HistoryContract.HistoryView> create(HistoryModule module) {
    return new HistoryModule_ProvideViewFactory(module);
  }

  @Override
  public HistoryContract.HistoryView get() {
    // Returns the same view object on every call. A module built with a null view makes this throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
