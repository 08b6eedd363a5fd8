/*
 * Wraps AppModule's BaseApi provider method as a Dagger Factory: get delegates to provideBaseApi,
 * which asks its provider for a SharedPrefs and hands it to the module on every call, since this
 * class keeps no built service.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.BaseApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for BaseApi, the service built with a null base URL.
 */
public final class ProvideBaseApiFactory implements Factory<BaseApi> {
    private final AppModule module;
    /**
     * Read on each get rather than once in the constructor, so the module always receives the
     * provider's current SharedPrefs.
     */
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideBaseApiFactory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public BaseApi get() {
        return provideBaseApi();
    }

    /**
     * Same as calling the constructor; the result is typed as the Factory interface.
     */
    public static Factory<BaseApi> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvideBaseApiFactory(module, sharedPrefsProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public BaseApi provideBaseApi() {
        BaseApi provided = module.provideBaseApi(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
