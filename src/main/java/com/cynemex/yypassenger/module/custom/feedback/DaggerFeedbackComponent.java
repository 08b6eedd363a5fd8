/*
 * Wires up the objects behind the feedback screen. The builder collects an AppComponent and a
 * FeedbackModule, initialize turns them into providers, and inject gives the fragment its user
 * repository and a presenter. build throws IllegalStateException if either input is missing, so
 * both with-calls must come before it. The providers are plain factories with no caching, so each
 * presenter request creates a fresh FeedbackPresenter and asks the AppComponent again for each
 * repository.
 */
package com.cynemex.yypassenger.module.custom.feedback;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<PassengerRepository> repositoryProvider;

  private Provider<OrderFlowManager> orderFlowManagerProvider;

  private MembersInjector<FeedbackPresenter> presenterMembersInjector;

  private Provider<FeedbackContract.View> provideViewProvider;

  private Provider<FeedbackRepository> provideRepositoryProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackFragment> fragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerFeedbackComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each repository provider keeps its own AppComponent reference and checks on every get that
    // the returned object is non-null, throwing NullPointerException otherwise.
    this.repositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The OrderFlowManager is taken from the AppComponent's getPaymentRepository method.
    this.orderFlowManagerProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters here: this injector needs both providers above, and the presenter factory
    // below needs this injector.
    presenterMembersInjector = PresenterMembersInjector.create(orderFlowManagerProvider, repositoryProvider);

    this.provideViewProvider = FeedbackModule_ProvideViewFactory.create(builder.feedbackModule);

    // The FeedbackRepository is obtained through getTripRepository on the AppComponent.
    this.provideRepositoryProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the injector with the view and repository providers; every get builds a new
    // presenter and then fills its base-class fields.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            presenterMembersInjector, provideViewProvider, provideRepositoryProvider);

    // Built last because it depends on the presenter provider.
    this.fragmentMembersInjector =
        FragmentMembersInjector.create(repositoryProvider, feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {  
    // Sets the fragment's inherited user repository and its presenter field; the fragment calls
    // this from onAttach.
    fragmentMembersInjector.injectMembers(feedbackFragment);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder withAppComponent(AppComponent appComponent) {  
      // Rejects null at once, so the checks in build only catch a with-call that was skipped.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder withFeedbackModule(FeedbackModule feedbackModule) {  
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public FeedbackComponent build() {  
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }
  }
}
