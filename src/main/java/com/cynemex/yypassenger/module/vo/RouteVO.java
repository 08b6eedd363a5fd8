/*
 * Splits a RouteEntity's trips into unfinished and finished lists of OrderVO. createFrom walks
 * each entity list in order and converts every OrderEntity with OrderVO.createFrom, so each
 * display list keeps the same size and order as its source. The getters and setters then expose or
 * replace the two lists.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.RouteEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 描述：未完成行程/已完成行程 集合
 */
public class RouteVO {
    /**
     * Trips still in progress, converted from the entity's orderDoing list.
     */
    private List<OrderVO> orderDoing;
    /** 已完成的行程集合 */
    private List<OrderVO> orderDone;

    /**
     * Builds both lists before assigning them, so a fresh RouteVO always holds two new ArrayLists,
     * empty when the entity's lists are empty.
     */
    public static RouteVO createFrom(RouteEntity entity) {
        RouteVO vo = new RouteVO();
        List<OrderVO> orderDoingVO = new ArrayList<OrderVO>();
        List<OrderVO> orderDoneVO = new ArrayList<OrderVO>();
        // Converts by index, so the element at position i here matches the entity's element at
        // position i.
        for (int i = 0; i < entity.getOrderDoing().size(); i++) {
            OrderEntity order = entity.getOrderDoing().get(i);
            OrderVO orderVO = OrderVO.createFrom(order);
            orderDoingVO.add(orderVO);
        }
        for (int i = 0; i < entity.getOrderDone().size(); i++) {
            OrderEntity order = entity.getOrderDone().get(i);
            OrderVO orderVO = OrderVO.createFrom(order);
            orderDoneVO.add(orderVO);
        }
        vo.orderDoing = orderDoingVO;
        vo.orderDone = orderDoneVO;
        return vo;
    }

    public List<OrderVO> getOrderDoing() {
        return orderDoing;
    }

    public List<OrderVO> getOrderDone() {
        return orderDone;
    }

    public void setOrderDoing(List<OrderVO> orderDoing) {
        this.orderDoing = orderDoing;
    }

    public void setOrderDone(List<OrderVO> orderDone) {
        this.orderDone = orderDone;
    }
}
