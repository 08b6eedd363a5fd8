/*
 * Builds a new AddressRemoteSource on each get(), taking CommonApi from serviceProvider and
 * OrderApi2 from jsonProvider. There is no members-injection step, because the class has no
 * injected fields.
 */
package com.cynemex.yypassenger.data.address.remote;

import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.OrderApi2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressRemoteSourceFactory implements Factory<AddressRemoteSource> {
    private final Provider<CommonApi> serviceProvider;

    private final Provider<OrderApi2> jsonProvider;

    public AddressRemoteSourceFactory(Provider<CommonApi> serviceProvider, Provider<OrderApi2> jsonProvider) {
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert jsonProvider != null;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public AddressRemoteSource get() {
        // The argument order follows the constructor, which takes CommonApi first and OrderApi2
        // second.
        return new AddressRemoteSource(serviceProvider.get(), jsonProvider.get());
    }

    public static Factory<AddressRemoteSource> create(Provider<CommonApi> serviceProvider, Provider<OrderApi2> jsonProvider) {
        return new AddressRemoteSourceFactory(serviceProvider, jsonProvider);
    }
}
