package com.cynemex.yypassenger.module.home.express;

import android.support.annotation.StringRes;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

/**
 * Holds the express home view type under the name ExpressHomePresenter and ExpressComponent use
 * for it. ExpressHost implements View and passes the calls on to its holders.
 */
public final class HomeControlsModule_ProvideViewFactory {

    /**
     * Only holds the nested View and is never instantiated.
     */
    private HomeControlsModule_ProvideViewFactory() {
    }

    public interface View extends BaseView<Object> {

        void showStage(HomeStage stage);

        /**
         * A null origin means the location could not be resolved.
         */
        void showOrigin(AddressVO origin);

        void showDepartTime(long departTime);

        void setBookingMode(boolean booking);

        void showRentMode();

        /**
         * The rental packages of the current city.
         */
        void showCarModels(List<ResourcesEntity> carModels);

        /**
         * differFare is part of the contract, but ExpressHost ignores it.
         */
        void showCost(double actPaid, Double couponMoney, Double differFare);

        /**
         * ExpressHost sends this to whichever of the home and confirm panels is visible.
         */
        void showCostLoading(boolean loading);

        void showPassenger(PassengerVO passenger);

        void showWaitingTime(int seconds);

        /**
         * The waiting window ran out with no driver.
         */
        void onWaitingTimeout();

        /**
         * Clears the confirm panel (price, passenger).
         */
        void resetView();

        /**
         * The order left the waiting stage: shows its detail.
         */
        void showNotice(String orderId);

        /**
         * ExpressHost answers by resetting the home panel.
         */
        void showOutOfServiceArea();

        /**
         * Back pressed while waiting: asks whether to stop waiting.
         */
        void fitMapBounds();

        /**
         * Lets the presenter read string resources through the view; ExpressHost gets it from
         * Fragment.
         */
        String getString(@StringRes int resId);
    }
}
