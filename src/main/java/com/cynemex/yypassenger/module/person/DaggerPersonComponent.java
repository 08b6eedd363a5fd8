/*
 * Wires the person screen. The Builder collects an AppComponent and a PersonModule, and initialize
 * turns them into providers for the two repositories, the view and the presenter, and finally into
 * a members injector for PersonFragment. inject(fragment) runs that injector, which sets the
 * fragment's repository and presenter. Repositories are read from the app component on every
 * get(), and the view comes from the module.
 */
package com.cynemex.yypassenger.module.person;

import dagger.internal.Preconditions;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class DaggerPersonComponent implements PersonComponent {
  private javax.inject.Provider<OrderFlowManager> userRepositoryProvider;

  private javax.inject.Provider<PassengerRepository> passengerRepositoryProvider;

  private dagger.MembersInjector<PersonPresenter> presenterMembersInjector;

  private javax.inject.Provider<PersonView> presenterViewProvider;

  private javax.inject.Provider<PersonPresenter> presenterProvider;

  private dagger.MembersInjector<PersonFragment> fragmentMembersInjector;

  private DaggerPersonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each later field is built from providers set above it, so moving a
   * line above its inputs would pass a null provider.
   */
  private void initialize(final Builder builder) {
    // The PassengerRepository provider reads getUserRepository from the captured app component on
    // each get, and throws NullPointerException if that returns null.
    this.passengerRepositoryProvider =
        new dagger.internal.Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The OrderFlowManager provider reads getPaymentRepository in the same way, with the same null
    // check.
    this.userRepositoryProvider =
        new dagger.internal.Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter injector takes the OrderFlowManager provider first and the PassengerRepository
    // provider second.
    this.presenterMembersInjector =
        PersonMembersInjector.create(userRepositoryProvider, passengerRepositoryProvider);
    this.presenterViewProvider = PersonModule_ProvideViewFactory.create(builder.personModule);
    this.presenterProvider =
        PersonProvider.create(
            presenterMembersInjector, presenterViewProvider, passengerRepositoryProvider);
    // The fragment injector receives the presenter provider built just above, so each injection
    // asks it for a presenter.
    this.fragmentMembersInjector =
        PersonFragment_MembersInjector.create(passengerRepositoryProvider, presenterProvider);
  }

  @Override
  public void inject(PersonFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PersonModule personModule;

    private Builder() {}

    /**
     * Both fields are required. The module is checked first, so with neither set, the exception
     * names PersonModule.
     */
    public PersonComponent build() {
      if (personModule == null) {
        throw new IllegalStateException(
            PersonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException, rather than at build time.
     */
    public Builder personModule(PersonModule personModule) {
      this.personModule = Preconditions.checkNotNull(personModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
