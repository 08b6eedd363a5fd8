/*
 * Builds the dependency graph for the order-cancel screen and uses it to fill in a CancelFragment.
 * The Builder collects a CancelModule and an AppComponent, and build() refuses to continue if
 * either is missing. The constructor then wires the providers in initialize(). Repository
 * providers read from the AppComponent. A members injector and the module's view feed the
 * CancelPresenter factory. The fragment injector combines the user repository provider with that
 * presenter provider. After construction, inject() is the only entry point.
 */
package com.cynemex.yypassenger.module.cancelorder;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCancelOrderComponent implements CancelOrderComponent {
	/**
	 * Each field is assigned once in initialize() and never reassigned. The anonymous repository
	 * factories ask the AppComponent on every get() rather than keeping the result.
	 */
	private Provider<PassengerRepository> userStoreProvider;

	private Provider<OrderFlowManager> apiServiceProvider;

	private MembersInjector<CancelPresenter> presenterFactory;

	private Provider<CancelContract.CancelView> contractProvider;

	private Provider<OrderRepository> orderRepositoryProvider;

	private Provider<CancelPresenter> presenterProvider;

	private MembersInjector<CancelFragment> fragmentMembersInjector;

	private DaggerCancelOrderComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {

		// Fetches the passenger repository from the parent AppComponent on each get(). A null
		// answer becomes a NullPointerException carrying the message below, so null never enters
		// the graph.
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

		// The OrderFlowManager comes from the AppComponent's getPaymentRepository() method and is
		// null-checked on each call.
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

		// Assigned before presenterProvider, which takes this injector as an argument; moving it
		// later would hand that factory a null injector.
		this.presenterFactory = CancelPresenter_MembersInjector.create(
				apiServiceProvider, userStoreProvider);

		this.contractProvider = CancelModule_ProvideViewFactory
				.create(builder.cancelOrderModule);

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

		// The presenter factory combines the members injector, the view supplied by CancelModule
		// and the order repository provider.
		this.presenterProvider = CancelPresenter_Factory.create(
				presenterFactory, contractProvider, orderRepositoryProvider);

		this.fragmentMembersInjector = CancelFragment_MembersInjector.create(
				userStoreProvider, presenterProvider);
	}

	@Override
	public void inject(CancelFragment cancelFragment) {
		// Every injection goes through the single fragment injector built in initialize().
		fragmentMembersInjector.injectMembers(cancelFragment);
	}

	public static final class Builder {
		private CancelModule cancelOrderModule;

		private AppComponent appComponent;

		private Builder() {}

		/**
		 * Both parts are required. The module is checked first, so when both are unset the
		 * IllegalStateException names CancelModule.
		 */
		public CancelOrderComponent build() {
			if (cancelOrderModule == null) {
				throw new IllegalStateException(
						CancelModule.class.getCanonicalName()
								+ " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName()
								+ " must be set");
			}
			return new DaggerCancelOrderComponent(this);
		}

		public Builder setAppComponent(AppComponent appComponent) {
			// Null is rejected here when the setter is called, so build() sees null only when a
			// setter was never called.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}

		public Builder setCancelOrderModule(CancelModule cancelOrderModule) {
			this.cancelOrderModule = Preconditions.checkNotNull(cancelOrderModule);
			return this;
		}
	}

}
