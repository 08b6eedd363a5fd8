/*
 * Wires the custom screen's objects: the Builder takes an AppComponent and a CustomModule, and
 * initialize turns them into providers that feed CustomPresenter and then CustomFragment. Shared
 * objects come from AppComponent accessors called on each get, and the view comes from the module.
 * inject hands the fragment to its members injector, which builds a new presenter on every call.
 */
package com.cynemex.yypassenger.module.custom;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomComponent implements CustomComponent {
  private Provider<PassengerRepository> passengerRepositoryProvider;
  private Provider<OrderFlowManager> orderFlowManagerProvider;
  private MembersInjector<CustomPresenter> customPresenterMembersInjector;
  private Provider<CustomContract.View2> viewProvider;
  private Provider<FeedbackRepository> feedbackRepositoryProvider;
  private Provider<CustomPresenter> customPresenterProvider;
  private Provider<SharedPrefs> sharedPrefsProvider;
  private MembersInjector<CustomFragment> customFragmentMembersInjector;

  /**
   * Private, so build is the only way in, and build has already checked both inputs.
   */
  private DaggerCustomComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies appComponent once here and calls its accessor on every get. It
    // throws a NullPointerException if the accessor returns null, and caches nothing.
    this.passengerRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Each provider is assigned before any factory or injector that takes it, because create
    // captures the field's value at that moment. For example, customPresenterProvider needs
    // customPresenterMembersInjector, viewProvider and feedbackRepositoryProvider already set, or
    // it would hold nulls.
    this.customPresenterMembersInjector =
        CustomPresenter_MembersInjector.create(
            orderFlowManagerProvider, passengerRepositoryProvider);

    this.viewProvider = CustomModule_ProvideViewFactory.create(builder.customModule);

    this.feedbackRepositoryProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.customPresenterProvider =
        CustomPresenter_Factory.create(
            customPresenterMembersInjector, viewProvider, feedbackRepositoryProvider);

    this.sharedPrefsProvider =
        new Factory<SharedPrefs>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPrefs get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The fragment's passenger repository provider is the same one the presenter injector uses, so
    // both resolve through getUserRepository.
    this.customFragmentMembersInjector =
        CustomFragment_MembersInjector.create(
            passengerRepositoryProvider, customPresenterProvider, sharedPrefsProvider);
  }

  @Override
  public void inject(CustomFragment fragment) {
    customFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CustomModule customModule;
    private AppComponent appComponent;

    private Builder() {}

    public CustomComponent build() {
      // Both setters must be called before build; a missing one fails here with an
      // IllegalStateException naming its class. Passing null to a setter fails earlier with a
      // NullPointerException.
      if (customModule == null) {
        throw new IllegalStateException(CustomModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomComponent(this);
    }

    public Builder customModule(CustomModule customModule) {
      this.customModule = Preconditions.checkNotNull(customModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
