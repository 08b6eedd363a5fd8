package com.cynemex.yypassenger.module.carpool.selectline;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.CarpoolLineEntity;

import java.util.List;

public interface SelectLineContract {

    /**
     * The line picker: one entry per city, each holding that city's lines as its area list.
     */
    interface View2 extends BaseView<Object> {

        /**
         * Replaces the shown list; each entry is a city whose area list holds the lines.
         */
        void showLines(List<CarpoolLineEntity> lines);
    }
}
