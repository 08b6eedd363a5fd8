/*
 * Supplies the menu view by reading it from a MenuModule on each get, throwing
 * NullPointerException if the module holds null; DaggerMenuComponent uses it as its view provider.
 */
package com.cynemex.yypassenger.module.home.menu;

import dagger.internal.Preconditions;

public final class MenuModule_ProvideViewFactory implements dagger.internal.Factory<MenuContract.View2> {
  private final MenuModule module;

  public MenuModule_ProvideViewFactory(MenuModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<MenuContract.View2> create(MenuModule module) {  
      return new MenuModule_ProvideViewFactory(module);
  }

  @Override
  public MenuContract.View2 get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
