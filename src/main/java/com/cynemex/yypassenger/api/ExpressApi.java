package com.cynemex.yypassenger.api;

import c.b.o;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

import java.util.HashMap;
import java.util.List;

/**
 * The map supplies the form fields, so the caller decides the keys.
 */
public interface ExpressApi {

    /**
     * 【估价接口】
     */
    @o(a = "express/order/valuation")
    @c.b.e
    rx.c_2<CostEntity> getValuation(@c.b.d HashMap<String,Object> params);

    /**
     * adCode limits the trip types to one area.
     */
    @o(a = "express/order/listTypeTime")
    @c.b.e
    rx.c_2<List<ResourcesEntity>> listTypeTimes(@c.b.c_2(a = "adCode") String adCode);

    /**
     * Prices a rental from one fare rule alone.
     */
    @o(a = "express/order/valuateRental")
    @c.b.e
    rx.c_2<CostEntity> valuateRental(@c.b.c_2(a = "fareRuleUuid") String fareRuleUuid);

    /**
     * 获取实时价格
     */
    @o(a = "token/express/order/getRealTimeFare")
    @c.b.e
    rx.c_2<WaitEntity> getRealTimeFare(@c.b.c_2(a = "orderUuid") String orderUuid);

}
