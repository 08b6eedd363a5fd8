package com.cynemex.yypassenger.data.network;

import a.a.b_2;

import android.content.Context;

/**
 * Builds a new NetworkMonitor on each b() call. Each instance registers its own broadcast
 * receiver.
 */
public final class NetworkMonitorFactory implements b_2 {
    private final javax.a.a_2<Context> contextProvider;
    public NetworkMonitorFactory(
    javax.a.a_2<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }
    @Override
    public Object b() {
        return provideNetworkMonitor();
    }
    public static b_2<NetworkMonitor> create(
    javax.a.a_2<Context> contextProvider) {
        return new NetworkMonitorFactory(contextProvider);
    }

    public NetworkMonitor provideNetworkMonitor() {
        // The constructor registers the receiver, so every call adds another listener that posts
        // events.
        return new NetworkMonitor(contextProvider.b());
    }
}
