/*
 * Declares the view callbacks the presenter drives: showList replaces the billing list and
 * appendList adds a further page.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.BillingVO;

import java.util.List;

public interface BillingContract {

    interface View2 extends BaseView<Object> {
        void showList(List<BillingVO> list);

        void appendList(List<BillingVO> list);
    }
}
