/*
 * Dagger factory that returns the View2 held by a ViewModule on each get call. A null view is
 * rejected with a NullPointerException carrying the provides-method message.
 */
package com.cynemex.yypassenger.module.selectairport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class ViewProvider implements Factory<AirportContract.View2> {
  private final ViewModule module;

  public ViewProvider(ViewModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<AirportContract.View2> create(ViewModule module) {  
    return new ViewProvider(module);
  }

  @Override
  public AirportContract.View2 get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
