package com.cynemex.yypassenger.data.address;

import com.cynemex.yypassenger.data.address.local.AddressLocalSource;
import com.cynemex.yypassenger.data.address.remote.AddressRemoteSource;
import com.cynemex.yypassenger.data.map.AMapManager;

/**
 * Builds AddressRepositoryImpl from three providers.
 */
public final class AddressRepositoryFactory implements a.a.b_2<AddressRepositoryImpl> {
  private final javax.a.a_2<AddressLocalSource> localSourceProvider;

  private final javax.a.a_2<AddressRemoteSource> remoteSourceProvider;

  private final javax.a.a_2<AMapManager> locationRepositoryProvider;

  public AddressRepositoryFactory(
      javax.a.a_2<AddressLocalSource> localSourceProvider,
      javax.a.a_2<AddressRemoteSource> remoteSourceProvider,
      javax.a.a_2<AMapManager> locationRepositoryProvider) {
    // The asserts only run when assertions are enabled, so a null provider may otherwise surface
    // at get().
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * A new repository is created on each call, and each provider is queried again.
   */
  public AddressRepositoryImpl get() {
    return new AddressRepositoryImpl(
        localSourceProvider.b(),
        remoteSourceProvider.b(),
        locationRepositoryProvider.b());
  }

  @Override
  public AddressRepositoryImpl b() {
    return get();
  }

  public static a.a.b_2<AddressRepositoryImpl> create(
      javax.a.a_2<AddressLocalSource> localSourceProvider,
      javax.a.a_2<AddressRemoteSource> remoteSourceProvider,
      javax.a.a_2<AMapManager> locationRepositoryProvider) {
    return new AddressRepositoryFactory(
        localSourceProvider, remoteSourceProvider, locationRepositoryProvider);
  }
}
