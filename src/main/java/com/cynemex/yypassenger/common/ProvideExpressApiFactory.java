/*
 * Turns AppModule.provideExpressApi into a Dagger Factory: every get goes through
 * provideExpressApi, which pulls SharedPrefs from its provider, calls the module and returns the
 * non-null service; no result is stored here.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.ExpressApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ExpressApi, built against the passenger URL each time get is called.
 */
public final class ProvideExpressApiFactory implements Factory<ExpressApi> {
    /**
     * Supplies the provideExpressApi method; the factory never replaces it after construction.
     */
    private final AppModule module;
    /**
     * Asked for a value on each get, not at construction.
     */
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideExpressApiFactory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public ExpressApi get() {
        return provideExpressApi();
    }

    public static Factory<ExpressApi> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvideExpressApiFactory(module, sharedPrefsProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public ExpressApi provideExpressApi() {
        // The SharedPrefs argument is fetched per call, so two gets can pass different instances
        // if the provider hands out new ones.
        ExpressApi provided = module.provideExpressApi(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
