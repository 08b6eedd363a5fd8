/*
 * Sets the package-private context field of an existing ContextBinder, using a value from a
 * Context provider. ContextBinderFactory runs it right after construction.
 */
package com.cynemex.yypassenger.data.context;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContextBinderMembersInjector implements MembersInjector<ContextBinder> {
  private final Provider<Context> contextProvider;

  public ContextBinderMembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ContextBinder instance) {  
    // A null instance causes a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static MembersInjector<ContextBinder> create(Provider<Context> contextProvider) {  
    return new ContextBinderMembersInjector(contextProvider);
  }
}
