package com.cynemex.yypassenger.module.passenger;

import com.cynemex.yypassenger.common.AppComponent;

/**
 * Builds the rider screen's presenter from the app's graph through PassengerPresenter_Factory and
 * its members injector, and hands it to the activity.
 */
final class PassengerComponent {

    private PassengerComponent() {
    }

    static void inject(PassengerActivity activity, AppComponent appComponent) {
        // get() runs once, so the activity holds one presenter for its whole life. The view
        // provider returns the activity itself.
        activity.presenter = PassengerPresenter_Factory.create(
                PassengerPresenter_MembersInjector.create(appComponent::getPaymentRepository, appComponent::getUserRepository),
                () -> activity, appComponent::getUserRepository, appComponent::getFlightRepository).get();
    }
}
