/*
 * Builds OrderFlowManager objects for Dagger injection from three javax.inject providers. Each
 * get() call asks every provider for a value and passes the three values to the manager's
 * constructor, returning a new manager each time. create is a static shortcut that wraps the
 * providers in a new factory.
 */
package com.cynemex.yypassenger.data.order;

import android.content.Context;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.order2.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFlowManagerFactory implements Factory<OrderFlowManager> {
   private final Provider<Context> contextProvider;

   private final Provider<AddressRepositoryImpl> repositoryProvider;

   private final Provider<OrderRepository> serviceProvider;

   public OrderFlowManagerFactory(Provider<Context> contextProvider, Provider<AddressRepositoryImpl> repositoryProvider, Provider<OrderRepository> serviceProvider) {  
       // These checks only run when Java assertions are enabled; otherwise a null provider is
       // stored and throws NullPointerException at the first get().
       assert contextProvider != null;
       this.contextProvider = contextProvider;
       assert repositoryProvider != null;
       this.repositoryProvider = repositoryProvider;
       assert serviceProvider != null;
       this.serviceProvider = serviceProvider;
   }

   @Override
  public OrderFlowManager get() {  
     // Nothing is cached here, so each call yields a separate manager with its own flow state.
     return new OrderFlowManager(contextProvider.get(), repositoryProvider.get(), serviceProvider.get());
   }

   public static Factory<OrderFlowManager> create(Provider<Context> contextProvider, Provider<AddressRepositoryImpl> repositoryProvider, Provider<OrderRepository> serviceProvider) {  
     return new OrderFlowManagerFactory(contextProvider, repositoryProvider, serviceProvider);
   }
}
