package com.cynemex.yypassenger.common;

import android.content.Context;

/**
 * Copies the context from its provider into an SslFactory instance.
 */
public final class SslFactoryMembersInjector implements a.a_2<SslFactory> {
  private final javax.a.a_2<Context> contextProvider;

  public SslFactoryMembersInjector(javax.a.a_2<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static a.a_2<SslFactory> create(javax.a.a_2<Context> contextProvider) {
    return new SslFactoryMembersInjector(contextProvider);
  }

  @Override
  public void a(SslFactory instance) {
    // Rejects null explicitly so a bad call fails here instead of leaving the field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched from the provider on every injection.
    instance.context = contextProvider.b();
  }
}
