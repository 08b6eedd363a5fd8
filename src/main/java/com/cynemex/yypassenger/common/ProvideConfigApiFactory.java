/*
 * Makes AppModule.provideConfigApi available as a Dagger Factory; get calls provideConfigApi,
 * which takes a SharedPrefs from the provider at that moment and lets the module build the
 * service, holding nothing between calls.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.ConfigApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ConfigApi, built against the v2 common URL each time get is called.
 */
public final class ProvideConfigApiFactory implements Factory<ConfigApi> {
    private final AppModule module;
    /**
     * Dereferenced lazily, once per get, so a provider that starts returning a different
     * SharedPrefs is seen by the next call.
     */
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideConfigApiFactory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public ConfigApi get() {
        return provideConfigApi();
    }

    /**
     * Equivalent to new ProvideConfigApiFactory with the same arguments.
     */
    public static Factory<ConfigApi> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvideConfigApiFactory(module, sharedPrefsProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public ConfigApi provideConfigApi() {
        // If the provider throws, the module is never called.
        ConfigApi provided = module.provideConfigApi(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
