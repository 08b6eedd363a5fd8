package com.cynemex.yypassenger.common;

import android.content.Context;

import com.cynemex.utils.SharedPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for SharedPrefs; every get creates a new instance from the provided context.
 */
public final class ProvideHttpHelperFactory implements Factory<SharedPrefs> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideHttpHelperFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPrefs get() {
        return provideHelper();
    }

    public static Factory<SharedPrefs> create(AppModule module, Provider<Context> contextProvider) {
        return new ProvideHttpHelperFactory(module, contextProvider);
    }

    /**
     * Fails fast on a null helper, since every API factory depends on it.
     */
    public SharedPrefs provideHelper() {
        SharedPrefs provided = module.provideHttpHelper(contextProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
