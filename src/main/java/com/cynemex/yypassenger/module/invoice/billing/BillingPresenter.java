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
     * page is the next page to request. A successful first load sets it to 2, and each successful
     * next load moves it on by one.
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
        // Page 1 is requested explicitly, so a refresh ignores the current page. If it fails, page
        // keeps its old value.
        subscriptions.a(repository.getBillings(billingType, 1)
                .d(rowsBeen -> rowsBeen)
                .e(BillingVO::createFrom)
                .g()
                .a(RxSchedulers.debounce())
                .c(() -> page = 2)
                .a(ShowListAction.create(view),
                        throwable -> handleError(throwable, R.string.network_error, view)));
    }

    public void loadNextPage() {
        subscriptions.a(repository.getBillings(billingType, page)
                .d(rowsBeen -> rowsBeen)
                .e(BillingVO::createFrom)
                .g()
                .a(RxSchedulers.debounce())
                .c(() -> page++)
                .a(AppendListAction.create(view),
                        throwable -> handleError(throwable, R.string.network_error, view)));
    }

}
