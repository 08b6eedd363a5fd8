/*
 * Declares the view the custom presenter drives, which receives the loaded list of custom items.
 */
package com.cynemex.yypassenger.module.custom;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.CustomVO;

import java.util.List;

public interface CustomContract {
    interface View2 extends BaseView<Object> {
        void showCustoms(List<CustomVO> customs);
    }
}
