package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.PassengerApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassengerApi, built against the token URL each time get is called.
 */
public final class ProvideServiceIFactory implements Factory<PassengerApi> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideServiceIFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public PassengerApi get() {
        return provideI();
    }

    public static Factory<PassengerApi> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceIFactory(module, httpHelperProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public PassengerApi provideI() {
        PassengerApi provided = module.provideCarRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
