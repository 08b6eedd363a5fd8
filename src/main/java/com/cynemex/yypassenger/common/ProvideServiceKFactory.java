package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.CarTypeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CarTypeApi, built against the passenger URL each time get is called.
 */
public final class ProvideServiceKFactory implements Factory<CarTypeApi> {
    private final AppModule module;
    private final Provider<SharedPrefs> httpHelperProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideServiceKFactory(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        assert module != null;
        this.module = module;
        assert httpHelperProvider != null;
        this.httpHelperProvider = httpHelperProvider;
    }

    @Override
    public CarTypeApi get() {
        return provideK();
    }

    public static Factory<CarTypeApi> create(AppModule module, Provider<SharedPrefs> httpHelperProvider) {
        return new ProvideServiceKFactory(module, httpHelperProvider);
    }

    /**
     * Fails fast on a null service so injected fields are never left null.
     */
    public CarTypeApi provideK() {
        CarTypeApi provided = module.provideSettingRepository(httpHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
