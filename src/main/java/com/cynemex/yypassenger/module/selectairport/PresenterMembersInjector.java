/*
 * Completes an already constructed AirportPresenter by setting its inherited repository fields
 * through the base presenter injector helpers. The order flow manager goes in as the data
 * repository and the passenger repository as the user repository. PresenterProvider runs this
 * right after the constructor.
 */
package com.cynemex.yypassenger.module.selectairport;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PresenterMembersInjector 
    implements MembersInjector<AirportPresenter> {
  private final Provider<OrderFlowManager> repository;

  private final Provider<PassengerRepository> apiService;

  public PresenterMembersInjector(
      Provider<OrderFlowManager> repository,
      Provider<PassengerRepository> apiService) {  
    assert repository != null;
    this.repository = repository;
    assert apiService != null;
    this.apiService = apiService;
  }

  public static MembersInjector<AirportPresenter> create(
      Provider<OrderFlowManager> repository,
      Provider<PassengerRepository> apiService) {  
    return new PresenterMembersInjector(repository, apiService);
  }

  @Override
  public void injectMembers(AirportPresenter instance) {  
    // A null instance fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, repository);
    BasePresenterMembersInjector.injectUserRepository(instance, apiService);
  }
}
