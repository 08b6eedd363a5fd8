/*
 * Serves order data by pairing an in-memory cache with a remote source, and checks login state
 * through PassengerRepository. getOrder reads the cache first and falls back to the remote source,
 * caching whatever the remote returns. removeOrder clears only the cached entry, and getHomeOrder
 * is skipped for logged-out users. Every other Observable-returning method passes its arguments to
 * the remote source unchanged, so those methods behave exactly as the remote source does.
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
import com.cynemex.yypassenger.data.order.memory.MemoryOrderDataSource;
import com.cynemex.yypassenger.data.params.OrderParam;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class OrderRepository implements OrderDataSource{

    /**
     * Declared as the interface but always a MemoryOrderDataSource, since the constructor only
     * accepts that type; it receives remote orders through SaveOrderAction.
     */
    private final OrderDataSource localSource;
    /**
     * The order3 OrderRepository, which must implement OrderDataSource for this assignment to
     * compile; every network-backed call is forwarded here.
     */
    private final OrderDataSource remoteSource;
    /**
     * Read only by getHomeOrder, to check login state.
     */
    private final PassengerRepository accountManager;
    /**
     * Called by OrderRepositoryFactory.get(), which pulls each argument from its Provider; the
     * concrete parameter types fix which cache and which remote implementation are used.
     */
    public OrderRepository(MemoryOrderDataSource localSource, com.cynemex.yypassenger.data.order3
            .OrderRepository remoteSource, PassengerRepository accountManager) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.accountManager = accountManager;
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        // Logged-out users get an Observable from Observable.empty() in place of a remote request, so
        // no home order is fetched without an account.
        if (!accountManager.isLoggedIn()) {
            return Observable.empty();
        }
        return remoteSource.getHomeOrder();
    }

    @Override
    public Observable<RouteEntity> getRoute(int orderId) {
        return remoteSource.getRoute(orderId);
    }

    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(CarType type) {
        return remoteSource.getCarTypes(type);
    }

    @Override
    public Observable<OrderEntity> getOrder(CarType type, String orderId) {
        // With MemoryOrderDataSource the map is read at this call, so this Observable already
        // holds either the cached order or nothing.
        final Observable<OrderEntity> diskData = localSource.getOrder(type,orderId);

        // orders fetched remotely are cached in the local source
        final Observable<OrderEntity> networkData = remoteSource.getOrder(type,orderId)
                .doOnNext(SaveOrderAction.create(localSource));

        // The first non-null order wins: the cached one when stored, otherwise the remote one, so
        // a caller receives at most one order. Remote results pass through SaveOrderAction
        // before this point, which means the store already holds the newer order by the time it is
        // emitted.
        return Observable.concat(diskData, networkData).takeFirst(entity -> entity != null);
    }

    @Override
    public Observable<List<ResourcesEntity>> getResources(CarType type, String origin,
                                                   String destLongitude) {
        return remoteSource.getResources(type,origin,destLongitude);
    }

    @Override
    public Observable<CostEntity> estimateCost(CarType type, HashMap<String, Object> costParams) {
        return remoteSource.estimateCost(type,costParams);
    }

    @Override
    public Observable<OrderEntity> createOrder(OrderParam param) {
        return remoteSource.createOrder(param);
    }

    @Override
    public Observable<String> updateLocation(String orderId, double longitude, double latitude) {
        return remoteSource.updateLocation(orderId,longitude,latitude);
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> getEvaluations(String code, int page) {
        return remoteSource.getEvaluations(code,page);
    }

    @Override
    public Observable<String> submitEvaluation(String code, int score, String content, String tags) {
        return remoteSource.submitEvaluation(code,score,content,tags);
    }

    @Override
    public Observable<String> queryPayResult(String code, String type) {
        return remoteSource.queryPayResult(code,type);
    }

    @Override
    public void saveOrder(OrderEntity data) {

    }

    @Override
    public void removeOrder(String orderId) {
        // Clears only the cached copy, so the next getOrder for this id misses the cache and
        // subscribes to the remote source again.
        localSource.removeOrder(orderId);
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(CarType type, String code) {
        return remoteSource.getOrderDetail(type,code);
    }

    @Override
    public Observable<CommentEntity> getComment(String code) {
        return remoteSource.getComment(code);
    }

    @Override
    public Observable<String> autoCancel(String code, String reason) {
        return remoteSource.autoCancel(code,reason);
    }

    @Override
    public Observable<WaitEntity> getWaitInfo(CarType type, String code) {
        return remoteSource.getWaitInfo(type,code);
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String code) {
        return remoteSource.getCancelInfo(code);
    }

    @Override
    public Observable<String> confirmCancel(String code, String confirmCode) {
        return remoteSource.confirmCancel(code,confirmCode);
    }

    @Override
    public Observable<CostEntity> getCostDetail(CarType type, String code) {
        return remoteSource.getCostDetail(type,code);
    }

    @Override
    public Observable<WaitEntity> getWaitStatus(String code) {
        return remoteSource.getWaitStatus(code);
    }

    @Override
    public Observable<String> addComplaint(String code, String complaint) {
        return remoteSource.addComplaint(code,complaint);
    }

    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String orderId) {
        return remoteSource.getDriverDetail(orderId);
    }

    @Override
    public Observable<String> rateDriver(String orderId, String content) {
        return remoteSource.rateDriver(orderId,content);
    }

    @Override
    public Observable<String> startTrip(String orderId, String code) {
        return remoteSource.startTrip(orderId,code);
    }

    @Override
    public Observable<WechatEntity> getWechatInfo(String orderId, String type) {
        return remoteSource.getWechatInfo(orderId,type);
    }

    @Override
    public Observable<CostEntity> getCost(String orderId, String couponId) {
        return remoteSource.getCost(orderId,couponId);
    }
}
