/*
 * Loads coupons from the WalletRepository one page at a time, turns each entry into a CouponVO and
 * passes the list to the view. page holds the number of the next page for load-more, and a
 * first-page load resets it. Both requests are added to the subscriptions inherited from
 * BasePresenter. Errors go to handleError with the network error message.
 */
package com.cynemex.yypassenger.module.coupon;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.vo.CouponVO;

public class CouponPresenter extends BasePresenter {

    private WalletRepository repository;

    private CouponContract.View view;

    /**
     * The next page to request. It starts at 1, so a load-more that runs before any first-page
     * load asks for page 1.
     */
    private int page = 1;

    public CouponPresenter(CouponContract.View view, WalletRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        loadFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Always asks for page 1 and, once the request ends, sets the next page to 2, whatever was
     * loaded before.
     */
    public void loadFirstPage() {
        subscriptions.add(repository.getCoupons(1, null)
                .flatMapIterable(list -> list)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxSchedulers.debounce())
                .doOnUnsubscribe(() -> page = 2)
                .subscribe(couponVOS -> {
                    view.showCoupons(couponVOS);
                }, throwable -> handleError(throwable, R.string.network_error, view)));
    }

    /**
     * Requests the stored page number; it is increased once the page has been delivered.
     */
    public void loadNextPage() {
        // Reads page when the request is built, so two load-mores in quick succession both ask for
        // the same page.
        subscriptions.add(repository.getCoupons(page, null)
                .flatMapIterable(list -> list)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxSchedulers.debounce())
                .doOnNext(couponVOS -> page++)
                .subscribe(couponVOS -> {
                    view.appendCoupons(couponVOS);
                }, throwable -> handleError(throwable, R.string.network_error, view)));
    }
}
