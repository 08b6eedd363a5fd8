/*
 * Callbacks that SelectAddressPresenter drives on the address-picking screen. getServiceType is
 * read back to decide whether a chosen origin or destination needs a carpool area check.
 */
package com.cynemex.yypassenger.module.selectaddress;

import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.LimitVO;

import java.util.List;

public interface SelectAddressContract {
    interface View2 extends BaseView<Object> {

        void showCommonAddress(AddressVO addressVO);

        void showMessage(String message, boolean cancelable);

        /** The search box's own loading state. */
        void setLoading(boolean flag);

        void showAddressList(List<AddressVO> addressList);


        CarType getServiceType();

        /**
         * Receives null when the home address is empty or fails to load; showCommonAddress
         * likewise gets null for the company address.
         */
        void showAddress(AddressVO addressVO);

        void showLimit(LimitVO limitVO);

        void showAddressEntity(AddressEntity addressEntity);


    }
}
