/*
 * Builds a CustomPresenter from the view and feedback repository providers, then fills its
 * BasePresenter fields through the members injector. Nothing is cached here, so each get returns a
 * new presenter built from fresh provider results.
 */
package com.cynemex.yypassenger.module.custom;

import com.cynemex.yypassenger.data.feedback.FeedbackRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomPresenter_Factory implements Factory<CustomPresenter> {
  private final MembersInjector<CustomPresenter> membersInjector;
  private final Provider<CustomContract.View2> viewProvider;
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public CustomPresenter_Factory(
      MembersInjector<CustomPresenter> membersInjector,
      Provider<CustomContract.View2> viewProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert feedbackRepositoryProvider != null;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public CustomPresenter get() {
    // The constructor arguments are resolved first, then members are injected into the finished
    // instance, which injectMembers returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CustomPresenter(viewProvider.get(), feedbackRepositoryProvider.get()));
  }

  public static Factory<CustomPresenter> create(
      MembersInjector<CustomPresenter> membersInjector,
      Provider<CustomContract.View2> viewProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new CustomPresenter_Factory(membersInjector, viewProvider, feedbackRepositoryProvider);
  }
}
