/*
 * Creates a FeedbackPresenter on each get from the current view and repository providers, then
 * runs the members injector on it so its base-class fields are set before the caller gets it. A
 * null argument to the constructor trips its asserts only when assertions are enabled.
 */
package com.cynemex.yypassenger.module.custom.feedback;

import com.cynemex.yypassenger.data.feedback.FeedbackRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<FeedbackContract.View> viewProvider;

  private final Provider<FeedbackRepository> repositoryProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<FeedbackRepository> repositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackPresenter get() {  
    // The constructor arguments come first and field injection second; a presenter used before
    // injectMembers would not yet have its base repositories.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedbackPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<FeedbackRepository> repositoryProvider) {  
    return new FeedbackPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
