/*
 * Dagger factory that builds an AMapManager from the provided Context and then runs the members
 * injector on it, so store is set before the instance is returned. get delegates to
 * provideAMapManager, so each call yields a new instance.
 */
package com.cynemex.yypassenger.data.map;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

public final class AMapManagerFactory implements Factory {
    private final dagger.MembersInjector<AMapManager> membersInjector;
    private final javax.inject.Provider<Context> contextProvider;
    public AMapManagerFactory(
    dagger.MembersInjector<AMapManager> membersInjector,
    javax.inject.Provider<Context> contextProvider) {
        // These checks run only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }
    @Override
    public Object get() {
        return provideAMapManager();
    }
    public static Factory<AMapManager> create(
    dagger.MembersInjector<AMapManager> membersInjector,
    javax.inject.Provider<Context> contextProvider) {
        return new AMapManagerFactory(membersInjector, contextProvider);
    }

    public AMapManager provideAMapManager() {
        // Injection follows construction, because store is a field rather than a constructor
        // argument.
        return MembersInjectors.injectMembers(
        membersInjector, new AMapManager(contextProvider.get()));
    }
}
