/*
 * Presents AppModule.providePayApi as a Dagger Factory: get calls providePayApi, which fetches a
 * SharedPrefs from the provider, hands it to the module and returns the service once it is known
 * to be non-null.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.PayApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PayApi, built against the common URL each time get is called.
 */
public final class ProvidePayApiFactory implements Factory<PayApi> {
    private final AppModule module;
    /**
     * Looked up on every get rather than captured at construction.
     */
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvidePayApiFactory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public PayApi get() {
        // Delegates fully, so get shares the null check below.
        return providePayApi();
    }

    /**
     * Static form of the constructor.
     */
    public static Factory<PayApi> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvidePayApiFactory(module, sharedPrefsProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public PayApi providePayApi() {
        // Nothing is retained between calls.
        PayApi provided = module.providePayApi(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
