package com.cynemex.yypassenger.module.needhelp;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.CommentVO;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.List;

public interface NeedHelpContract {

    /**
     * The view contract the presenter drives; showComplaintSubmitted is called on a successful
     * submit, with the submitted text.
     */
    interface NeedHelpView extends BaseView<Object> {

        void showComplaintStatus(CommentVO comment);

        void showTags(List<TagVO> tags);

        void showComplaintSubmitted(String orderContents);
    }
}
