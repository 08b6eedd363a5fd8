/*
 * Declares what the feedback presenter may call on its view, along with the loading and error
 * calls from BaseView.
 */
package com.cynemex.yypassenger.module.custom.feedback;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.FeedbackVO;

import java.util.List;

/**
 * Description: 意见反馈
 */

public interface FeedbackContract {
    interface View extends BaseView<Object> {
        void showFeedbacks(List<FeedbackVO> feedbackVO);
        void onSubmitSuccess();
    }
}
