/*
 * Dagger members injector that fills SslFactory's context field from a Provider. create is the
 * factory entry point, and injectMembers does the assignment, throwing NullPointerException for a
 * null target.
 */
package com.cynemex.yypassenger.common;

import android.content.Context;

public final class SslFactoryMembersInjector implements dagger.MembersInjector<SslFactory> {
  private final javax.inject.Provider<Context> contextProvider;

  public SslFactoryMembersInjector(javax.inject.Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<SslFactory> create(javax.inject.Provider<Context> contextProvider) {
    return new SslFactoryMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SslFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a value on every injection, so whether the Context is shared depends
    // on that provider.
    instance.context = contextProvider.get();
  }
}
