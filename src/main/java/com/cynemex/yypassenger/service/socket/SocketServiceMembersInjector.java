/*
 * Sets the three repository fields of a SocketService from its providers, taking a value from each
 * provider on every injectMembers call.
 */
package com.cynemex.yypassenger.service.socket;

import dagger.MembersInjector;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class SocketServiceMembersInjector implements MembersInjector<SocketService> {
  private final javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private final javax.inject.Provider<OrderRepository> orderRepositoryProvider;

  private final javax.inject.Provider<AMapManager> locationRepositoryProvider;

  public SocketServiceMembersInjector(
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<OrderRepository> orderRepositoryProvider,
      javax.inject.Provider<AMapManager> locationRepositoryProvider) {  
    // These checks run only with Java assertions enabled; otherwise a null provider is accepted
    // and fails later in injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<SocketService> create(
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<OrderRepository> orderRepositoryProvider,
      javax.inject.Provider<AMapManager> locationRepositoryProvider) {  
      return new SocketServiceMembersInjector(userRepositoryProvider, orderRepositoryProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the fields directly, which needs them to be visible within this package.
    instance.userRepository = userRepositoryProvider.get();
    instance.orderRepository = orderRepositoryProvider.get();
    instance.locationRepository = locationRepositoryProvider.get();
  }
}
