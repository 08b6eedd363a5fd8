package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.BaseApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for BaseApi, the service built with a null base URL.
 */
public final class ProvideServiceGFactory implements Factory<BaseApi> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideServiceGFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public BaseApi get() {
        return provideG();
    }

    public static Factory<BaseApi> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceGFactory(module, httpHelperProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public BaseApi provideG() {
        BaseApi provided = module.provideFlightRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
