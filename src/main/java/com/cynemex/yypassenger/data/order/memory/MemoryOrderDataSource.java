/*
 * Holds orders in a HashMap in memory and serves them back through the OrderDataSource contract,
 * acting as the cache that OrderRepository reads before going to the remote source. saveOrder
 * writes an order under its uuid, getOrder reads it back as an Observable, and removeOrder drops
 * it; these three are the only methods that touch the map. Each instance owns its own map, which
 * starts empty on construction, so orders are visible only to callers that share the same
 * instance.
 */
package com.cynemex.yypassenger.data.order.memory;

import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.entity.CancelEntity;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CommentEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.DriverDetailEntity;
import com.cynemex.yypassenger.data.entity.HomeOrderEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.OrderEvaluationEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.entity.RouteEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;
import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.data.order2.OrderDataSource;
import com.cynemex.yypassenger.data.params.OrderParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MemoryOrderDataSource implements OrderDataSource {

    /**
     * Keyed by OrderEntity.getUuid() on save but by the caller's orderId on lookup, so a saved
     * order is found only when those two strings are equal; a second save with the same uuid
     * replaces the first.
     */
    private Map<String, OrderEntity> orders;

    /**
     * Package-private, so instances are created by MemoryOrderDataSourceFactory or other code in
     * this package.
     */
    MemoryOrderDataSource() {
        orders = new HashMap<>();
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        return null;
    }

    @Override
    public Observable<RouteEntity> getRoute(int orderId) {
        return null;
    }

    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(CarType type) {
        return null;
    }

    @Override
    public Observable<OrderEntity> getOrder(CarType type, String orderId) {
        // Emits the stored order and completes, or completes with no items when the id is absent;
        // OrderRepository.getOrder relies on that empty completion to move on to the remote
        // source. The map is read when this method is called, not on subscribe, so an order saved
        // after the call but before subscription is not seen.
        return orders.containsKey(orderId) ?
          Observable.just(orders.get(orderId)): Observable.empty();
    }

    @Override
    public Observable<List<ResourcesEntity>> getResources(CarType type, String origin, String destLongitude) {
        return null;
    }

    @Override
    public Observable<CostEntity> estimateCost(CarType type, HashMap<String, Object> costParams) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createOrder(OrderParam param) {
        return null;
    }

    @Override
    public Observable<String> updateLocation(String orderId, double longitude, double latitude) {
        return null;
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> getEvaluations(String code, int page) {
        return null;
    }

    @Override
    public Observable<String> submitEvaluation(String code, int score, String content, String tags) {
        return null;
    }

    @Override
    public Observable<String> queryPayResult(String code, String type) {
        return null;
    }

    @Override
    public void saveOrder(OrderEntity data) {
        // Calls data.getUuid() before storing, so a null entity throws NullPointerException;
        // HashMap accepts a null uuid as a key.
        orders.put(data.getUuid(), data);
    }

    @Override
    public void removeOrder(String orderId) {
        // Removing an id that was never saved leaves the map unchanged.
        orders.remove(orderId);
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(CarType type, String code) {
        return null;
    }

    @Override
    public Observable<CommentEntity> getComment(String code) {
        return null;
    }

    @Override
    public Observable<String> autoCancel(String code, String reason) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getWaitInfo(CarType type, String code) {
        return null;
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String code) {
        return null;
    }

    @Override
    public Observable<String> confirmCancel(String code, String confirmCode) {
        return null;
    }

    @Override
    public Observable<CostEntity> getCostDetail(CarType type, String code) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getWaitStatus(String code) {
        return null;
    }

    @Override
    public Observable<String> addComplaint(String code, String complaint) {
        return null;
    }

    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String orderId) {
        return null;
    }

    @Override
    public Observable<String> rateDriver(String orderId, String content) {
        return null;
    }

    @Override
    public Observable<String> startTrip(String orderId, String code) {
        return null;
    }

    @Override
    public Observable<WechatEntity> getWechatInfo(String orderId, String type) {
        return null;
    }

    @Override
    public Observable<CostEntity> getCost(String orderId, String couponId) {
        return null;
    }
}
