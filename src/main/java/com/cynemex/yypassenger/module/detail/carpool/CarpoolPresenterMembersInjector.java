/*
 * Sets the CarpoolDetailPresenter fields that are filled after construction. The data and user
 * repositories go in through BasePresenterMembersInjector, then prefs is assigned directly. It
 * needs an existing presenter, and CarpoolPresenterFactory calls it right after the constructor.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import dagger.MembersInjector;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class CarpoolPresenterMembersInjector
    implements MembersInjector<CarpoolDetailPresenter> {
  private static final boolean assertionsDisabled;
  private final Provider<OrderFlowManager> repositoryProvider;
  private final Provider<PassengerRepository> userProvider;
  private final Provider<SharedPrefs> utilsProvider;

  static {
    assertionsDisabled = true;
  }

  public CarpoolPresenterMembersInjector(
      Provider<OrderFlowManager> repository,
      Provider<PassengerRepository> user,
      Provider<SharedPrefs> utils) {
    if (!assertionsDisabled && repository == null) {
      throw new AssertionError();
    }
    repositoryProvider = repository;
    if (!assertionsDisabled && user == null) {
      throw new AssertionError();
    }
    userProvider = user;
    if (!assertionsDisabled && utils == null) {
      throw new AssertionError();
    }
    utilsProvider = utils;
  }

  public static MembersInjector<CarpoolDetailPresenter> create(
      Provider<OrderFlowManager> repository,
      Provider<PassengerRepository> user,
      Provider<SharedPrefs> utils) {
    return new CarpoolPresenterMembersInjector(repository, user, utils);
  }

  @Override
  public void injectMembers(CarpoolDetailPresenter presenter) {
    // Rejects null up front with a clear message.
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The OrderFlowManager provider fills the base presenter's data repository slot, and the
    // PassengerRepository provider fills its user repository slot.
    BasePresenterMembersInjector.injectDataRepository(presenter,
        repositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(presenter, userProvider);
    // prefs is written directly from this class, so the field must not be private.
    presenter.prefs = utilsProvider.get();
  }
}
