/*
 * Declares the view side of the carpool home screen: the calls a presenter makes to show booking
 * time, site info, addresses, lines, passenger, car options, car types and cost, to switch between
 * the home and confirm steps, and to open an order's detail.
 */
package com.cynemex.yypassenger.module.home.carpool;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CarpoolInfoBySiteEntity;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarpoolLineVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

public interface CarpoolContract {

  interface View2 extends BaseView<Object> {

    void showTime(long booking);

    void showSiteInfo(CarpoolInfoBySiteEntity carpoolInfoBySiteEntity);

    void switchStep(HomeStage stage);

    void showAddress(AddressVO one);

    void showLine(CarpoolLineVO line);

    void showPassenger(PassengerVO p);

    void showCarOptions(String remark, List<String> options);

    void showCarTypes(List<CarTypeEntity> carTypes);

    void showPositions(int[] stepPosition);

    void updateLine(CarpoolLineVO line);

    /**
     * The latitude is a primitive and the longitude a boxed Double; the fragment hands both to the
     * confirm step's cost display.
     */
    void showLocation(double lat, Double lng);

    void openOrderDetail(String orderId);

    void setProgressVisible(boolean progressVisible);

    void resetConfirm();

    void showMessage(String cost);

    void setConfirmEnabled(boolean b);

    void selectCarType(int positionByCar);

    /**
     * The fragment implements this by marking the city as closed on the home step.
     */
    void resetHome();

    /**
     * The fragment implements this by showing the over-limit dialog on the confirm step.
     */
    void clearSelection();

    /**
     * Forgets the car levels shown on the confirm step, so the next list is shown and estimated
     * again.
     */
    void resetSelection();
  }
}
