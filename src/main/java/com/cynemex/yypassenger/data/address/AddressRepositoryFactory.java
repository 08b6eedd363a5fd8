/*
 * Dagger factory that builds a new AddressRepositoryImpl each time get is called, taking one local
 * source, one remote source and one map manager from its providers. The asserts reject null
 * providers only when Java assertions are enabled.
 */
package com.cynemex.yypassenger.data.address;

import com.cynemex.yypassenger.data.address.local.AddressLocalSource;
import com.cynemex.yypassenger.data.address.remote.AddressRemoteSource;
import com.cynemex.yypassenger.data.map.AMapManager;

public final class AddressRepositoryFactory implements dagger.internal.Factory<AddressRepositoryImpl> {
  private final javax.inject.Provider<AddressLocalSource> localSourceProvider;

  private final javax.inject.Provider<AddressRemoteSource> remoteSourceProvider;

  /**
   * Supplies the AMapManager that AddressRepositoryImpl falls back on for the city name, using the
   * last known location.
   */
  private final javax.inject.Provider<AMapManager> locationRepositoryProvider;

  public AddressRepositoryFactory(
      javax.inject.Provider<AddressLocalSource> localSourceProvider,
      javax.inject.Provider<AddressRemoteSource> remoteSourceProvider,
      javax.inject.Provider<AMapManager> locationRepositoryProvider) {
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Nothing is cached here, so reuse of a repository depends on how the component wraps this
   * factory.
   */
  public AddressRepositoryImpl get() {
    return new AddressRepositoryImpl(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        locationRepositoryProvider.get());
  }

  public static dagger.internal.Factory<AddressRepositoryImpl> create(
      javax.inject.Provider<AddressLocalSource> localSourceProvider,
      javax.inject.Provider<AddressRemoteSource> remoteSourceProvider,
      javax.inject.Provider<AMapManager> locationRepositoryProvider) {
    return new AddressRepositoryFactory(
        localSourceProvider, remoteSourceProvider, locationRepositoryProvider);
  }
}
