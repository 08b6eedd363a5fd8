/*
 * Dagger members injector that takes a SharedPrefs from its provider and writes it into the cache
 * field of a LimitLocalSource built elsewhere.
 */
package com.cynemex.yypassenger.data.limit.local;

import com.cynemex.utils.SharedPrefs;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the package-private cache field of a constructed LimitLocalSource.
 */
public final class LimitLocalSourceMembersInjector implements MembersInjector<LimitLocalSource> {
  private final Provider<SharedPrefs> cacheProvider;

  public LimitLocalSourceMembersInjector(Provider<SharedPrefs> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(LimitLocalSource instance) {
    // A null instance fails fast here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so sharing one SharedPrefs depends on how
    // that provider was built.
    instance.cache = cacheProvider.get();
  }

  public static MembersInjector<LimitLocalSource> create(Provider<SharedPrefs> cacheProvider) {
    return new LimitLocalSourceMembersInjector(cacheProvider);
  }
}
