/*
 * Fills a NeedHelpFragment's injected fields from three providers: the user repository through the
 * base fragment's injector, then the presenter and the user session.
 */
package com.cynemex.yypassenger.module.needhelp;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class NeedHelpFragment_MembersInjector implements MembersInjector<NeedHelpFragment> {
  /**
   * Always true after the static block, so the constructor's null assertions are skipped.
   */
  private static final boolean $assertionsOff;
  
  private final Provider<NeedHelpPresenter> presenterProvider;
  
  private final Provider<SharedPrefs> userSessionProvider;
  
  private final Provider<PassengerRepository> userRepositoryProvider;
  
  public NeedHelpFragment_MembersInjector(Provider<PassengerRepository> userRepositoryProvider, Provider<NeedHelpPresenter> presenterProvider, Provider<SharedPrefs> userSessionProvider) {
    if (!$assertionsOff && userRepositoryProvider == null)
      throw new AssertionError(); 
    this.userRepositoryProvider = userRepositoryProvider;
    if (!$assertionsOff && presenterProvider == null)
      throw new AssertionError(); 
    this.presenterProvider = presenterProvider;
    if (!$assertionsOff && userSessionProvider == null)
      throw new AssertionError(); 
    this.userSessionProvider = userSessionProvider;
  }
  
  /**
   * Static entry the component uses to build this injector.
   */
  public static MembersInjector<NeedHelpFragment> create(Provider<PassengerRepository> userRepositoryProvider, Provider<NeedHelpPresenter> presenterProvider, Provider<SharedPrefs> userSessionProvider) {
    return new NeedHelpFragment_MembersInjector(userRepositoryProvider, presenterProvider, userSessionProvider);
  }
  
  @Override
  public void injectMembers(NeedHelpFragment instance) {
    // A null fragment fails at once with a NullPointerException.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    // The base fragment's field is set by its own injector, which receives the provider rather
    // than an instance.
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, this.userRepositoryProvider);
    // Each injection calls get, so whether the fragment shares a presenter with earlier ones
    // depends on the provider passed in.
    instance.presenter = this.presenterProvider.get();
    instance.userSession = this.userSessionProvider.get();
  }
  
  static {
    $assertionsOff = true;
  }
}
