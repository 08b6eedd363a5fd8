package com.cynemex.yypassenger.module.home.special;

import android.support.annotation.StringRes;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.FlightNoVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

/**
 * Groups the contract between SpecialHomePresenter and HolderHost.
 */
public interface SpecialContract {
    /**
     * The special-car home view as SpecialHomePresenter drives it. HolderHost implements it and
     * passes the calls on to its holders.
     */
    interface PresenterActions extends BaseView<Object> {

        /**
         * HolderHost shows at most one of its three panels per stage.
         */
        void showStage(HomeStage stage);

        /**
         * A null origin means the location could not be resolved.
         */
        void showOrigin(AddressVO origin);

        /**
         * The airport picked as the origin of a pick-up (接机).
         */
        void showPickOrigin(AddressVO airport);

        void showDepartTime(long departTime);

        void setBookingMode(boolean booking);

        void showTransferMode();

        void showRentMode();

        /**
         * The car levels: on the confirm pager, or on the rent pager while renting.
         */
        void showList(List<CarTypeEntity> carTypes);

        /**
         * The rent packages of the chosen car level; with none the level is shown as not open.
         */
        void hideList(List<ResourcesEntity> resources);

        /**
         * Unlike the express view, there is no differFare.
         */
        void showCost(double actPaid, Double couponMoney);

        /**
         * Shows a message in place of the confirm panel's price (limits, failed estimates).
         */
        void showCostText(String message);

        /**
         * An estimate request started: the price is cleared and the loading dots run.
         */
        void clearState();

        /**
         * An estimate request ended: the loading dots stop.
         */
        void notifyLifecycle();

        void showPassenger(PassengerVO passenger);

        void showFlightNo(FlightNoVO flightNo);

        /**
         * Seconds already waited, from the order's countdown base up to 299.
         */
        void showWaitingTime(int seconds);

        /**
         * The waiting window ran out with no driver.
         */
        void onWaitingTimeout();

        /**
         * Back pressed while waiting: asks whether to stop waiting.
         */
        void showNoResponse();

        /**
         * Clears the confirm panel (price, passenger).
         */
        void resetView();

        /**
         * HolderHost opens it as a special-car order.
         */
        void openOrderDetail(String orderId);

        /**
         * HolderHost answers by resetting the home panel.
         */
        void showOutOfServiceArea();

        /**
         * Used for the generic estimate-failure text and the dialog button.
         */
        String getString(@StringRes int resId);
    }
}
