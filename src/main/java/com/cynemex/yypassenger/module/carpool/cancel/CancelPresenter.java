/*
 * Loads a carpool way to show its cancel rule, and cancels an order, using the way and order UUIDs
 * the fragment sets. Both requests show the loading view on subscribe and hide it on unsubscribe.
 * Both pass errors to handleError with the network error string and are added to subscriptions.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;

/**
 * Listens to user actions from the UI ({@link CancelFragment}), retrieves the data and updates the
 * UI as required.
 */
public class CancelPresenter extends BasePresenter {

    private final CancelContract.View2 view;
    private final CarpoolRepository carpoolRepository;

    /**
     * Both stay null until the fragment's onAttach sets them; onStart and cancelOrder read
     * whatever they hold at call time.
     */
    private String orderUuid;
    private String wayUuid;

    public CancelPresenter(CancelContract.View2 view
            , CarpoolRepository carpoolRepository) {
        this.view = view;
        this.carpoolRepository = carpoolRepository;
    }

    @Override
    public void onStart() {
        // active comes from BasePresenter; when it is false, nothing is loaded.
        if (active) {
            subscriptions.add(carpoolRepository.getWay(wayUuid)
                    .compose(RxSchedulers.debounce())
                    .doOnSubscribe(() -> view.showLoadingView(true))
                    .doOnUnsubscribe(DismissLoadingAction.create(view))
                    .subscribe(way -> view.showCancelRule(way.getCancelRule()),
                            e -> handleError(e, R.string.network_error, view)));
        }
    }


    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }

    /**
     * reason may be null, as the fragment passes it. On success a toast shows and the view closes;
     * the loading view is hidden on unsubscribe, whether the request succeeds or fails.
     */
    public void cancelOrder(String reason) {
        subscriptions.add(carpoolRepository.cancelOrder(orderUuid, reason)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(HideProgressAction.create(view))
                .subscribe(s -> {
                            view.showToast(R.string.order_cancel_success);
                            view.close();
                        },
                        e -> handleError(e, R.string.network_error, view)));
    }

}
