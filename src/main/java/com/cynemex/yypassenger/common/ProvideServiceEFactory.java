package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.PayApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PayApi, built against the common URL each time get is called.
 */
public final class ProvideServiceEFactory implements Factory<PayApi> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideServiceEFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public PayApi get() {
        return provideE();
    }

    public static Factory<PayApi> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceEFactory(module, httpHelperProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public PayApi provideE() {
        PayApi provided = module.provideDataRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
