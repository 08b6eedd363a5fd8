package com.cynemex.yypassenger.module.invoice.billing;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.vo.BillingVO;

public class BillingPresenter extends BasePresenter {
    private final BillingContract.View2 view;
    private final WalletRepository repository;
    /**
     * page is the next page to request. A first load sets it to 2 once its subscription ends,
     * whether or not it succeeded, and each next load moves it on by one only once it completes.
     */
    private int page = 1;
    private int billingType;

    public BillingPresenter(BillingContract.View2 view, WalletRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {

    }

    public void setBillingType(int billingType) {
        this.billingType = billingType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadFirstPage() {
        // Page 1 is requested explicitly, so a refresh ignores the current page. Page is set to 2
        // when the subscription ends, even if the request failed.
        subscriptions.add(repository.getBillings(billingType, 1)
                .flatMapIterable(rowsBeen -> rowsBeen)
                .map(BillingVO::createFrom)
                .toList()
                .compose(RxSchedulers.debounce())
                .doOnUnsubscribe(() -> page = 2)
                .subscribe(ShowListAction.create(view),
                        throwable -> handleError(throwable, R.string.network_error, view)));
    }

    public void loadNextPage() {
        subscriptions.add(repository.getBillings(billingType, page)
                .flatMapIterable(rowsBeen -> rowsBeen)
                .map(BillingVO::createFrom)
                .toList()
                .compose(RxSchedulers.debounce())
                .doOnCompleted(() -> page++)
                .subscribe(AppendListAction.create(view),
                        throwable -> handleError(throwable, R.string.network_error, view)));
    }

}
