/*
 * Adapts AppModule.provideCarTypeApi to Dagger's Factory contract; nothing is cached, so each get
 * runs the module method again with a SharedPrefs freshly taken from the provider.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.CarTypeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CarTypeApi, built against the passenger URL each time get is called.
 */
public final class ProvideCarTypeApiFactory implements Factory<CarTypeApi> {
    private final AppModule module;
    /**
     * Consulted on every get; the constructor only stores it, so building the factory never
     * touches SharedPrefs.
     */
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideCarTypeApiFactory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public CarTypeApi get() {
        // All work is in provideCarTypeApi, so the null check applies to get as well.
        return provideCarTypeApi();
    }

    public static Factory<CarTypeApi> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvideCarTypeApiFactory(module, sharedPrefsProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public CarTypeApi provideCarTypeApi() {
        // The provider call happens first; any exception from it or from the module leaves get
        // without a value.
        CarTypeApi provided = module.provideCarTypeApi(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
