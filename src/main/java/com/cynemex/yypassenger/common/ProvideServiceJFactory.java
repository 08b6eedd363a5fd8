package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.OrderApi2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for OrderApi2; each get builds a service through the module, with no caching here.
 */
public final class ProvideServiceJFactory implements Factory<OrderApi2> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments are required; the asserts only run when assertions are enabled, so null may
     * otherwise pass silently.
     */
    public ProvideServiceJFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public OrderApi2 get() {
        return provideJ();
    }

    public static Factory<OrderApi2> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceJFactory(module, httpHelperProvider);
    }

    /**
     * Rejects a null result so a missing service fails at injection time rather than at first use.
     */
    public OrderApi2 provideJ() {
        OrderApi2 provided = module.provideAddressRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
