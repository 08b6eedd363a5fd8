/*
 * Builds SelectLinePresenter instances for dependency injection. Each get pulls a view, a carpool
 * repository and an address repository from the providers and passes them to the constructor. It
 * then runs the members injector so the inherited base-presenter fields are filled before the
 * instance is returned. The null checks on the providers are asserts, so they take effect only
 * when assertions are enabled.
 */
package com.cynemex.yypassenger.module.carpool.selectline;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;

import javax.inject.Provider;

public final class SelectLinePresenterFactory implements Factory<SelectLinePresenter> {
  private final MembersInjector<SelectLinePresenter> membersInjector;
  private final Provider<SelectLineContract.View2> viewProvider;
  private final Provider<CarpoolRepository> lineRepositoryProvider;
  private final Provider<AddressRepositoryImpl> addressRepositoryProvider;

  public SelectLinePresenterFactory(MembersInjector<SelectLinePresenter> membersInjector,
      Provider<SelectLineContract.View2> viewProvider,
      Provider<CarpoolRepository> lineRepositoryProvider,
      Provider<AddressRepositoryImpl> addressRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lineRepositoryProvider != null;
    this.lineRepositoryProvider = lineRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public static Factory<SelectLinePresenter> create(
      MembersInjector<SelectLinePresenter> membersInjector,
      Provider<SelectLineContract.View2> viewProvider,
      Provider<CarpoolRepository> lineRepositoryProvider,
      Provider<AddressRepositoryImpl> addressRepositoryProvider) {
    return new SelectLinePresenterFactory(
        membersInjector, viewProvider, lineRepositoryProvider, addressRepositoryProvider);
  }

  @Override
  public SelectLinePresenter get() {
    return createPresenter();
  }

  /**
   * The providers are queried again on each call, so whether dependencies are shared between
   * presenters is decided by the providers, not here.
   */
  public SelectLinePresenter createPresenter() {
    // injectMembers runs the injector on the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SelectLinePresenter(
            viewProvider.get(), lineRepositoryProvider.get(), addressRepositoryProvider.get()));
  }
}
