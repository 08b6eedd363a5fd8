/*
 * Loads the trip list page by page from OrderRepository and sends each result to the view.
 * currentPage keeps the number of the next page to ask for.
 */
package com.cynemex.yypassenger.module.route;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.module.vo.RouteVO;

public class RoutePresenter extends BasePresenter {

    private RouteContract.View2 view;
    private OrderRepository repository;

    /**
     * Next page number for loadNextPage. Page 1 is fetched only by loadFirstPage.
     */
    private int currentPage = 1;

    public RoutePresenter(RouteContract.View2 view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Nothing to start here: loading is triggered by the view's refresh and load-more.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Always asks for page 1. When that subscription is unsubscribed, the counter is set to 2, so
     * the following load-more requests page 2.
     */
    public void loadFirstPage() {
        subscriptions.add(
                repository.getRoute(1)
                        .compose(RxSchedulers.debounce())
                        .doOnUnsubscribe(() -> currentPage = 2)
                        .subscribe(entity -> view.showRoutes(RouteVO.createFrom(entity)),
                                throwable -> handleError(throwable, R.string.network_error, this.view))
        );
    }

    /**
     * Requests currentPage and raises it by one for each page received, for example from 2 to 3. A
     * failed request leaves the counter as it was, so the same page is asked for next time. Errors
     * go to handleError with the network error text.
     */
    public void loadNextPage() {
        subscriptions.add(
                repository.getRoute(currentPage)
                        .compose(RxSchedulers.debounce())
                        .doOnNext(entity -> currentPage++)
                        .subscribe(entity -> view.appendRoutes(RouteVO.createFrom(entity)),
                                throwable -> handleError(throwable, R.string.network_error, this.view))
        );
    }
}
