/*
 * Dagger factory for OrderRepository: it holds one Provider per service and, on each get(), asks
 * all five for an instance and passes them to the OrderRepository constructor, returning a new
 * repository every time. The constructor's asserts reject null providers only when Java assertions
 * are enabled, and create() is a static shortcut to the constructor.
 */
package com.cynemex.yypassenger.data.order3;

import com.cynemex.yypassenger.api.CarTypeApi;
import com.cynemex.yypassenger.api.ExpressApi;
import com.cynemex.yypassenger.api.OrderApi;
import com.cynemex.yypassenger.api.OrderApi2;
import com.cynemex.yypassenger.api.PassengerApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<PassengerApi> commonServiceProvider;

  private final Provider<OrderApi> orderServiceProvider;

  private final Provider<CarTypeApi> specialServiceProvider;

  private final Provider<ExpressApi> expressServiceProvider;

  private final Provider<OrderApi2> orderCreatorProvider;

  public OrderRepositoryFactory(
      Provider<PassengerApi> commonServiceProvider,
      Provider<OrderApi> orderServiceProvider,
      Provider<CarTypeApi> specialServiceProvider,
      Provider<ExpressApi> expressServiceProvider,
      Provider<OrderApi2> orderCreatorProvider) {
    // Each assert runs before its assignment, so with assertions enabled a null provider stops
    // construction before any field is set.
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert specialServiceProvider != null;
    this.specialServiceProvider = specialServiceProvider;
    assert expressServiceProvider != null;
    this.expressServiceProvider = expressServiceProvider;
    assert orderCreatorProvider != null;
    this.orderCreatorProvider = orderCreatorProvider;
  }

  @Override
  public OrderRepository get() {
    // Providers are read in the constructor's parameter order: passenger, order, car type,
    // express, then order creator; whether each returns a shared or a new service is up to that
    // provider.
    return new OrderRepository(
        commonServiceProvider.get(),
        orderServiceProvider.get(),
        specialServiceProvider.get(),
        expressServiceProvider.get(),
        orderCreatorProvider.get());
  }

  public static Factory<OrderRepository> create(
      Provider<PassengerApi> commonServiceProvider,
      Provider<OrderApi> orderServiceProvider,
      Provider<CarTypeApi> specialServiceProvider,
      Provider<ExpressApi> expressServiceProvider,
      Provider<OrderApi2> orderCreatorProvider) {
    // Passes the providers through without calling them; they are read only in get().
    return new OrderRepositoryFactory(
        commonServiceProvider,
        orderServiceProvider,
        specialServiceProvider,
        expressServiceProvider,
        orderCreatorProvider);
  }
}
