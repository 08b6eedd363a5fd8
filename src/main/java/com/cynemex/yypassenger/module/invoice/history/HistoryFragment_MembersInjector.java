/*
 * Fills a HistoryFragment's injected fields: first the inherited user repository through
 * AuthBaseFragmentMembersInjector, then presenter from presenterProvider.
 */
package com.cynemex.yypassenger.module.invoice.history;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class HistoryFragment_MembersInjector implements dagger.MembersInjector<HistoryFragment> {
  private final javax.inject.Provider<PassengerRepository> apiServiceProvider;
  private final javax.inject.Provider<HistoryPresenter> presenterProvider;

  public HistoryFragment_MembersInjector(
      javax.inject.Provider<PassengerRepository> apiServiceProvider,
      javax.inject.Provider<HistoryPresenter> presenterProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider shows up later,
    // when injectMembers uses it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<HistoryFragment> create(
      javax.inject.Provider<PassengerRepository> apiServiceProvider,
      javax.inject.Provider<HistoryPresenter> presenterProvider) {
    return new HistoryFragment_MembersInjector(apiServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // A null fragment throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, apiServiceProvider);
    // Each injection asks the provider again, and in this graph that builds a new
    // HistoryPresenter.
    instance.presenter = presenterProvider.get();
  }
}
