/*
 * Supplies the PersonView from a PersonModule: get() and provideView() both call the module's
 * provideView and throw NullPointerException if it returns null. The factory holds only the module
 * it was created with.
 */
package com.cynemex.yypassenger.module.person;

import dagger.internal.Preconditions;

public final class PersonModule_ProvideViewFactory implements dagger.internal.Factory {
  private final PersonModule module;

  public PersonModule_ProvideViewFactory(PersonModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<PersonView> create(PersonModule module) {
    return new PersonModule_ProvideViewFactory(module);
  }

  public PersonView provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Raw Factory, so the view is returned typed as Object.
   */
  @Override
  public Object get() {
    return provideView();
  }
}
