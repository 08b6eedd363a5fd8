/*
 * Dagger factory for LimitRemoteSource. It holds providers for the common, pay and config APIs and
 * asks each of them for its API only when get runs, passing all three to the constructor.
 */
package com.cynemex.yypassenger.data.limit.remote;

import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.ConfigApi;
import com.cynemex.yypassenger.api.PayApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds LimitRemoteSource from the three API providers.
 */
public final class LimitRemoteSourceFactory implements Factory<LimitRemoteSource> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<PayApi> payApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public LimitRemoteSourceFactory(
      Provider<CommonApi> commonApiProvider, Provider<PayApi> payApiProvider, Provider<ConfigApi> configApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.payApiProvider = payApiProvider;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public LimitRemoteSource get() {
    // The argument order must match the constructor: common, then pay, then config. Swapping two
    // providers of different API types would not compile, so only the order of the calls to the
    // providers is free to change.
    return new LimitRemoteSource(commonApiProvider.get(), payApiProvider.get(), configApiProvider.get());
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<LimitRemoteSource> create(
      Provider<CommonApi> commonApiProvider, Provider<PayApi> payApiProvider, Provider<ConfigApi> configApiProvider) {
    return new LimitRemoteSourceFactory(commonApiProvider, payApiProvider, configApiProvider);
  }
}
