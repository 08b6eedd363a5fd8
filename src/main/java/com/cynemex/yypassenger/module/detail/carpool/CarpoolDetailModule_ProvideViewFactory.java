/*
 * Adapts CarpoolDetailModule into a Factory for the View2 binding. Each get() asks the module for
 * the view it stored.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolDetailModule_ProvideViewFactory implements Factory<CarpoolDetailContract.View2> {
  private static final boolean assertionsDisabled;
  private final CarpoolDetailModule module;

  static {
    assertionsDisabled = true;
  }

  public CarpoolDetailModule_ProvideViewFactory(CarpoolDetailModule carpoolDetailModule) {
    if (!assertionsDisabled && carpoolDetailModule == null) {
      throw new AssertionError();
    }
    module = carpoolDetailModule;
  }

  public static Factory<CarpoolDetailContract.View2> create(CarpoolDetailModule carpoolDetailModule) {
    return new CarpoolDetailModule_ProvideViewFactory(carpoolDetailModule);
  }

  @Override
  public CarpoolDetailContract.View2 get() {
    // If the module was built with a null view, this throws NullPointerException with the given
    // message. The failure then shows at injection time rather than later inside the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
