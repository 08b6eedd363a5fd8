/*
 * Fills a CancelFragment's injected fields from two providers. The user repository goes through
 * the AuthBaseFragment injector, and the presenter is written straight into the package-visible
 * field. Each injectMembers call takes one get from the presenter provider.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CancelFragment_MembersInjector implements MembersInjector<CancelFragment> {
  private final Provider<PassengerRepository> userRepositoryProvider;

  private final Provider<CancelPresenter> presenterProvider;

  public CancelFragment_MembersInjector(
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<CancelPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CancelFragment> create(
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<CancelPresenter> presenterProvider) {
    return new CancelFragment_MembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CancelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // The presenter field must stay non-private and in this package for this assignment to
    // compile.
    instance.presenter = presenterProvider.get();
  }
}
