/*
 * Dagger factory that turns a local and a remote source into a LimitRepository. The two providers
 * are kept from construction and are only asked for their sources when get runs.
 */
package com.cynemex.yypassenger.data.limit;

import com.cynemex.yypassenger.data.limit.local.LimitLocalSource;
import com.cynemex.yypassenger.data.limit.remote.LimitRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds LimitRepository from its local and remote source providers.
 */
public final class LimitRepositoryFactory implements Factory<LimitRepository> {
  private final Provider<LimitLocalSource> localSourceProvider;

  private final Provider<LimitRemoteSource> remoteSourceProvider;

  public LimitRepositoryFactory(
      Provider<LimitLocalSource> localSourceProvider, Provider<LimitRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public LimitRepository get() {
    // Both providers are asked on every call, so each call builds a new repository. Whether the
    // two sources are shared between repositories depends on the providers passed in.
    return new LimitRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<LimitRepository> create(
      Provider<LimitLocalSource> localSourceProvider, Provider<LimitRemoteSource> remoteSourceProvider) {
    return new LimitRepositoryFactory(localSourceProvider, remoteSourceProvider);
  }
}
