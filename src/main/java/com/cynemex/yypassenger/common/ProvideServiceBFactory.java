package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.CarpoolApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CarpoolApi; each get builds a new service from the module and the current
 * SharedPrefs.
 */
public final class ProvideServiceBFactory implements Factory<CarpoolApi> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments are required; the asserts only fire when assertions are enabled.
     */
    public ProvideServiceBFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public CarpoolApi get() {
        return provideB();
    }

    public static Factory<CarpoolApi> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceBFactory(module, httpHelperProvider);
    }

    /**
     * Throws on null so that injection fails at once instead of leaving a null field.
     */
    public CarpoolApi provideB() {
        CarpoolApi provided = module.provideTripRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
