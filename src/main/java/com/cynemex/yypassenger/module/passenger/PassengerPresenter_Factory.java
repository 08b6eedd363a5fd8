/*
 * Builds a PassengerPresenter on demand. get() pulls the view and both repositories from their
 * providers, constructs the presenter, and then runs the members injector on it before returning
 * it. The static create is the entry point, and the constructor only stores the four providers.
 */
package com.cynemex.yypassenger.module.passenger;

import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

public final class PassengerPresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<PassengerPresenter> membersInjector;

  private final javax.inject.Provider<PassengerContract.View2> viewProvider;

  private final javax.inject.Provider<PassengerRepository> passengerRepositoryProvider;

  private final javax.inject.Provider<WalletRepository> passengerServiceProvider;

  public PassengerPresenter_Factory(
      dagger.MembersInjector<PassengerPresenter> membersInjector,
      javax.inject.Provider<PassengerContract.View2> viewProvider,
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider,
      javax.inject.Provider<WalletRepository> passengerServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    assert passengerServiceProvider != null;
    this.passengerServiceProvider = passengerServiceProvider;
  }

  public static dagger.internal.Factory<PassengerPresenter> create(
      dagger.MembersInjector<PassengerPresenter> membersInjector,
      javax.inject.Provider<PassengerContract.View2> viewProvider,
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider,
      javax.inject.Provider<WalletRepository> passengerServiceProvider) {
    return new PassengerPresenter_Factory(
        membersInjector, viewProvider, passengerRepositoryProvider, passengerServiceProvider);
  }

  public PassengerPresenter get() {
    // Each call constructs a new presenter from fresh provider lookups. Constructor arguments are
    // filled before members injection, so injected base fields are not yet set while the
    // constructor runs.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new PassengerPresenter(
            viewProvider.get(), passengerRepositoryProvider.get(), passengerServiceProvider.get()));
  }
}
