/*
 * Fills CustomFragment's injected fields from three providers. injectMembers first sets
 * AuthBaseFragment's user repository, then presenter, userManager and preferences, each from its
 * own provider call. DaggerCustomComponent creates this injector and calls it from inject.
 */
package com.cynemex.yypassenger.module.custom;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFragment_MembersInjector implements MembersInjector<CustomFragment> {
  private final Provider<PassengerRepository> userManagerProvider;
  private final Provider<CustomPresenter> presenterProvider;
  private final Provider<SharedPrefs> preferencesProvider;

  public CustomFragment_MembersInjector(
      Provider<PassengerRepository> userManagerProvider,
      Provider<CustomPresenter> presenterProvider,
      Provider<SharedPrefs> preferencesProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // provider shows up later as a NullPointerException on get.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CustomFragment> create(
      Provider<PassengerRepository> userManagerProvider,
      Provider<CustomPresenter> presenterProvider,
      Provider<SharedPrefs> preferencesProvider) {
    return new CustomFragment_MembersInjector(
        userManagerProvider, presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CustomFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same userManagerProvider feeds both the base-class field and userManager through
    // separate get calls, so each field holds whatever the provider returned on its own call.
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userManagerProvider);
    instance.presenter = presenterProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
