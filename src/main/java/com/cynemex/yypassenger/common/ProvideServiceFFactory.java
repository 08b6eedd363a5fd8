package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.ExpressApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ExpressApi, built against the passenger URL each time get is called.
 */
public final class ProvideServiceFFactory implements Factory<ExpressApi> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideServiceFFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public ExpressApi get() {
        return provideF();
    }

    public static Factory<ExpressApi> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceFFactory(module, httpHelperProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public ExpressApi provideF() {
        ExpressApi provided = module.provideCouponRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
