/*
 * Declares the calls a presenter can make on the home controls view: switch the screen stage, fill
 * and select car-type tabs, react to a car-type change, show notices, an ad dialog and carpool
 * orders, and toggle the network-error tip.
 */
package com.cynemex.yypassenger.module.home.controls;

import com.cynemex.view.admanager.AdEntity;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;

import java.util.List;

public interface HomeControlsContract {
    interface View2 extends BaseView<Object> {
        void showState(HomeStage homeStage);

        void showNotices(List<AdFixedVO> adFixedVOList);

        void showCarTypes(CarType[] carTypes);

        void onCarTypeChanged(CarType carType);

        void showAdDialog(List<AdEntity> adList);

        void setNetworkErrorVisible(boolean isVisible);

        void showOrders(List<CarpoolOrderVO> carpoolOrderVOList);

        void selectCarType(CarType carType);
    }
}
