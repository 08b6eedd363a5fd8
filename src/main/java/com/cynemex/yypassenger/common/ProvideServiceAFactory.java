package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.CommonApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CommonApi, built against the passenger URL each time get is called.
 */
public final class ProvideServiceAFactory implements Factory<CommonApi> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideServiceAFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public CommonApi get() {
        return provideA();
    }

    public static Factory<CommonApi> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceAFactory(module, httpHelperProvider);
    }

    /**
     * A null service is turned into an immediate NullPointerException at injection time.
     */
    public CommonApi provideA() {
        CommonApi provided = module.provideCustomerRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
