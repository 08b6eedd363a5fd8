package com.cynemex.yypassenger.module.passenger;

import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

/**
 * Builds a new PassengerPresenter on every get(), taking each constructor argument from its
 * provider, then runs members injection on that instance.
 */
public final class PassengerPresenter_Factory implements a.a.b_2 {
  private final a.a_2<PassengerPresenter> membersInjector;

  private final javax.a.a_2<PassengerContract.View2> viewProvider;

  private final javax.a.a_2<PassengerRepository> passengerRepositoryProvider;

  private final javax.a.a_2<WalletRepository> passengerServiceProvider;

  /**
   * The asserts only run when assertions are enabled, so null providers are not rejected in normal
   * runs.
   */
  public PassengerPresenter_Factory(
      a.a_2<PassengerPresenter> membersInjector,
      javax.a.a_2<PassengerContract.View2> viewProvider,
      javax.a.a_2<PassengerRepository> passengerRepositoryProvider,
      javax.a.a_2<WalletRepository> passengerServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    assert passengerServiceProvider != null;
    this.passengerServiceProvider = passengerServiceProvider;
  }

  public static a.a.b_2<PassengerPresenter> create(
      a.a_2<PassengerPresenter> membersInjector,
      javax.a.a_2<PassengerContract.View2> viewProvider,
      javax.a.a_2<PassengerRepository> passengerRepositoryProvider,
      javax.a.a_2<WalletRepository> passengerServiceProvider) {
    return new PassengerPresenter_Factory(
        membersInjector, viewProvider, passengerRepositoryProvider, passengerServiceProvider);
  }

  /**
   * The constructor arguments are fetched before injection, so injected members are set after the
   * constructor has run.
   */
  public PassengerPresenter get() {
    return a.a.c_2.a(
        membersInjector,
        new PassengerPresenter(
            viewProvider.b(), passengerRepositoryProvider.b(), passengerServiceProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }
}
