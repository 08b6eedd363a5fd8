/*
 * Creates a new SelectCityPresenter on every get(). The presenter is constructed with the view
 * from the view provider, then the members injector fills storage and the base repositories.
 * Callers therefore always receive a fully injected instance.
 */
package com.cynemex.yypassenger.module.selectcity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  private final MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;

  private final Provider<SelectCityContract.SelectCityView> selectCityViewProvider;

  public SelectCityPresenter_Factory(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.SelectCityView> selectCityViewProvider) {
    assert selectCityPresenterMembersInjector != null;
    this.selectCityPresenterMembersInjector = selectCityPresenterMembersInjector;
    assert selectCityViewProvider != null;
    this.selectCityViewProvider = selectCityViewProvider;
  }

  @Override
  public SelectCityPresenter get() {
    // Injection runs after the constructor returns, so the constructor itself cannot use storage
    // or the repositories.
    return MembersInjectors.injectMembers(
        selectCityPresenterMembersInjector, new SelectCityPresenter(selectCityViewProvider.get()));
  }

  /**
   * Static entry point used by the component; it just forwards both arguments to the constructor.
   */
  public static Factory<SelectCityPresenter> create(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.SelectCityView> selectCityViewProvider) {
    return new SelectCityPresenter_Factory(selectCityPresenterMembersInjector, selectCityViewProvider);
  }
}
