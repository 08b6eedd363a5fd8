/*
 * Dagger factory that builds a NetworkMonitor from the provided Context. Construction registers a
 * broadcast receiver, so each get call registers another one.
 */
package com.cynemex.yypassenger.data.network;

import dagger.internal.Factory;

import android.content.Context;

public final class NetworkMonitorFactory implements Factory {
    private final javax.inject.Provider<Context> contextProvider;
    public NetworkMonitorFactory(
    javax.inject.Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }
    @Override
    public Object get() {
        return provideNetworkMonitor();
    }
    public static Factory<NetworkMonitor> create(
    javax.inject.Provider<Context> contextProvider) {
        return new NetworkMonitorFactory(contextProvider);
    }

    /**
     * Shares the package with NetworkMonitor, which is what lets it call the package-private
     * constructor.
     */
    public NetworkMonitor provideNetworkMonitor() {
        return new NetworkMonitor(contextProvider.get());
    }
}
