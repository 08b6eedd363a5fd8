/*
 * Supplies SharedPrefs to Dagger by calling AppModule.provideSharedPrefs with a Context taken from
 * its provider; each get repeats both steps and returns the module's non-null result.
 */
package com.cynemex.yypassenger.common;

import android.content.Context;

import com.cynemex.utils.SharedPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for SharedPrefs; every get creates a new instance from the provided context.
 */
public final class ProvideSharedPrefsFactory implements Factory<SharedPrefs> {
    private final AppModule module;
    /**
     * Asked for a Context on each get, so the module always receives the provider's current one.
     */
    private final Provider<Context> contextProvider;

    /**
     * Both arguments must be non-null; the asserts are checked only with assertions enabled.
     */
    public ProvideSharedPrefsFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPrefs get() {
        return provideSharedPrefs();
    }

    /**
     * Equivalent to the constructor, typed as Factory<SharedPrefs>.
     */
    public static Factory<SharedPrefs> create(AppModule module, Provider<Context> contextProvider) {
        return new ProvideSharedPrefsFactory(module, contextProvider);
    }

    /**
     * Fails fast on a null helper, since every API factory depends on it.
     */
    public SharedPrefs provideSharedPrefs() {
        // If the Context provider throws, the module is not called.
        SharedPrefs provided = module.provideSharedPrefs(contextProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
