/*
 * Sets AMapManager's package-visible store field from a SharedPrefs provider, throwing a
 * NullPointerException when given a null instance.
 */
package com.cynemex.yypassenger.data.map;

import com.cynemex.utils.SharedPrefs;

public final class AMapManagerMembersInjector implements dagger.MembersInjector<AMapManager> {
    private final javax.inject.Provider<SharedPrefs> storeProvider;
    public AMapManagerMembersInjector(
    javax.inject.Provider<SharedPrefs> storeProvider) {
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }
    @Override
    public void injectMembers(AMapManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on each injection, so whether managers share one SharedPrefs depends
        // on its binding.
        instance.store = storeProvider.get();
    }
    public static dagger.MembersInjector<AMapManager> create(
    javax.inject.Provider<SharedPrefs> storeProvider) {
        return new AMapManagerMembersInjector(storeProvider);
    }

}
