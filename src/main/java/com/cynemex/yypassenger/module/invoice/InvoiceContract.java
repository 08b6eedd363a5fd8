/*
 * Declares the view the invoice presenter drives: BaseView methods such as showLoadingView, plus
 * showWallet for the loaded wallet.
 */
package com.cynemex.yypassenger.module.invoice;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.WalletVO;

public interface InvoiceContract {

    interface View2 extends BaseView<Object> {

        void showWallet(WalletVO w);

    }

}
