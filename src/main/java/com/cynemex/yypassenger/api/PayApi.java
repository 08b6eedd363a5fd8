package com.cynemex.yypassenger.api;

import c.b.o;

import com.cynemex.yypassenger.data.entity.LimitEntity;

/**
 * Relative paths resolve under the pay base the service is built with.
 */
public interface PayApi {

    /**
     * 系统配置接口
     */
    @o(a = "getSysConfig")
    rx.c_2<LimitEntity> getSystemConfig();

    /**
     * 移除支付缓存接口
     */
    @o(a = "order/removePayCache")
    @c.b.e
    rx.c_2<String> removePayCache(@c.b.c_2(a = "orderUuid") String orderUuid);

    /**
     * 支付回调处理
     *
     * @param orderUuid 订单uuid
     */
    @o(a = "pay/callback")
    @c.b.e
    rx.c_2<String> getPayCallback(@c.b.c_2(a = "orderUuid") String orderUuid);

    /**
     * 查询支付情况接口
     */
    @o(a = "checkPay")
    @c.b.e
    rx.c_2<String> checkPay(@c.b.c_2(a = "orderUuid") String orderUuid);

}
