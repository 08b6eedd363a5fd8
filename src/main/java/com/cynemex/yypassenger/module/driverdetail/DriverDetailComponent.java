package com.cynemex.yypassenger.module.driverdetail;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;

/**
 * Builds the driver profile's presenter from the app's graph and hands it to the activity, as the
 * Dagger components of the other screens do.
 */
final class DriverDetailComponent {

    /**
     * No instances; inject is the only entry point.
     */
    private DriverDetailComponent() {
    }

    /**
     * The presenter gets its constructor arguments and both inherited repositories before the
     * activity's field is set, so the activity never holds a half-filled presenter.
     */
    static void inject(DriverDetailActivity activity, AppComponent appComponent) {
        DriverDetailPresenter presenter = new DriverDetailPresenter(activity, appComponent.getOrderRepository());
        BasePresenterMembersInjector.injectDataRepository(presenter, appComponent::getPaymentRepository);
        BasePresenterMembersInjector.injectUserRepository(presenter, appComponent::getUserRepository);
        activity.presenter = presenter;
    }
}
