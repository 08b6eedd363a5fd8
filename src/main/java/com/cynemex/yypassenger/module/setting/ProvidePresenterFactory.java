/*
 * Supplies the Contract.PersonView that SettingPresenter needs by asking ViewModule for it, and
 * turns a null result into an immediate error.
 */
package com.cynemex.yypassenger.module.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory<Contract.PersonView> {
  private final ViewModule viewModule;

  public ProvidePresenterFactory(ViewModule viewModule) {
    assert viewModule != null;
    this.viewModule = viewModule;
  }

  public static Factory<Contract.PersonView> create(ViewModule viewModule) {
    return new ProvidePresenterFactory(viewModule);
  }

  @Override
  public Contract.PersonView get() {
    // Each get() asks the module again, and a null from provideView() throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        viewModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
