/*
 * Declares what the change-address presenter may call on its view: show the home and company
 * addresses, and pass along the current city.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.AddressVO;

public interface ChangeAddressContract {
    interface ChangeAddressView extends BaseView<Object> {
        void showHomeAddress(AddressVO address);
        void showCompanyAddress(AddressVO address);
        void setCity(String city);
    }
}
