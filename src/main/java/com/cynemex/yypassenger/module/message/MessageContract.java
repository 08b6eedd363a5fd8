/*
 * Declares the two callbacks a presenter uses to hand a view a first page of messages or a further
 * page.
 */
package com.cynemex.yypassenger.module.message;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.MessageVO;

import java.util.List;

public interface MessageContract {
    interface View2 extends BaseView<Object> {
        void showRefreshData(List<MessageVO> messageVOs);

        void showMoreData(List<MessageVO> messageVOs);
    }
}
