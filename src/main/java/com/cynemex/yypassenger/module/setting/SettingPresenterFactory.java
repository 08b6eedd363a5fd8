/*
 * Builds a SettingPresenter on each get(). It takes the view, the user repository and the address
 * repository from their providers and calls the constructor with them. Then it runs the members
 * injector to fill the fields the presenter inherits. No instance is kept, so callers get a new
 * presenter every time.
 */
package com.cynemex.yypassenger.module.setting;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> presenterMembersInjector;

  private final Provider<Contract.PersonView> viewProvider;

  private final Provider<PassengerRepository> userRepoProvider;

  private final Provider<AddressRepositoryImpl> accountRepoProvider;

  public SettingPresenterFactory(
      MembersInjector<SettingPresenter> presenterMembersInjector,
      Provider<Contract.PersonView> viewProvider,
      Provider<PassengerRepository> userRepoProvider,
      Provider<AddressRepositoryImpl> accountRepoProvider) {
    // These asserts act only when assertions are enabled; without them a null argument is stored
    // and fails later in get().
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert accountRepoProvider != null;
    this.accountRepoProvider = accountRepoProvider;
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> presenterMembersInjector,
      Provider<Contract.PersonView> viewProvider,
      Provider<PassengerRepository> userRepoProvider,
      Provider<AddressRepositoryImpl> accountRepoProvider) {
    return new SettingPresenterFactory(
        presenterMembersInjector, viewProvider, userRepoProvider, accountRepoProvider);
  }

  @Override
  public SettingPresenter get() {
    // Construction comes before member injection, so inherited fields are still unset while the
    // constructor runs; get() returns the injected instance.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new SettingPresenter(
            viewProvider.get(), userRepoProvider.get(), accountRepoProvider.get()));
  }
}
