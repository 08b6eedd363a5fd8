/*
 * Builds the object graph for the wallet screen and injects a WalletFragment. initialize wires
 * providers in dependency order. Three anonymous factories pull a PassengerRepository, an
 * OrderFlowManager and a WalletRepository from the AppComponent, and the module supplies the view.
 * These feed the presenter's member injector, then the presenter factory, then the fragment
 * injector. No provider here caches, so every presenter request builds a new WalletPresenter.
 * Callers get a Builder, set both the module and the AppComponent, call build, then call inject.
 */
package com.cynemex.yypassenger.module.wallet;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletComponent implements WalletComponent {
  /**
   * Supplies the PassengerRepository returned by the AppComponent's getUserRepository; it is
   * shared by the presenter's member injection and the fragment's own.
   */
  private Provider<PassengerRepository> repositoryProvider;

  /**
   * Supplies the OrderFlowManager returned by the AppComponent's getPaymentRepository.
   */
  private Provider<OrderFlowManager> dataSourceProvider;

  private MembersInjector<WalletPresenter> presenterProvider;

  private Provider<WalletContract.View2> viewProvider;

  /**
   * Supplies the WalletRepository returned by the AppComponent's getFlightRepository; it becomes
   * the presenter's constructor argument.
   */
  private Provider<WalletRepository> apiProvider;

  private Provider<WalletPresenter> presenterFactoryProvider;

  private MembersInjector<WalletFragment> fragmentInjector;

  private DaggerWalletComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures a field's current value. Building a provider
   * before the ones it uses would pass null and trip the constructor assertions when assertions
   * are enabled.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider = new Factory<PassengerRepository>() {
      // The AppComponent reference is copied when the factory is built, so later calls on the same
      // Builder do not reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        PassengerRepository provided = appComponent.getUserRepository();
        // A null from the component fails here, at get time, instead of surfacing later inside the
        // presenter or fragment.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.dataSourceProvider = new Factory<OrderFlowManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderFlowManager get() {
        OrderFlowManager provided = appComponent.getPaymentRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Argument order follows the injector's constructor: the OrderFlowManager provider first, the
    // PassengerRepository provider second.
    this.presenterProvider = WalletPresenter_MembersInjector.create(dataSourceProvider, repositoryProvider);

    this.viewProvider = WalletModule_ProvideViewFactory.create(builder.walletModule);

    this.apiProvider = new Factory<WalletRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public WalletRepository get() {
        WalletRepository provided = appComponent.getFlightRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.presenterFactoryProvider = WalletPresenter_Factory.create(presenterProvider, viewProvider, apiProvider);

    this.fragmentInjector = WalletFragment_MembersInjector.create(repositoryProvider, presenterFactoryProvider);
  }

  /**
   * Sets the fragment's user repository and assigns it a newly built presenter; a null fragment is
   * rejected by the injector.
   */
  @Override
  public void inject(WalletFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WalletModule walletModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory, and a missing one fails with IllegalStateException naming its
     * type before any provider is created.
     */
    public WalletComponent build() {
      if (walletModule == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletComponent(this);
    }

    public Builder walletModule(WalletModule walletModule) {
      // Null is rejected at once by Preconditions.checkNotNull rather than at build time.
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
