/*
 * Supplies the view held by a CarpoolModule as a View2, rejecting null.
 */
package com.cynemex.yypassenger.module.home.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolModule_ProvideViewFactory implements Factory<CarpoolContract.View2> {
  private final CarpoolModule carpoolModule;

  public CarpoolModule_ProvideViewFactory(CarpoolModule carpoolModule) {
    assert carpoolModule != null;
    this.carpoolModule = carpoolModule;
  }

  public static Factory<CarpoolContract.View2> create(CarpoolModule carpoolModule) {
    return new CarpoolModule_ProvideViewFactory(carpoolModule);
  }

  public CarpoolContract.View2 provideView() {
    // Returns the same held instance on every call; if the module holds null, this throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(carpoolModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CarpoolContract.View2 get() {
    return provideView();
  }
}
