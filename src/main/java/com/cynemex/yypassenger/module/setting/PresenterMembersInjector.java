/*
 * Fills the fields a SettingPresenter inherits from its base presenter. It takes an
 * OrderFlowManager and a PassengerRepository from providers and passes each to the matching
 * BasePresenterMembersInjector method. SettingPresenterFactory runs it on each presenter it
 * builds, right after construction.
 */
package com.cynemex.yypassenger.module.setting;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<OrderFlowManager> appRepoProvider;

  private final Provider<PassengerRepository> userRepoProvider;

  public PresenterMembersInjector(
      Provider<OrderFlowManager> appRepoProvider,
      Provider<PassengerRepository> userRepoProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored as
    // it is.
    assert appRepoProvider != null;
    this.appRepoProvider = appRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<OrderFlowManager> appRepoProvider,
      Provider<PassengerRepository> userRepoProvider) {
    return new PresenterMembersInjector(appRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null presenter fails at once with a NullPointerException rather than part-way through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The OrderFlowManager provider is the one that feeds injectDataRepository.
    BasePresenterMembersInjector.injectDataRepository(instance, appRepoProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepoProvider);
  }
}
