/*
 * Declares View2, the calls a taxi home presenter makes on its screen: stage switching, address,
 * passenger and time display, booking mode, order detail and the two waiting dialogs.
 */
package com.cynemex.yypassenger.module.home.taxi;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

public interface TaxiContract {
    /**
     * HostContext implements this and is handed to TaxiHomePresenter's constructor through
     * TaxiViewModule.
     */
    interface View2 extends BaseView<Object> {

        void showTime(long bookingTime);

        void setPageState(HomeStage state);

        void setStartAddress(AddressVO vo);

        void setPassenger(PassengerVO passengerVO);

        void setOrderNo(String cityName);

        void setProgressVisible(boolean bookingMode);

        void resetHomeView();

        void openOrderDetail(String orderNo);

        void setWaitingTime(int waitingTime);

        void resetConfirmView();

        void showNoResponseDialog();

        void showNoDriverDialog();
    }
}
