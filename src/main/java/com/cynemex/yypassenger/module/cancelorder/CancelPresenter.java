/*
 * Loads and confirms the cancellation of one order for a CancelView. onStart requests the cancel
 * info for orderUuid and passes the converted CancelVO to the view; cancelOrder sends the
 * confirmation with a reason, then shows a toast and closes the page. Both requests show loading
 * while subscribed, hide it on unsubscribe, report failures through handleError with the network
 * error message, and are added to subscriptions. setOrderUuid must run before either request,
 * because both read the field.
 */
package com.cynemex.yypassenger.module.cancelorder;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.module.vo.CancelVO;

public class CancelPresenter extends BasePresenter {

    private CancelContract.CancelView view;
    private OrderRepository repository;

    /**
     * Null until setOrderUuid; the fragment sets it in onAttach, before onResume triggers onStart.
     */
    private String orderUuid;


    public CancelPresenter(CancelContract.CancelView view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        // onPause's onDestroy cleared active; starting again makes it active, so every resume
        // reloads the fee.
        active = true;

        subscriptions.add(repository.getCancelInfo(orderUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(entity -> {
                    view.showCancelInfo(CancelVO.createFrom(entity));
                }, throwable -> handleError(throwable, R.string.network_error, view)));

    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void cancelOrder(String reason) {
        // reason is the already resolved text that the fragment chose based on whether a fee
        // exists.
        subscriptions.add(repository.confirmCancel(orderUuid, reason)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> {
                    view.showLoadingView(true);
                }).doOnUnsubscribe(() -> {
                    view.showLoadingView(false);
                }).subscribe(response -> {
                    view.showToast(R.string.order_cancel_success);
                    view.closePage();
                }, throwable -> {
                    handleError(throwable, R.string.network_error, view);
                }));
    }
}
