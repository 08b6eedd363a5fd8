/*
 * Implements OrderDataSource by passing each call to one of five API services and returning that
 * service's Observable unchanged. Most car-type-dependent calls pick the car-type service for
 * SPECIAL, the express service for EXPRESS, and return Observable.empty() for anything else, so
 * callers must handle completion without an item. getOrder is the only method that touches
 * instance state: it records an order code, a time and a cached request under the instance lock.
 */
package com.cynemex.yypassenger.data.order3;

import com.cynemex.yypassenger.api.CarTypeApi;
import com.cynemex.yypassenger.api.ExpressApi;
import com.cynemex.yypassenger.api.OrderApi;
import com.cynemex.yypassenger.api.OrderApi2;
import com.cynemex.yypassenger.api.PassengerApi;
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

import rx.Observable;

public class OrderRepository implements OrderDataSource {
    /**
     * Cache state written only inside getOrder: fill time in milliseconds, the order code it was
     * filled for, and the cached request.
     */
    private long cachedOrderTime;
    private String cachedOrderId;
    private Observable<OrderEntity> cachedOrder;

    public OrderRepository(
            final PassengerApi commonService,
            final OrderApi orderService,
            final CarTypeApi specialService,
            final ExpressApi expressService,
            final OrderApi2 orderCreator) {
        this.commonService = commonService;
        this.orderService = orderService;
        this.specialService = specialService;
        this.expressService = expressService;
        this.orderCreator = orderCreator;
    }

    private final PassengerApi commonService;
    private final OrderApi orderService;
    private final CarTypeApi specialService;
    private final ExpressApi expressService;
    private final OrderApi2 orderCreator;

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        return orderService.getStatus();
    }

    @Override
    public Observable<RouteEntity> getRoute(final int orderStatus) {
        return orderService.listRoutes(orderStatus);
    }

    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(final CarType carType) {
        // Only SPECIAL has a car type list; every other car type, null included, gets the
        // empty-result Observable from Observable.empty().
        if (carType == CarType.SPECIAL) {
            return specialService.getCarTypes();
        } else {
            return Observable.empty();
        }
    }

    @Override
    public Observable<OrderEntity> getOrder(final CarType carType, final String orderCode) {
        // Keeps a cached request for the order; the caller always gets a new request
        if (cachedOrder == null || cachedOrderTime + 3000 < System.currentTimeMillis() ||
                !orderCode.equals(cachedOrderId)) {
            // The inner null check runs under the instance lock so only one thread fills an empty
            // cache; a filled cache is left as it is here.
            synchronized (OrderRepository.this) {
                if (cachedOrder == null) {
                    cachedOrderTime = System.currentTimeMillis();
                    cachedOrderId = orderCode;
                    cachedOrder = orderService.getInfo(orderCode).cache();
                }
            }
        }
        return orderService.getInfo(orderCode);
    }

    @Override
    public Observable<List<ResourcesEntity>> getResources(final CarType carType, final String startAreaCode, final String endAreaCode) {
        // SPECIAL looks up by both area codes, EXPRESS by the start area only; any other car type
        // gets Observable.empty().
        if (carType == CarType.SPECIAL) {
            return specialService.listRentalResources(startAreaCode, endAreaCode);
        } else if (carType == CarType.EXPRESS) {
            return expressService.listTypeTimes(startAreaCode);
        } else {
            return Observable.empty();
        }
    }

    /**
     * params go to the chosen service as given; car types other than SPECIAL and EXPRESS get
     * Observable.empty().
     */
    @Override
    public Observable<CostEntity> estimateCost(final CarType carType, final HashMap<String, Object> params) {
        if (carType == CarType.SPECIAL) {
            return specialService.getValuation(params);
        } else if (carType == CarType.EXPRESS) {

            return expressService.getValuation(params);

        } else {
            return Observable.empty();
        }
    }

    @Override
    public Observable<OrderEntity> createOrder(final OrderParam orderParam) {
        return orderCreator.createOrder(orderParam);
    }

    @Override
    public Observable<String> updateLocation(final String orderCode, final double latitude, final double longitude) {
        // Sends the order code and coordinates through the passenger service's addAlarm call.
        return commonService.addAlarm(orderCode, latitude, longitude);
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> getEvaluations(final String orderCode, final int pageNo) {
        // pageNo is passed through unchanged; paging rules belong to the service.
        return commonService.listDriverEvaluations(orderCode, pageNo);

    }

    @Override
    public Observable<String> submitEvaluation(final String orderId, final int score, final String tags, final String opinion) {
        // addComment takes tags and opinion before score, so the argument order differs from this
        // method's parameters.
        return commonService.addComment(orderId, tags, opinion, score);
    }

    @Override
    public Observable<String> queryPayResult(final String orderCode, final String byType) {
        // The result comes from the order service's cancel call, with byType passed through.
        return orderService.cancel(orderCode, byType);
    }

    @Override
    public void saveOrder(final OrderEntity order) {
    }

    @Override
    public void removeOrder(final String orderCode) {
    }

    @Override
    public Observable<OrderEntity> getOrderDetail(CarType carType, String orderCode) {
        // The car type is sent as its code from CarType.toCode, alongside the order code, to
        // callAgain.
        return orderService.callAgain(CarType.toCode(carType), orderCode);
    }

    @Override
    public Observable<CommentEntity> getComment(String orderCode) {
        // Returns the comment entity that isComplain produces for the order.
        return orderService.isComplain(orderCode);
    }

    @Override
    public Observable<String> autoCancel(String orderCode, String content) {
        return orderService.autoCancel(orderCode, content);
    }

    @Override
    public Observable<WaitEntity> getWaitInfo(CarType carType, String orderCode) {
        // The wait info comes from a real-time fare call for SPECIAL or EXPRESS; other car types
        // get Observable.empty().
        if (carType == CarType.SPECIAL) {
            return specialService.getRealtimeFare(orderCode);
        } else if (carType == CarType.EXPRESS) {
            return expressService.getRealTimeFare(orderCode);
        } else {
            return Observable.empty();
        }
    }

    @Override
    public Observable<CancelEntity> getCancelInfo(String orderCode) {
        return orderService.getCancelDescription(orderCode);
    }

    @Override
    public Observable<String> confirmCancel(String orderCode, String description) {
        return orderService.confirmCancel(orderCode, description);
    }

    @Override
    public Observable<CostEntity> getCostDetail(CarType carType, String orderCode) {
        // SPECIAL and EXPRESS use different cost endpoints; other car types get Observable.empty().
        if (carType == CarType.SPECIAL) {
            return specialService.getRentalCost(orderCode);
        } else if (carType == CarType.EXPRESS) {
            return expressService.valuateRental(orderCode);
        } else {
            return Observable.empty();
        }
    }

    @Override
    public Observable<WaitEntity> getWaitStatus(String orderCode) {
        // Unlike getWaitInfo, this ignores car type and always asks the order service.
        return orderService.getWaitFare(orderCode);
    }

    @Override
    public Observable<String> addComplaint(String orderCode, String complaint) {
        return commonService.addComplaint(orderCode, complaint);
    }

    @Override
    public Observable<DriverDetailEntity> getDriverDetail(String orderCode) {
        return commonService.getDriverInfo(orderCode);
    }

    @Override
    public Observable<String> rateDriver(String orderCode, String rate) {
        // The rate string travels as the second argument of payWithWallet.
        return commonService.payWithWallet(orderCode, rate);
    }

    @Override
    public Observable<String> startTrip(String code, String ali) {
        // Returns the result of createAliPayTradeUrl for the code and the ali value.
        return commonService.createAliPayTradeUrl(code, ali);
    }

    @Override
    public Observable<WechatEntity> getWechatInfo(String code, String info) {
        // The third argument is a fixed string constant, not taken from the caller.
        return commonService.createWechatPayUrl(code, info, "192.168.1.1");
    }

    @Override
    public Observable<CostEntity> getCost(String code, String payType) {
        // getFareItems receives the code and pay type unchanged.
        return orderService.getFareItems(code,payType);
    }

}
