package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.ConfigApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ConfigApi, built against the v2 common URL each time get is called.
 */
public final class ProvideServiceDFactory implements Factory<ConfigApi> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideServiceDFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public ConfigApi get() {
        return provideD();
    }

    public static Factory<ConfigApi> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceDFactory(module, httpHelperProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public ConfigApi provideD() {
        ConfigApi provided = module.provideMessageRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
