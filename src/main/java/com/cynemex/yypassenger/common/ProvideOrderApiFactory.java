/*
 * Publishes AppModule.provideOrderApi as a Dagger Factory; the class holds only the module and a
 * SharedPrefs provider, and each get asks the provider, calls the module and checks the result for
 * null.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.OrderApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for OrderApi, built against the token order URL each time get is called.
 */
public final class ProvideOrderApiFactory implements Factory<OrderApi> {
    private final AppModule module;
    /**
     * Resolved inside provideOrderApi on every call, never stored as a value.
     */
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideOrderApiFactory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public OrderApi get() {
        return provideOrderApi();
    }

    /**
     * Wraps the constructor for callers that want the Factory interface.
     */
    public static Factory<OrderApi> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvideOrderApiFactory(module, sharedPrefsProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public OrderApi provideOrderApi() {
        // Module and provider exceptions propagate out of get unchanged.
        OrderApi provided = module.provideOrderApi(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
