/*
 * Exposes AppModule.provideCommonApi through Dagger's Factory interface; each get fetches a
 * SharedPrefs from the provider, feeds it to the module and rejects a null result, keeping no
 * state beyond the two injected references.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.CommonApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for CommonApi, built against the passenger URL each time get is called.
 */
public final class ProvideCommonApiFactory implements Factory<CommonApi> {
    private final AppModule module;
    /**
     * Held as a provider and asked only inside provideCommonApi, never in the constructor.
     */
    private final Provider<SharedPrefs> sharedPrefsProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideCommonApiFactory(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        assert module != null;
        this.module = module;
        assert sharedPrefsProvider != null;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public CommonApi get() {
        // Delegates entirely, so get and provideCommonApi behave the same.
        return provideCommonApi();
    }

    /**
     * Static counterpart of the constructor with the same non-null expectations.
     */
    public static Factory<CommonApi> create(AppModule module, Provider<SharedPrefs> sharedPrefsProvider) {
        return new ProvideCommonApiFactory(module, sharedPrefsProvider);
    }

    /**
     * A null service is turned into an immediate NullPointerException at injection time.
     */
    public CommonApi provideCommonApi() {
        CommonApi provided = module.provideCommonApi(sharedPrefsProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
