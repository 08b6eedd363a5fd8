/*
 * Declares the order operations shared by the in-memory cache, OrderRepository, and the remote
 * repository that OrderRepository wraps. Every call except saveOrder and removeOrder returns an
 * RxJava 1 Observable, so its result reaches the caller through subscription. Those two are
 * synchronous, and they are how cached orders are written and dropped. OrderRepository chains
 * sources on getOrder, so a source's behaviour on a missing order decides whether the next source
 * is tried.
 */
package com.cynemex.yypassenger.data.order2;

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
import com.cynemex.yypassenger.data.params.OrderParam;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface OrderDataSource {

    Observable<HomeOrderEntity> getHomeOrder();

    Observable<RouteEntity> getRoute(int orderId);

    Observable<List<CarTypeEntity>> getCarTypes(CarType type);

    /**
     * On a miss, MemoryOrderDataSource completes without items rather than emitting null or an
     * error. OrderRepository concatenates sources and takes the first non-null order, so that
     * empty completion is what lets it fall through to the remote source.
     */
    Observable<OrderEntity> getOrder(CarType type, String orderId);

    Observable<List<ResourcesEntity>> getResources(CarType type, String origin, String destLongitude);

    Observable<CostEntity> estimateCost(CarType type, HashMap<String, Object> costParams);

    Observable<OrderEntity> createOrder(OrderParam param);

    Observable<String> updateLocation(String orderId, double longitude, double latitude);

    Observable<List<OrderEvaluationEntity>> getEvaluations(String code, int page);

    Observable<String> submitEvaluation(String code, int score, String content, String tags);

    Observable<String> queryPayResult(String code, String type);

    /**
     * Synchronous write called by SaveOrderAction during OrderRepository.getOrder;
     * MemoryOrderDataSource keys the entity by its uuid.
     */
    void saveOrder(OrderEntity data);

    /**
     * In MemoryOrderDataSource the id given here is matched against the uuid that saveOrder stored
     * the order under.
     */
    void removeOrder(String orderId);

    Observable<OrderEntity> getOrderDetail(CarType type, String code);

    Observable<CommentEntity> getComment(String code);

    Observable<String> autoCancel(String code, String reason);

    Observable<WaitEntity> getWaitInfo(CarType type, String code);

    Observable<CancelEntity> getCancelInfo(String code);

    Observable<String> confirmCancel(String code, String confirmCode);

    Observable<CostEntity> getCostDetail(CarType type, String code);

    Observable<WaitEntity> getWaitStatus(String code);

    Observable<String> addComplaint(String code, String complaint);


    Observable<DriverDetailEntity> getDriverDetail(String orderId);

    Observable<String> rateDriver(String orderId, String content);

    Observable<String> startTrip(String orderId, String code);

    Observable<WechatEntity> getWechatInfo(String orderId, String type);


    Observable<CostEntity> getCost(String orderId, String couponId);
}
