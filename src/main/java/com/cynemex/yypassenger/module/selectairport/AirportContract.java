/*
 * Declares the two View2 callbacks the airport presenter drives: one receives the loaded limit
 * settings, the other the list of airport addresses to display.
 */
package com.cynemex.yypassenger.module.selectairport;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.LimitVO;

import java.util.List;

public interface AirportContract {
    interface View2 extends BaseView<Object> {
        void showLimit(LimitVO limit);

        void showAddresses(List<AddressVO> addresses);
    }
}
