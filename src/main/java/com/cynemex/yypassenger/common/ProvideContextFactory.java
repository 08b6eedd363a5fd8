/*
 * Hands the graph the Context held by AppModule and refuses null.
 */
package com.cynemex.yypassenger.common;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    public ProvideContextFactory(AppModule module) {
        // Java assertions run only when enabled, so a null module normally passes here and fails
        // later with a NullPointerException in provideContext.
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static Factory<Context> create(AppModule module) {
        return new ProvideContextFactory(module);
    }

    public Context provideContext() {
        Context provided = module.getContext();
        // This happens only if AppModule was built with a null Context.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
