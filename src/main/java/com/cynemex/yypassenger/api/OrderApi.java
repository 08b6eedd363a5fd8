package com.cynemex.yypassenger.api;

import c.b.o;

import com.cynemex.yypassenger.data.entity.CancelEntity;
import com.cynemex.yypassenger.data.entity.CommentEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.HomeOrderEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.RouteEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

/**
 * Paths have no prefix, so the base URL given to the service supplies the whole route.
 */
public interface OrderApi {


    /**
     * 首页状态
     */
    @o(a = "status")
    rx.c_2<HomeOrderEntity> getStatus();

    /**
     * 行程列表
     *
     * @param nowPage 页码
     */
    @o(a = "list")
    @c.b.e
    rx.c_2<RouteEntity> listRoutes(@c.b.c_2(a = "nowPage") int nowPage);

    /**
     * 再次叫车
     *
     * @param typeTrip  类型
     * @param orderUuid 订单uuid
     */
    @o(a = "callAgain")
    @c.b.e
    rx.c_2<OrderEntity> callAgain(@c.b.c_2(a = "typeTrip") int typeTrip, @c.b.c_2(a = "orderUuid") String orderUuid);

    /**
     * 订单详情接口
     *
     * @param orderUuid 订单uuid
     */
    @o(a = "info")
    @c.b.e
    rx.c_2<OrderEntity> getInfo(@c.b.c_2(a = "orderUuid") String orderUuid);

    /**
     * 乘客取消订单接口
     *
     * @param orderUuid 订单uuid
     * @param cancelMsg 取消原因
     */
    @o(a = "cancel")
    @c.b.e
    rx.c_2<String> cancel(@c.b.c_2(a = "orderUuid") String orderUuid, @c.b.c_2(a = "cancelMsg") String cancelMsg);

    /**
     * 查询是否投诉
     *
     * @param orderUuid 订单uuid
     */
    @o(a = "isComplain")
    @c.b.e
    rx.c_2<CommentEntity> isComplain(@c.b.c_2(a = "orderUuid") String orderUuid);

    /**
     * 乘客自动取消订单
     */
    @o(a = "autoCancel")
    @c.b.e
    rx.c_2<String> autoCancel(@c.b.c_2(a = "orderUuid") String orderUuid, @c.b.c_2(a = "cancelMsg") String cancelMsg);

    /**
     * 获取取消文案接口
     */
    @o(a = "cancelDescription")
    @c.b.e
    rx.c_2<CancelEntity> getCancelDescription(@c.b.c_2(a = "orderUuid") String orderUuid);

    /**
     * 取消订单确认接口
     */
    @o(a = "confirmCancel")
    @c.b.e
    rx.c_2<String> confirmCancel(@c.b.c_2(a = "orderUuid") String orderUuid, @c.b.c_2(a = "cancelMsg") String cancelMsg);

    /**
     * 查询订单实时价格
     */
    @o(a = "waitFare")
    @c.b.e
    rx.c_2<WaitEntity> getWaitFare(@c.b.c_2(a = "orderUuid") String orderUuid);

    /**
     * 批量查询所有费用项
     */
    @o(a = "fareItems")
    @c.b.e
    rx.c_2<CostEntity> getFareItems(@c.b.c_2(a = "orderUuid") String orderUuid,@c.b.c_2(a = "couponUuid") String couponUuid);

}
