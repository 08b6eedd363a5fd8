/*
 * Fills CancelFragment's injected fields from two providers: the base-class user repository field,
 * through AuthBaseFragmentMembersInjector, and the presenter field directly. create is the static
 * way to build it, and the constructor asserts that neither provider is null.
 */
package com.cynemex.yypassenger.module.cancelorder;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelFragment_MembersInjector implements MembersInjector<CancelFragment> {
  private final Provider<PassengerRepository> apiServiceProvider;
  private final Provider<CancelPresenter> presenterProvider;

  public CancelFragment_MembersInjector(
      Provider<PassengerRepository> apiServiceProvider,
      Provider<CancelPresenter> presenterProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CancelFragment> create(
      Provider<PassengerRepository> apiServiceProvider,
      Provider<CancelPresenter> presenterProvider) {
    return new CancelFragment_MembersInjector(apiServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CancelFragment instance) {
    // A null instance fails at once with a NullPointerException, before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, apiServiceProvider);
    // presenter is package-private in CancelFragment so it can be assigned from here; each
    // injection calls get on the provider once.
    instance.presenter = presenterProvider.get();
  }
}
