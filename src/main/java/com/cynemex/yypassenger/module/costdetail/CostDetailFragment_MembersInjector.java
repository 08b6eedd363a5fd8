/*
 * Injects a CostDetailFragment after it is created. The passenger repository goes through the
 * AuthBaseFragment helper, and a presenter from the provider is assigned directly to the
 * fragment's package-visible presenter field. Each injection takes a fresh value from the
 * presenter provider.
 */
package com.cynemex.yypassenger.module.costdetail;

import dagger.MembersInjector;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class CostDetailFragment_MembersInjector implements MembersInjector<CostDetailFragment> {
  private final Provider<PassengerRepository> serviceProvider;
  private final Provider<CostDetailPresenter> presenterProvider;

  public CostDetailFragment_MembersInjector(
      Provider<PassengerRepository> serviceProvider,
      Provider<CostDetailPresenter> presenterProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CostDetailFragment> create(
      Provider<PassengerRepository> serviceProvider,
      Provider<CostDetailPresenter> presenterProvider) {
    return new CostDetailFragment_MembersInjector(serviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CostDetailFragment instance) {
    // Null targets are rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, serviceProvider);
    // A direct field write works because presenter has package access and this class is in the
    // same package.
    instance.presenter = presenterProvider.get();
  }
}
