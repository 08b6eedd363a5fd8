/*
 * Loads the wallet when started, converts it to a WalletVO and pushes it to the view, with a
 * loading indicator shown while the load runs. Each onStart adds a subscription to the inherited
 * subscriptions, and onDestroy defers to BasePresenter.
 */
package com.cynemex.yypassenger.module.invoice;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.vo.WalletVO;

public class InvoicePresenter extends BasePresenter {


    private InvoiceContract.View2 view;
    private final WalletRepository walletRepo;

    public InvoicePresenter(InvoiceContract.View2 view, WalletRepository walletRepo) {
        this.view = view;
        this.walletRepo = walletRepo;
    }

    @Override
    public void onStart() {

        // The chain runs getWallet, then the debounce scheduler transform, then
        // WalletVO.createFrom. Loading is turned on at subscribe and off at termination.
        // doOnTerminate fires on both completion and error, so the indicator is hidden before
        // either showWallet or handleError with R.string.network_error runs.
        subscriptions.add(walletRepo.getWallet()
                .compose(RxSchedulers.debounce())
                .map(WalletVO::createFrom)
                .doOnSubscribe(() -> {
                    view.showLoadingView(true);
                })
                .doOnTerminate(() -> view.showLoadingView(false))
                .subscribe(w -> {
                    view.showWallet(w);
                }, e -> handleError(e,R.string.network_error,view)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }






}
