/*
 * Supplies FlightNoActivity with its FeedbackRepository. create wraps a Provider, and
 * injectMembers, reached through the app component at the start of onCreate, writes one instance
 * into the activity's repository field.
 */
package com.cynemex.yypassenger.module.flightno;

import com.cynemex.yypassenger.data.feedback.FeedbackRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FlightNoActivityMembersInjector implements MembersInjector<FlightNoActivity> {
  private final Provider<FeedbackRepository> repositoryProvider;

  public FlightNoActivityMembersInjector(Provider<FeedbackRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FlightNoActivity> create(
      Provider<FeedbackRepository> repositoryProvider) {
    return new FlightNoActivityMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FlightNoActivity instance) {
    if (instance == null) {
      // A null activity fails at once with a clear message instead of failing at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
