package com.cynemex.yypassenger.module.route;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.RouteVO;

public interface RouteContract {
    /**
     * showRoutes replaces the list with the first page; appendRoutes adds a later page.
     */
    interface View2 extends BaseView<Object> {
        void showRoutes(RouteVO vo);

        void appendRoutes(RouteVO vo);
    }
}
