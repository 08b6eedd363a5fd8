/*
 * Provides the view held by a WalletModule, and fails with a NullPointerException when the module
 * holds null rather than handing null to the presenter.
 */
package com.cynemex.yypassenger.module.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideViewFactory implements Factory<WalletContract.View2> {
  private final WalletModule module;

  public WalletModule_ProvideViewFactory(WalletModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<WalletContract.View2> create(WalletModule module) {
    return new WalletModule_ProvideViewFactory(module);
  }

  @Override
  public WalletContract.View2 get() {
    // Each get asks the module again, so it returns whatever view the module holds at that moment.
    return provideView();
  }

  public com.cynemex.yypassenger.module.wallet.WalletContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
