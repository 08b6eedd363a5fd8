/*
 * Declares the view side of the cancellation screen: the presenter pushes fee details into
 * showCancelInfo and ends the flow through closePage, with the remaining view calls coming from
 * BaseView.
 */
package com.cynemex.yypassenger.module.cancelorder;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.CancelVO;

/**
 * 取消订单契约
 */
public interface CancelContract {
    interface CancelView extends BaseView<Object>  {
        /**
         * 展示取消订单的相关费用信息
         */
        void showCancelInfo(CancelVO cancelVO);

        /**
         * 关闭取消订单的流程
         */
        void closePage();
    }

}
