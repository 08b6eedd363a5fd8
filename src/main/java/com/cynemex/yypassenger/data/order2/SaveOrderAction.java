/*
 * Adapts OrderDataSource.saveOrder to an RxJava Action1 so that OrderRepository.getOrder can cache
 * each remote order inside doOnNext.
 */
package com.cynemex.yypassenger.data.order2;

import com.cynemex.yypassenger.data.entity.OrderEntity;

import rx.functions.Action1;

final class SaveOrderAction implements Action1 {
    private final OrderDataSource orderDataSource;

    private SaveOrderAction(OrderDataSource orderDataSource) {
        this.orderDataSource = orderDataSource;
    }
    static Action1 create(OrderDataSource dataSource) {
        return new SaveOrderAction(dataSource);
    }

    @Override
    public void call(Object s) {
        // The raw Action1 receives an Object, so any item that is not an OrderEntity throws
        // ClassCastException here.
        orderDataSource.saveOrder((OrderEntity) s);
    }


}
