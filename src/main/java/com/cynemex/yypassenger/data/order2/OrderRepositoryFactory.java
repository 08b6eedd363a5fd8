/*
 * Builds OrderRepository instances as a Dagger Factory, from three Providers: the memory cache,
 * the order3 remote repository and the PassengerRepository. Each get() asks every Provider for a
 * value and creates a new OrderRepository, so whether the three parts are shared between results
 * depends on the Providers.
 */
package com.cynemex.yypassenger.data.order2;

import com.cynemex.yypassenger.data.order.memory.MemoryOrderDataSource;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {

    private final Provider<MemoryOrderDataSource> localSourceProvider;
    private final Provider<com.cynemex.yypassenger.data.order3.OrderRepository> remoteSourceProvider;
    private final Provider<PassengerRepository> accountManagerProvider;

    public OrderRepositoryFactory(
            Provider<MemoryOrderDataSource> localSourceProvider,
            Provider<com.cynemex.yypassenger.data.order3.OrderRepository> remoteSourceProvider,
            Provider<PassengerRepository> accountManagerProvider) {
        // These null checks run only when JVM assertions are enabled; without them a null Provider
        // fails later, with a NullPointerException on the first get().
        assert localSourceProvider != null;
        this.localSourceProvider = localSourceProvider;

        assert remoteSourceProvider != null;
        this.remoteSourceProvider = remoteSourceProvider;

        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static Factory<OrderRepository> create
            (Provider<MemoryOrderDataSource> localSource,
             Provider<com.cynemex.yypassenger.data.order3.OrderRepository> remoteSource,
             Provider<PassengerRepository> accountManager) {
        return new OrderRepositoryFactory(localSource,remoteSource,accountManager);
    }

    @Override
    public OrderRepository get() {
        return new OrderRepository(localSourceProvider.get(),remoteSourceProvider.get(),accountManagerProvider.get());
    }

}
