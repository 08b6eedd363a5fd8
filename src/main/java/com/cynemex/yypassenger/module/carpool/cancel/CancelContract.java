/*
 * Declares what the cancel presenter may ask of its screen: show the cancel rule text, plus close,
 * on top of the base view's loading and toast calls.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

import com.cynemex.yypassenger.common.base.BaseView;

public interface CancelContract {
    interface View2 extends BaseView<Object> {

        void showCancelRule(String cancelRule);

        void close();
    }
}
