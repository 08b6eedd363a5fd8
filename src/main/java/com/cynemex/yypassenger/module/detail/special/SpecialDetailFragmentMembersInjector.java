/*
 * Injects a SpecialDetailFragment in two steps. The base-fragment user repository is set through
 * AuthBaseFragmentMembersInjector using the PassengerRepository provider, then the presenter field
 * is set from presenterProvider.
 */
package com.cynemex.yypassenger.module.detail.special;

import dagger.MembersInjector;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class SpecialDetailFragmentMembersInjector implements MembersInjector<SpecialDetailFragment> {
  private final Provider<PassengerRepository> dataManagerProvider;

  private final Provider<SpecialDetailPresenter> presenterProvider;

  public SpecialDetailFragmentMembersInjector(
      Provider<PassengerRepository> dataManagerProvider,
      Provider<SpecialDetailPresenter> presenterProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SpecialDetailFragment instance) {
    // The explicit check rejects a null fragment even when assertions are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, dataManagerProvider);
    // When wired by DaggerSpecialDetailComponent, this provider is a PresenterFactory, so each
    // injection assigns a newly built presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SpecialDetailFragment> create(
      Provider<PassengerRepository> dataManagerProvider,
      Provider<SpecialDetailPresenter> presenterProvider) {
    return new SpecialDetailFragmentMembersInjector(dataManagerProvider, presenterProvider);
  }
}
