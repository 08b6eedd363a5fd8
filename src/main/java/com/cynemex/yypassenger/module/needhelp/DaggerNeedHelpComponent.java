/*
 * Wires the need-help screen's dependencies from an application-wide component and a module
 * holding the view. The Builder must receive both before build. initialize then creates providers
 * that fetch repositories and shared preferences from the app component on each get, plus a
 * provider for the view, and from these a presenter provider. inject hands the fragment to a
 * members injector that fills its user repository, presenter and user session.
 */
package com.cynemex.yypassenger.module.needhelp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class DaggerNeedHelpComponent implements NeedHelpComponent {
  /**
   * Set true in the static block, so the builder null check in the constructor never runs;
   * Builder.build does the real checks.
   */
  private static final boolean $assertionsOff;
  
  private MembersInjector<NeedHelpFragment> fragmentInjector;
  
  private MembersInjector<NeedHelpPresenter> presenterFactory;
  
  private Provider<NeedHelpPresenter> presenterProvider;
  
  private Provider<FeedbackRepository> tagRepositoryProvider;
  
  private Provider<OrderRepository> commentRepositoryProvider;
  
  private Provider<SharedPrefs> userSessionProvider;
  
  private Provider<PassengerRepository> userRepositoryProvider;
  
  private Provider<OrderFlowManager> orderRepositoryProvider;
  
  private Provider<NeedHelpContract.NeedHelpView> viewProvider;
  
  private DaggerNeedHelpComponent(Builder builder) {
    if (!$assertionsOff && builder == null)
      throw new AssertionError(); 
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  private void initialize(final Builder builder) {
    // Each of these anonymous providers reads the app component captured from the builder and
    // calls it again on every get. If the component returns null, it throws NullPointerException
    // with the message shown.
    this.userRepositoryProvider = new Factory<PassengerRepository>() {
        private final AppComponent appComponent = builder.appComponentInstance;
        
        @Override
        public PassengerRepository get() {
          return Preconditions.checkNotNull(this.appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.orderRepositoryProvider = new Factory<OrderFlowManager>() {
        private final AppComponent appComponent = builder.appComponentInstance;
        
        @Override
        public OrderFlowManager get() {
          return Preconditions.checkNotNull(this.appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // presenterFactory must exist before presenterProvider is made below, and presenterProvider
    // before fragmentInjector; the order of these assignments follows those dependencies.
    this.presenterFactory = NeedHelp_MembersInjector.create(this.orderRepositoryProvider, this.userRepositoryProvider);
    this.viewProvider = NeedHelpModule_ProvideViewFactory.create(builder.moduleInstance);
    this.tagRepositoryProvider = new Factory<FeedbackRepository>() {
        private final AppComponent appComponent = builder.appComponentInstance;
        
        @Override
        public FeedbackRepository get() {
          return Preconditions.checkNotNull(this.appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.commentRepositoryProvider = new Factory<OrderRepository>() {
        private final AppComponent appComponent = builder.appComponentInstance;
        
        @Override
        public OrderRepository get() {
          return Preconditions.checkNotNull(this.appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Combines the presenter members injector, the module's view and the two repository providers;
    // the presenter's constructor takes the view and these two repositories.
    this.presenterProvider = NeedHelpPresenter_Factory.create(this.presenterFactory, this.viewProvider, this.tagRepositoryProvider, this.commentRepositoryProvider);
    this.userSessionProvider = new Factory<SharedPrefs>() {
        private final AppComponent appComponent = builder.appComponentInstance;
        
        @Override
        public SharedPrefs get() {
          return Preconditions.checkNotNull(this.appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The fragment injector gets the same user repository provider that the presenter members
    // injector uses.
    this.fragmentInjector = NeedHelpFragment_MembersInjector.create(this.userRepositoryProvider, this.presenterProvider, this.userSessionProvider);
  }
  
  @Override
  public void inject(NeedHelpFragment fragment) {
    // Fills the given fragment's fields; the fragment calls this from its onAttach.
    this.fragmentInjector.injectMembers(fragment);
  }
  
  static {
    $assertionsOff = true;
  }
  
  public static final class Builder {
    private AppComponent appComponentInstance;
    
    private NeedHelpModule moduleInstance;
    
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException.
      this.appComponentInstance = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    public Builder module(NeedHelpModule module) {
      this.moduleInstance = Preconditions.checkNotNull(module);
      return this;
    }
    
    public NeedHelpComponent build() {
      // Both checks run at build time, so a missing module or app component fails here with an
      // IllegalStateException naming the type, not later inside a provider.
      if (this.moduleInstance == null)
        throw new IllegalStateException(NeedHelpModule.class.getCanonicalName() + " must be set"); 
      if (this.appComponentInstance == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      return new DaggerNeedHelpComponent(this);
    }
    
    private Builder() {}
  }
}
