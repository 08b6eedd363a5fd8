/*
 * Lets Dagger obtain a PassengerApi through AppModule.providePassengerApi: get delegates to
 * providePassengerApi, which reads SharedPrefs from the provider, has the module build the service
 * and refuses a null result.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.PassengerApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PassengerApi, built against the token URL each time get is called.
 */
public final class ProvidePassengerApiFactory implements Factory<PassengerApi> {
    private final AppModule module;
    /**
     * Each get asks it again, so the module receives whatever SharedPrefs the provider supplies at
     * that moment.
     */
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvidePassengerApiFactory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public PassengerApi get() {
        // No caching: repeated gets all reach the module.
        return providePassengerApi();
    }

    /**
     * Static counterpart of the constructor.
     */
    public static Factory<PassengerApi> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvidePassengerApiFactory(module, sharedPrefsProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public PassengerApi providePassengerApi() {
        // The provider is asked before the module, so a provider failure skips the module
        // entirely.
        PassengerApi provided = module.providePassengerApi(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
