/*
 * Fills an InvoiceFragment's injected fields: the user repository, set through
 * AuthBaseFragmentMembersInjector, and the presenter, taken from its provider. The component
 * creates this injector with its providers and calls injectMembers once per fragment attach.
 */
package com.cynemex.yypassenger.module.invoice;

import javax.inject.Provider;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

public final class InvoiceFragmentMembersInjector
    implements MembersInjector<InvoiceFragment> {
  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<InvoicePresenter> presenterProvider;

  public InvoiceFragmentMembersInjector(
      Provider<PassengerRepository> repositoryProvider, Provider<InvoicePresenter> presenterProvider) {
    // Asserts only run when assertions are enabled; otherwise a null provider fails later, at
    // injection time.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceFragment> create(
      Provider<PassengerRepository> repositoryProvider, Provider<InvoicePresenter> presenterProvider) {
    return new InvoiceFragmentMembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository goes in first through the base-class injector, then the presenter. Each call
    // asks presenterProvider again, and with InvoicePresenterProvider that means a new instance.
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, repositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
