/*
 * Loads the wallet for the wallet view. onStart requests it from the WalletRepository, converts
 * the result with WalletVO.createFrom and passes it to showWallet. Errors go to handleError with
 * the network error string.
 */
package com.cynemex.yypassenger.module.wallet;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.vo.WalletVO;

public class WalletPresenter extends BasePresenter {
    private WalletContract.View2 view;
    private WalletRepository apiService;

    public WalletPresenter(WalletContract.View2 view, WalletRepository apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    /**
     * Each call adds another subscription to the inherited subscriptions set; WalletFragment calls
     * this on every onResume.
     */
    @Override
    public void onStart() {
        // Load the wallet, showing the loading view while the request runs
        subscriptions.add(apiService.getWallet().compose(RxSchedulers.debounce()).map
                (WalletVO::createFrom).doOnSubscribe(() -> {
                    view.showLoadingView(false);
                })
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(walletVO -> {
                    view.showWallet(walletVO);
                }, throwable -> handleError(throwable, R.string
                        .network_error, view)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
