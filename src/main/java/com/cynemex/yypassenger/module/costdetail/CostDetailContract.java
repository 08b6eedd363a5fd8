package com.cynemex.yypassenger.module.costdetail;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.CostVO;

/**
 * What the cost-detail presenter asks of its screen.
 */
public interface CostDetailContract {

    /**
     * The presenter reaches its screen only through showCost and the BaseView methods.
     */
    interface CostDetailView extends BaseView<Object> {

        /** Shows an order's loaded cost: total, fare items and trip type. */
        void showCost(CostVO cost);
    }
}
