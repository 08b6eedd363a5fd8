/*
 * Supplies the change-address view to Dagger by asking the module on each get. A null view is not
 * caught when the module is built; it surfaces here as a NullPointerException the first time a
 * presenter is created.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeAddressModuleProvideViewFactory implements Factory<ChangeAddressContract.ChangeAddressView> {
  private final ChangeAddressModule module;

  public ChangeAddressModuleProvideViewFactory(ChangeAddressModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ChangeAddressContract.ChangeAddressView> create(ChangeAddressModule module) {
    return new ChangeAddressModuleProvideViewFactory(module);
  }

  @Override
  public ChangeAddressContract.ChangeAddressView get() {  return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
