/*
 * Builds a new CarpoolRepository on each get(), using the CarpoolApi taken from the provider.
 * Nothing is injected after construction.
 */
package com.cynemex.yypassenger.data.carpool;

import com.cynemex.yypassenger.api.CarpoolApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CarpoolRepositoryFactory implements Factory<CarpoolRepository> {
    private final Provider<CarpoolApi> serviceProvider;

    public CarpoolRepositoryFactory(Provider<CarpoolApi> serviceProvider) {
        assert serviceProvider != null;
        // The assertion is checked only when assertions are enabled.
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CarpoolRepository get() {
        return new CarpoolRepository(serviceProvider.get());
    }

    public static Factory<CarpoolRepository> create(Provider<CarpoolApi> serviceProvider) {
        return new CarpoolRepositoryFactory(serviceProvider);
    }
}
