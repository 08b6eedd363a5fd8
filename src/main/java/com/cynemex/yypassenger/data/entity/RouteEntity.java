package com.cynemex.yypassenger.data.entity;

import java.util.List;

/**
 * The passenger's trips: those under way and those done.
 */
public class RouteEntity {
    private List<OrderEntity> orderDoing;
    private List<OrderEntity> orderDone;

    public List<OrderEntity> getOrderDoing() {
        return orderDoing;
    }

    public List<OrderEntity> getOrderDone() {
        return orderDone;
    }

    public void setOrderDoing(List<OrderEntity> orderDoing) {
        this.orderDoing = orderDoing;
    }

    public void setOrderDone(List<OrderEntity> orderDone) {
        this.orderDone = orderDone;
    }
}
