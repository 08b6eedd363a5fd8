/*
 * Bridges AppModule.provideCarpoolApi into Dagger as a Factory: get delegates to
 * provideCarpoolApi, which passes the SharedPrefs from its provider to the module and returns the
 * result only when it is non-null.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.CarpoolApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CarpoolApi; each get builds a new service from the module and the current
 * SharedPrefs.
 */
public final class ProvideCarpoolApiFactory implements Factory<CarpoolApi> {
    /**
     * The object whose provideCarpoolApi builds the service; the factory adds nothing but the null
     * check.
     */
    private final AppModule module;
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments are required; the asserts only fire when assertions are enabled.
     */
    public ProvideCarpoolApiFactory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public CarpoolApi get() {
        // Every call reaches the module, so repeated gets cost whatever the module's method costs.
        return provideCarpoolApi();
    }

    /**
     * Static creation path equivalent to the constructor, returning the interface type.
     */
    public static Factory<CarpoolApi> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvideCarpoolApiFactory(module, sharedPrefsProvider);
    }

    /**
     * Throws on null so that injection fails at once instead of leaving a null field.
     */
    public CarpoolApi provideCarpoolApi() {
        CarpoolApi provided = module.provideCarpoolApi(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
