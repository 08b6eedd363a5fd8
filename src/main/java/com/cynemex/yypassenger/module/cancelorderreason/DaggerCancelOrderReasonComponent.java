/*
 * Builds the dependency graph for the cancel-reason screen and injects it into a
 * CancelOrderReasonFragment. The Builder requires a CancelOrderReasonModule and an AppComponent.
 * initialize() wraps four AppComponent lookups as providers and joins them with the module's view
 * into a presenter provider. It then hands that, together with the user repository provider, to
 * the fragment injector. Each inject() call runs that injector, which asks the presenter provider
 * for a presenter.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCancelOrderReasonComponent implements CancelOrderReasonComponent {
	/**
	 * Set once in initialize() and never reassigned afterwards.
	 */
	private Provider<PassengerRepository> userStoreProvider;
	
	private Provider<OrderFlowManager> apiServiceProvider;
	
	private MembersInjector<CancelOrderReasonPresenter> presenterFactory;
	
	private Provider<CancelOrderReasonContract.View2> contractProvider;
	
	private Provider<OrderRepository> orderRepositoryProvider;
	
	private Provider<FeedbackRepository> tagRepositoryProvider;
	
	private Provider<CancelOrderReasonPresenter> presenterProvider;
	
	private MembersInjector<CancelOrderReasonFragment> fragmentMembersInjector;
	
	private DaggerCancelOrderReasonComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	private void initialize(final Builder builder) {
		
		// Asks the AppComponent for the passenger repository on every get() and turns a null
		// answer into a NullPointerException with the message below.
		this.userStoreProvider = new Factory<PassengerRepository>() {
			private final AppComponent appComponent = builder.appComponent;
			
			public PassengerRepository userRepository() {
				return Preconditions.checkNotNull(
						appComponent.getUserRepository(),
						"Cannot return null from a non-@Nullable component method");
			}
			
			@Override
			public PassengerRepository get() {
                return userRepository();
            }
		};
		
		// Supplies the OrderFlowManager through getPaymentRepository(). Here it is used only by
		// the presenter members injector.
		this.apiServiceProvider = new Factory<OrderFlowManager>() {
			private final AppComponent appComponent = builder.appComponent;
			
			public OrderFlowManager orderFlowManager() {
				return Preconditions.checkNotNull(
						appComponent.getPaymentRepository(),
						"Cannot return null from a non-@Nullable component method");
			}
			
			@Override
			public OrderFlowManager get() {
                return orderFlowManager();
            }
		};
		
		// Must be assigned before presenterProvider, which takes it as an argument; moving it
		// later would pass null.
		this.presenterFactory = CancelOrderReasonPresenter_MembersInjector.create(
				apiServiceProvider, userStoreProvider);
		
		// Reads the builder's module field, which build() has already checked is non-null.
		this.contractProvider = CancelOrderReasonModule_ProvideViewFactory
				.create(builder.cancelOrderReasonModule);
		
		this.orderRepositoryProvider = new Factory<OrderRepository>() {
			private final AppComponent appComponent = builder.appComponent;
			
			public OrderRepository orderRepository() {
				return Preconditions.checkNotNull(
						appComponent.getOrderRepository(),
						"Cannot return null from a non-@Nullable component method");
			}
			
			@Override
			public OrderRepository get() {
                return orderRepository();
            }
		};
		
		// The FeedbackRepository comes from getTripRepository() on the AppComponent and is
		// null-checked on each get().
		this.tagRepositoryProvider = new Factory<FeedbackRepository>() {
			private final AppComponent appComponent = builder.appComponent;
			
			public FeedbackRepository feedbackRepository() {
				return Preconditions.checkNotNull(
						appComponent.getTripRepository(),
						"Cannot return null from a non-@Nullable component method");
			}
			
			@Override
			public FeedbackRepository get() {
                return feedbackRepository();
            }
		};
		
		// The argument order matches the presenter factory: injector, view, order repository, tag
		// repository.
		this.presenterProvider = CancelOrderReasonPresenter_Factory.create(
				presenterFactory, contractProvider, orderRepositoryProvider, tagRepositoryProvider);
		
		// userStoreProvider is shared with the presenter injector, so both read the same
		// AppComponent lookup.
		this.fragmentMembersInjector = CancelOrderReasonFragmentMembersInjector.create(
				userStoreProvider, presenterProvider);
	}
	
	@Override
	public void inject(CancelOrderReasonFragment cancelOrderReasonFragment) {
		// Each call goes through the fragment injector, which throws NullPointerException for a
		// null fragment.
		fragmentMembersInjector.injectMembers(cancelOrderReasonFragment);
	}
	
	public static final class Builder {
		private CancelOrderReasonModule cancelOrderReasonModule;
		
		private AppComponent appComponent;
		
		private Builder() {}
		
		/**
		 * The module is checked before the AppComponent, so when both are missing the exception
		 * names the module.
		 */
		public CancelOrderReasonComponent build() {
			if (cancelOrderReasonModule == null) {
				throw new IllegalStateException(
						CancelOrderReasonModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerCancelOrderReasonComponent(this);
		}
		
		public Builder setAppComponent(AppComponent appComponent) {
			// Rejects null right away, so build() only catches setters that were never called.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
		
		public Builder setCancelOrderReasonModule(CancelOrderReasonModule cancelOrderReasonModule) {
			this.cancelOrderReasonModule = Preconditions.checkNotNull(cancelOrderReasonModule);
			return this;
		}
	}
	
}
