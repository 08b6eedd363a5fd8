/*
 * Fetches the cost of an order, optionally with a coupon, and hands it to the cost detail view as
 * a CostVO. The request is added to the base presenter's subscriptions. The loading view is
 * switched when the request subscribes and when it terminates. Failures go to handleError with a
 * network error message.
 */
package com.cynemex.yypassenger.module.costdetail;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.module.vo.CostVO;

import rx.functions.Action0;
import rx.functions.Action1;

public class CostDetailPresenter extends BasePresenter {
    private CostDetailContract.CostDetailView view;
    private OrderRepository repository;

    public CostDetailPresenter(CostDetailContract.CostDetailView view, OrderRepository orderRepository) {
        this.view = view;
        this.repository = orderRepository;
    }

    @Override
    public void onStart() {
    }

    public void loadCost(String orderUuid, String couponUuid) {
        subscriptions.add(repository.getCost(orderUuid, couponUuid)
                .compose(RxSchedulers.<CostEntity>debounce())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingView(false);
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingView(false);
                    }
                })
                .subscribe(new Action1<CostEntity>() {
                    @Override
                    public void call(CostEntity entity) {
                        // The entity is converted to a view object before it reaches the view,
                        // which renders the total, the items and the trip type from it.
                        view.showCost(CostVO.createFrom(entity));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure showCost is not called; handleError receives the throwable,
                        // the network error string resource and the view.
                        handleError(throwable, R.string.network_error, view);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
