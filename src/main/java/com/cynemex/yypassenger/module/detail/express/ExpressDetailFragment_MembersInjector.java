/*
 * Fills an ExpressDetailFragment's dependencies: the PassengerRepository provider goes through
 * AuthBaseFragmentMembersInjector.injectUserRepository, and the presenter field gets one instance
 * from the presenter provider.
 */
package com.cynemex.yypassenger.module.detail.express;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class ExpressDetailFragment_MembersInjector
    implements dagger.MembersInjector<ExpressDetailFragment> {
  private final javax.inject.Provider<PassengerRepository> userRepository;

  private final javax.inject.Provider<ExpressDetailPresenter> presenterProvider;

  public ExpressDetailFragment_MembersInjector(
      javax.inject.Provider<PassengerRepository> userRepository,
      javax.inject.Provider<ExpressDetailPresenter> presenterProvider) {
    assert userRepository != null;
    this.userRepository = userRepository;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExpressDetailFragment instance) {
    // Checked explicitly rather than by assert, so a null fragment fails even when assertions are
    // off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepository);
    // Each call does a new get(); with ExpressDetailPresenterFactory behind it, that is a newly
    // built presenter.
    instance.presenter = presenterProvider.get();
  }

  public static dagger.MembersInjector<ExpressDetailFragment> create(
      javax.inject.Provider<PassengerRepository> userRepository,
      javax.inject.Provider<ExpressDetailPresenter> presenterProvider) {
    return new ExpressDetailFragment_MembersInjector(userRepository, presenterProvider);
  }
}
