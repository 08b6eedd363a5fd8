package com.cynemex.yypassenger.data.map;

import com.cynemex.utils.SharedPrefs;

/**
 * Fills the package-visible store field of AMapManager. Each injection pulls a value from the
 * provider.
 */
public final class AMapManagerMembersInjector implements a.a_2<AMapManager> {
    private final javax.a.a_2<SharedPrefs> storeProvider;
    public AMapManagerMembersInjector(
    javax.a.a_2<SharedPrefs> storeProvider) {
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }
    @Override
    public void a(AMapManager instance) {
        // A null instance is rejected explicitly with a NullPointerException message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.store = storeProvider.b();
    }
    public static a.a_2<AMapManager> create(
    javax.a.a_2<SharedPrefs> storeProvider) {
        return new AMapManagerMembersInjector(storeProvider);
    }

}
