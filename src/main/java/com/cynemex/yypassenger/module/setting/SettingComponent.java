/*
 * Wires the settings screen. The builder collects an AppComponent and a ViewModule, and initialize
 * builds from them a chain of providers that ends in the injector for SettingFragment.
 * Repositories come from AppComponent getters and the view comes from ViewModule; these feed the
 * presenter factory, whose output the fragment injector assigns. Nothing here caches, so each
 * inject call builds a fresh SettingPresenter and each provider get() asks AppComponent again.
 */
package com.cynemex.yypassenger.module.setting;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingComponent implements SettingInjector {
  private Provider<PassengerRepository> userRepoProvider;

  private Provider<OrderFlowManager> appRepoProvider;

  private MembersInjector<SettingPresenter> presenterMembersInjector;

  private Provider<Contract.PersonView> viewProvider;

  private Provider<AddressRepositoryImpl> accountRepoProvider;

  private Provider<SettingPresenter> presenterProvider;

  private MembersInjector<SettingFragment> fragmentMembersInjector;

  /**
   * Reached only through Builder.build(), which has already checked both inputs.
   */
  private SettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the one that takes it as an argument, because the factories
   * store their arguments at creation and assert they are non-null.
   */
  private void initialize(final Builder builder) {
    // The anonymous factory reads builder.appComponent once, at creation, so later changes to the
    // builder do not affect this component.
    this.userRepoProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // getPaymentRepository() supplies the OrderFlowManager that the presenter injector uses for
    // the base presenter's data repository.
    this.appRepoProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        PresenterMembersInjector.create(appRepoProvider, userRepoProvider);

    this.viewProvider = ProvidePresenterFactory.create(builder.viewModule);

    // getDataRepository() returns the AddressRepositoryImpl that the presenter uses to clear saved
    // addresses.
    this.accountRepoProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        SettingPresenterFactory.create(
            presenterMembersInjector, viewProvider, userRepoProvider, accountRepoProvider);

    // The same userRepoProvider feeds both the presenter and the fragment's own base-class field,
    // but each get() calls AppComponent again.
    this.fragmentMembersInjector =
        SettingFragmentMembersInjector.create(userRepoProvider, presenterProvider);
  }

  @Override
  public void inject(SettingFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ViewModule viewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument throws here rather than at build time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    /**
     * Both inputs are required, and a missing one throws an IllegalStateException naming the
     * class, e.g. "...ViewModule must be set".
     */
    public SettingInjector build() {
      if (viewModule == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingComponent(this);
    }
  }
}
