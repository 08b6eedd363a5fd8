/*
 * Declares the wallet screen's view: a BaseView that can also display a loaded WalletVO.
 */
package com.cynemex.yypassenger.module.wallet;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.WalletVO;

public interface WalletContract {
    interface View2 extends BaseView<Object> {

        void showWallet(WalletVO walletVO);
    }
}
