/*
 * Fills a FeedbackFragment's injectable fields. The user repository inherited from
 * AuthBaseFragment is set through that class's injector, and the presenter field is set from the
 * presenter provider, which gives a new presenter on each call. A null fragment raises
 * NullPointerException before any field is set.
 */
package com.cynemex.yypassenger.module.custom.feedback;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<PassengerRepository> userRepositoryProvider;

  private final Provider<FeedbackPresenter> presenterProvider;

  public FragmentMembersInjector(
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<FeedbackPresenter> presenterProvider) {  
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<FeedbackPresenter> presenterProvider) {  
    return new FragmentMembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // Package access on presenter lets this injector write the field directly.
    instance.presenter = presenterProvider.get();
  }
}
