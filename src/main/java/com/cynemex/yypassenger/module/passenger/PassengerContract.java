package com.cynemex.yypassenger.module.passenger;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

public interface PassengerContract {
    /**
     * Implemented by PassengerActivity: the riders of earlier orders, the logged-in passenger, and
     * closing once a rider or an emergency contact is saved.
     */
    interface View2 extends BaseView<Object> {

        void showPassengers(List<PassengerVO> passengers);

        /**
         * Adds a single row. showPassengers calls it for each rider it keeps.
         */
        void addPassenger(PassengerVO passenger);

        /**
         * Called once the rider or contact has been saved.
         */
        void close();
    }
}
