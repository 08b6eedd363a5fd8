/*
 * Wires the change-address screen's dependencies. The Builder needs a ChangeAddressModule, which
 * carries the fragment as the view, and the AppComponent, which supplies the repositories.
 * initialize chains the providers so that inject fills a fragment with a newly built presenter:
 * inject calls the fragment members injector, which calls the presenter provider, which runs the
 * presenter constructor with the view from the module and then the presenter members injector.
 * Nothing is cached here: the AppComponent getters are called on every get, and each get builds a
 * new presenter.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.setting.changeaddress.ChangeAddressContract.ChangeAddressView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeAddressComponent implements ChangeAddressComponent {
  private Provider<PassengerRepository> getUserRepositoryProvider;
  private Provider<OrderFlowManager> getPaymentRepositoryProvider;
  private MembersInjector<ChangeAddressPresenter> changeAddressPresenterMembersInjector;
  private Provider<ChangeAddressView> provideViewProvider;
  private Provider<AddressRepositoryImpl> getDataRepositoryProvider;
  private Provider<ChangeAddressPresenter> changeAddressPresenterProvider;
  private MembersInjector<ChangeAddressFragment> changeAddressFragmentMembersInjector;
  private DaggerChangeAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Order matters because each create call receives the provider objects as they are at that
   * moment, so a field must be assigned before it is passed on. For example,
   * changeAddressPresenterProvider must exist before changeAddressFragmentMembersInjector is
   * created, or the injector would hold null.
   */
  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider =
        new Factory<PassengerRepository>() {
          // The AppComponent is captured from the builder once; get then calls the component
          // getter each time and throws a NullPointerException if it returns null.
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public PassengerRepository get() {  return Preconditions.checkNotNull(
              appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");}};
    this.getPaymentRepositoryProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public OrderFlowManager get() {  return Preconditions.checkNotNull(
              appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");}};
    // The payment repository is passed as settingsSourceProvider and ends up in the presenter's
    // data repository field.
    this.changeAddressPresenterMembersInjector = ChangeAddressPresenterMembersInjector.create(
        getPaymentRepositoryProvider, getUserRepositoryProvider);
    this.provideViewProvider = ChangeAddressModuleProvideViewFactory.create(builder.module);
    this.getDataRepositoryProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;
          @Override
          public AddressRepositoryImpl get() {  return Preconditions.checkNotNull(
              appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method");}};
    this.changeAddressPresenterProvider = ChangeAddressPresenterFactory.create(
        changeAddressPresenterMembersInjector,
        provideViewProvider,
        getDataRepositoryProvider,
        getUserRepositoryProvider);
    this.changeAddressFragmentMembersInjector = ChangeAddressFragmentMembersInjector.create(
        getUserRepositoryProvider, changeAddressPresenterProvider);
  }
  @Override
  public void inject(ChangeAddressFragment fragment) {
    changeAddressFragmentMembersInjector.injectMembers(fragment);
  }
  public static final class Builder {
    private ChangeAddressModule module;
    private AppComponent appComponent;
    private Builder() {
    }
    public ChangeAddressComponent build() {
      // Both parts are required: a missing one fails here with IllegalStateException, while a null
      // passed to a setter fails earlier with NullPointerException.
      if (module == null) {
        throw new IllegalStateException(ChangeAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeAddressComponent(this);
    }
    public Builder module(ChangeAddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
