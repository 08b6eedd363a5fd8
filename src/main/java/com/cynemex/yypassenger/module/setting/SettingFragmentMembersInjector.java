/*
 * Injects a SettingFragment. The user repository goes into the field inherited from
 * AuthBaseFragment through AuthBaseFragmentMembersInjector, and then the presenter field is set
 * from its provider. SettingComponent.inject delegates here.
 */
package com.cynemex.yypassenger.module.setting;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<PassengerRepository> userRepoProvider;

  private final Provider<SettingPresenter> presenterProvider;

  public SettingFragmentMembersInjector(
      Provider<PassengerRepository> userRepoProvider,
      Provider<SettingPresenter> presenterProvider) {
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<PassengerRepository> userRepoProvider,
      Provider<SettingPresenter> presenterProvider) {
    return new SettingFragmentMembersInjector(userRepoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A null fragment throws at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepoProvider);
    // With the provider that SettingComponent passes, each call builds a new presenter, so
    // injecting twice replaces the presenter.
    instance.presenter = presenterProvider.get();
  }
}
