/*
 * Sets the six injected fields of a LaunchActivity from providers given to create or the
 * constructor. Each provider is kept for the injector's lifetime. Each call to injectMembers pulls
 * one value from every provider and writes it straight into the activity's package-visible fields,
 * which works because this class is in the same package.
 */
package com.cynemex.yypassenger.module.launch;

import com.cynemex.utils.SharedPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
    private final Provider<SharedPrefs>
            preferencesProvider;
    private final Provider<com.cynemex.yypassenger.data.context.ContextBinder>
            configRepoProvider;
    private final Provider<com.cynemex.yypassenger.data.order.OrderFlowManager>
            userRepoProvider;
    private final Provider<com.cynemex.yypassenger.data.ad.AdRepository>
            orderRepoProvider;
    private final Provider<com.cynemex.yypassenger.data.feedback.FeedbackRepository>
            adRepoProvider;
    private final Provider<com.cynemex.yypassenger.data.limit.LimitRepository>
            switchRepoProvider;

    public LaunchActivity_MembersInjector(
            Provider<SharedPrefs>
                    preferencesProvider,
            Provider<com.cynemex.yypassenger.data.context.ContextBinder>
                    configRepoProvider,
            Provider<com.cynemex.yypassenger.data.order.OrderFlowManager>
                    userRepoProvider,
            Provider<com.cynemex.yypassenger.data.ad.AdRepository>
                    orderRepoProvider,
            Provider<com.cynemex.yypassenger.data.feedback.FeedbackRepository>
                    adRepoProvider,
            Provider<com.cynemex.yypassenger.data.limit.LimitRepository>
                    switchRepoProvider) {
        // These null checks take effect only when Java assertions are enabled, so without
        // assertions a null provider is accepted and fails later at get.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert configRepoProvider != null;
        this.configRepoProvider = configRepoProvider;
        assert userRepoProvider != null;
        this.userRepoProvider = userRepoProvider;
        assert orderRepoProvider != null;
        this.orderRepoProvider = orderRepoProvider;
        assert adRepoProvider != null;
        this.adRepoProvider = adRepoProvider;
        assert switchRepoProvider != null;
        this.switchRepoProvider = switchRepoProvider;
    }

    /**
     * Static factory that takes the same parameter order as the constructor and returns the result
     * as the MembersInjector interface.
     */
    public static MembersInjector<LaunchActivity>
    create(
            Provider<SharedPrefs>
                    preferencesProvider,
            Provider<com.cynemex.yypassenger.data.context.ContextBinder>
                    configRepoProvider,
            Provider<com.cynemex.yypassenger.data.order.OrderFlowManager>
                    userRepoProvider,
            Provider<com.cynemex.yypassenger.data.ad.AdRepository>
                    orderRepoProvider,
            Provider<com.cynemex.yypassenger.data.feedback.FeedbackRepository>
                    adRepoProvider,
            Provider<com.cynemex.yypassenger.data.limit.LimitRepository>
                    switchRepoProvider) {
        return new LaunchActivity_MembersInjector(
                preferencesProvider,
                configRepoProvider,
                userRepoProvider,
                orderRepoProvider,
                adRepoProvider,
                switchRepoProvider);
    }

    @Override
    public void injectMembers(LaunchActivity instance) {
        // A null target is rejected with a NullPointerException before any field is assigned.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // get is called on every provider at each injection, so whether the activity receives a
        // shared object or a fresh one depends on each binding's scope.
        instance.preferences = preferencesProvider.get();
        instance.configRepo = configRepoProvider.get();
        instance.userRepo = userRepoProvider.get();
        instance.orderRepo = orderRepoProvider.get();
        instance.adRepo = adRepoProvider.get();
        instance.switchRepo = switchRepoProvider.get();
    }
}
