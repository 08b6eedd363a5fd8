/*
 * Sets the preferences and ad repository fields of a LaunchAdActivity from two providers, calling
 * get on each one every time injectMembers runs.
 */
package com.cynemex.yypassenger.module.launch;

import com.cynemex.utils.SharedPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchAdActivity_MembersInjector implements MembersInjector<LaunchAdActivity> {
    private final Provider<SharedPrefs>
            preferencesProvider;
    /**
     * Supplies the AdRepository that injectMembers assigns to the activity's adRepo field.
     */
    private final Provider<com.cynemex.yypassenger.data.ad.AdRepository> orderRepoProvider;

    public LaunchAdActivity_MembersInjector(
            Provider<SharedPrefs>
                    preferencesProvider,
            Provider<com.cynemex.yypassenger.data.ad.AdRepository>
                    orderRepoProvider) {
        // These asserts are active only with Java assertions enabled; otherwise a null provider is
        // accepted here.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert orderRepoProvider != null;
        this.orderRepoProvider = orderRepoProvider;
    }

    public static MembersInjector<LaunchAdActivity>
    create(
            Provider<SharedPrefs>
                    preferencesProvider,
            Provider<com.cynemex.yypassenger.data.ad.AdRepository>
                    orderRepoProvider) {
        return new LaunchAdActivity_MembersInjector(preferencesProvider, orderRepoProvider);
    }

    @Override
    public void injectMembers(LaunchAdActivity instance) {
        // A null activity is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        instance.preferences = preferencesProvider.get();
        instance.adRepo = orderRepoProvider.get();
    }
}
