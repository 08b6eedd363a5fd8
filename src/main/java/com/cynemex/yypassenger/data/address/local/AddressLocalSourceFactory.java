/*
 * Builds an AddressLocalSource by passing a SharedPrefs from cacheProvider to its constructor,
 * then running the members injector on the new instance. The injector sets the cache field a
 * second time, taking another value from the provider, which is why each get() calls the provider
 * twice.
 */
package com.cynemex.yypassenger.data.address.local;

import com.cynemex.utils.SharedPrefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressLocalSourceFactory implements Factory<AddressLocalSource> {
  private final MembersInjector<AddressLocalSource> membersInjector;

  private final Provider<SharedPrefs> cacheProvider;

  public AddressLocalSourceFactory(MembersInjector<AddressLocalSource> membersInjector, Provider<SharedPrefs> cacheProvider) {  
    // These checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AddressLocalSource get() {  
    // Injection runs after construction, so the value from the injector replaces the one the
    // constructor set.
    return MembersInjectors.injectMembers(
        membersInjector, new AddressLocalSource(cacheProvider.get()));
  }

  public static Factory<AddressLocalSource> create(MembersInjector<AddressLocalSource> membersInjector, Provider<SharedPrefs> cacheProvider) {  
    return new AddressLocalSourceFactory(membersInjector, cacheProvider);
  }
}
