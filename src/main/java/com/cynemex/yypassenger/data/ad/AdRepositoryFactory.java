package com.cynemex.yypassenger.data.ad;

import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.PayApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds AdRepository from the two API providers.
 */
public final class AdRepositoryFactory implements Factory<AdRepository> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<PayApi> payApiProvider;

  public AdRepositoryFactory(Provider<CommonApi> commonApiProvider, Provider<PayApi> payApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public AdRepository get() {
    return new AdRepository(commonApiProvider.get(), payApiProvider.get());
  }

  public static Factory<AdRepository> create(Provider<CommonApi> commonApiProvider, Provider<PayApi> payApiProvider) {
    return new AdRepositoryFactory(commonApiProvider, payApiProvider);
  }
}
