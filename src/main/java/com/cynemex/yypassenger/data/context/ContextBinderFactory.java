/*
 * Builds a ContextBinder by passing a BaseApi from contextProvider to its constructor, then
 * running the members injector, which sets the context field. The field named contextProvider
 * supplies the BaseApi, not the Context.
 */
package com.cynemex.yypassenger.data.context;

import com.cynemex.yypassenger.api.BaseApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ContextBinderFactory implements Factory<ContextBinder> {
  private final MembersInjector<ContextBinder> membersInjector;

  private final Provider<BaseApi> contextProvider;

  public ContextBinderFactory(MembersInjector<ContextBinder> membersInjector, Provider<BaseApi> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextBinder get() {  
    // The context field stays null until injectMembers returns, so the constructor cannot use it.
    return MembersInjectors.injectMembers(
        membersInjector, new ContextBinder(contextProvider.get()));
  }

  public static Factory<ContextBinder> create(MembersInjector<ContextBinder> membersInjector, Provider<BaseApi> contextProvider) {  
    return new ContextBinderFactory(membersInjector, contextProvider);
  }
}
