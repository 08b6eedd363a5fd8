/*
 * Dagger members injector that fills MainActivity's five injected fields, each from its own
 * provider.
 */
package com.cynemex.yypassenger.module.home;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  /**
   * Each provider is kept and queried again on every injectMembers call, so whether instances are
   * shared depends on the binding's scope.
   */
  private final Provider<OrderFlowManager> orderManagerProvider;
  private final Provider<SharedPrefs> utilsProvider;
  private final Provider<OrderRepository> orderApiProvider;
  private final Provider<PassengerRepository> dataManagerProvider;
  private final Provider<AddressRepositoryImpl> addressManagerProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null provider is stored
   * and fails only when injectMembers calls it.
   */
  public MainActivity_MembersInjector(Provider<OrderFlowManager> orderManagerProvider, Provider<SharedPrefs> utilsProvider, Provider<OrderRepository> orderApiProvider, Provider<PassengerRepository> dataManagerProvider, Provider<AddressRepositoryImpl> addressManagerProvider) {
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert orderApiProvider != null;
    this.orderApiProvider = orderApiProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert addressManagerProvider != null;
    this.addressManagerProvider = addressManagerProvider;
  }

  /**
   * Static factory that just forwards to the constructor with the same argument order.
   */
  public static MembersInjector<MainActivity> create(Provider<OrderFlowManager> orderManagerProvider, Provider<SharedPrefs> utilsProvider, Provider<OrderRepository> orderApiProvider, Provider<PassengerRepository> dataManagerProvider, Provider<AddressRepositoryImpl> addressManagerProvider) {
    return new MainActivity_MembersInjector(orderManagerProvider, utilsProvider, orderApiProvider, dataManagerProvider, addressManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null target up front with an explicit NullPointerException message rather than
    // failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, with one get() call per provider per injection.
    instance.orderManager = orderManagerProvider.get();
    instance.utils = utilsProvider.get();
    instance.orderApi = orderApiProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.addressManager = addressManagerProvider.get();
  }
}
