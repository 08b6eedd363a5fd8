/*
 * Builds the object graph for the message screen. The Builder collects a MessageModule and an
 * AppComponent, and the constructor wires every provider once in initialize. Repositories are
 * fetched from the AppComponent on each get, and the view comes from the module. A fresh
 * MessagePresenter is built by its factory, which then fills in the presenter's base members.
 * inject gives a MessageFragment its user repository and a new presenter, so both Builder setters
 * must be called before build.
 */
package com.cynemex.yypassenger.module.message;

import dagger.internal.Preconditions;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMessageComponent implements MessageComponent {
  // Fixed at true, so every `!assertionsOff && ...` test in this class is false and its null
  // assertions never throw.
  private static final boolean assertionsOff = true;

  // Used by inject; it is assigned last in initialize because it needs the user repository and
  // presenter providers built before it.
  private dagger.MembersInjector<MessageFragment> injector;

  private javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private javax.inject.Provider<OrderFlowManager> configRepositoryProvider;

  private dagger.MembersInjector<MessagePresenter> presenterProvider;

  private javax.inject.Provider<MessageContract.View2> viewProvider;

  private javax.inject.Provider<AMapManager> messageRepositoryProvider;

  private javax.inject.Provider<WalletRepository> orderRepositoryProvider;

  private javax.inject.Provider<MessagePresenter> messagePresenterProvider;

  private DaggerMessageComponent(Builder builder) {
    // Never runs, because assertionsOff is true; build has already rejected a missing module or
    // app component.
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous factory reads builder.appComponent once, when it is created. On every get it
    // calls the matching AppComponent method and fails with a NullPointerException carrying this
    // message if that method returns null.
    this.userRepositoryProvider = new dagger.internal.Factory<PassengerRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      public PassengerRepository get() {
        PassengerRepository provided = Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
        return provided;
      }
    };

    this.configRepositoryProvider = new dagger.internal.Factory<OrderFlowManager>() {
      private final AppComponent appComponent = builder.appComponent;

      public OrderFlowManager get() {
        OrderFlowManager provided = Preconditions.checkNotNull(appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
        return provided;
      }
    };

    // Created before messagePresenterProvider, which takes it to fill the presenter's base fields
    // after the constructor runs.
    this.presenterProvider = MessagePresenter_MembersInjector.create(configRepositoryProvider, userRepositoryProvider);

    this.viewProvider = MessageModule_ProvideViewFactory.create(builder.messageModule);

    this.messageRepositoryProvider = new dagger.internal.Factory<AMapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      public AMapManager get() {
        AMapManager provided = Preconditions.checkNotNull(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
        return provided;
      }
    };

    this.orderRepositoryProvider = new dagger.internal.Factory<WalletRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      public WalletRepository get() {
        WalletRepository provided = Preconditions.checkNotNull(appComponent.getFlightRepository(), "Cannot return null from a non-@Nullable component method");
        return provided;
      }
    };

    // Not cached, so each get builds a new presenter and pulls the view and both repositories
    // again.
    this.messagePresenterProvider = MessagePresenter_Factory.create(presenterProvider, viewProvider, messageRepositoryProvider, orderRepositoryProvider);

    // Reuses userRepositoryProvider, so the fragment and its presenter take their user repository
    // from the same AppComponent method.
    this.injector = MessageFragment_MembersInjector.create(userRepositoryProvider, messagePresenterProvider);
  }

  @Override
  public void inject(MessageFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and a missing one is reported by class name; for example, an unset
     * module gives the MessageModule canonical name followed by "must be set".
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // Rejects null at once, so build's checks only catch a setter that was never called.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
