/*
 * Assigns the package-private cache field of an AddressLocalSource that already exists, using a
 * value from the SharedPrefs provider. AddressLocalSourceFactory calls it right after it builds an
 * instance.
 */
package com.cynemex.yypassenger.data.address.local;

import com.cynemex.utils.SharedPrefs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressLocalSourceMembersInjector implements MembersInjector<AddressLocalSource> {
  private final Provider<SharedPrefs> cacheProvider;

  public AddressLocalSourceMembersInjector(Provider<SharedPrefs> cacheProvider) {  
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(AddressLocalSource instance) {  
    // A null instance is rejected before any value is taken from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cache = cacheProvider.get();
  }

  public static MembersInjector<AddressLocalSource> create(Provider<SharedPrefs> cacheProvider) {  
    return new AddressLocalSourceMembersInjector(cacheProvider);
  }
}
