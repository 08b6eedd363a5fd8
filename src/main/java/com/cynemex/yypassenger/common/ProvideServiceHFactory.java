package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.OrderApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for OrderApi, built against the token order URL each time get is called.
 */
public final class ProvideServiceHFactory implements Factory<OrderApi> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideServiceHFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public OrderApi get() {
        return provideH();
    }

    public static Factory<OrderApi> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceHFactory(module, httpHelperProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public OrderApi provideH() {
        OrderApi provided = module.provideOrderRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
