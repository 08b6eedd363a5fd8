/*
 * Adapts AppModule.provideOrderApi2 to Dagger's Factory interface; get forwards to
 * provideOrderApi2, which obtains SharedPrefs from the provider and passes it to the module on
 * each invocation.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.OrderApi2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for OrderApi2; each get builds a service through the module, with no caching here.
 */
public final class ProvideOrderApi2Factory implements Factory<OrderApi2> {
    /**
     * Builds the OrderApi2 instance; whether it reuses one across calls is up to the module.
     */
    private final AppModule module;
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments are required; the asserts only run when assertions are enabled, so null may
     * otherwise pass silently.
     */
    public ProvideOrderApi2Factory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public OrderApi2 get() {
        // Same path as calling provideOrderApi2 directly, including the exception on null.
        return provideOrderApi2();
    }

    /**
     * Static alternative to the constructor returning the Factory type.
     */
    public static Factory<OrderApi2> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvideOrderApi2Factory(module, sharedPrefsProvider);
    }

    /**
     * Rejects a null result so a missing service fails at injection time rather than at first use.
     */
    public OrderApi2 provideOrderApi2() {
        // A throwing provider aborts the call before the module runs.
        OrderApi2 provided = module.provideOrderApi2(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
