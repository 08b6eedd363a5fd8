/*
 * Loads one driver's detail and the first page of their evaluations as two separate Rx
 * subscriptions, converts each result to view objects and hands them to the activity. Neither
 * request waits for the other, so they may finish in either order. Failures of either go to
 * BasePresenter's handleError with the network error string. Both subscriptions join the inherited
 * subscriptions set.
 */
package com.cynemex.yypassenger.module.driverdetail;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.module.vo.DriverDetailVO;
import com.cynemex.yypassenger.module.vo.OrderEvaluationVO;

/**
 * Loads a driver's profile (driInfo) and the passengers' evaluations of them (driEvaluateList).
 */
public class DriverDetailPresenter extends BasePresenter {

    private final DriverDetailActivity view;
    private final OrderRepository repository;

    /**
     * The view is the activity itself; DriverDetailComponent sets the inherited repositories after
     * this constructor returns.
     */
    public DriverDetailPresenter(DriverDetailActivity view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /** The card and tag counts, then the first page of evaluations. */
    public void loadDriver(String driverUuid) {
        // Only this request drives the loading view: it shows on subscribe and hides on
        // unsubscribe, which covers completion, error and cancellation alike.
        subscriptions.add(repository.getDriverDetail(driverUuid)
                .map(DriverDetailVO::createFrom)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(view::showDriver, e -> handleError(e, R.string.network_error, view)));
        // Page 1 is requested; each entity is converted on its own, then toList regroups them so
        // the view gets one list once the source completes, empty if the source list was empty.
        subscriptions.add(repository.getEvaluations(driverUuid, 1)
                .flatMapIterable(list -> list)
                .map(OrderEvaluationVO::createFrom)
                .toList()
                .compose(RxSchedulers.debounce())
                .subscribe(view::showEvaluations, e -> handleError(e, R.string.network_error, view)));
    }
}
