/*
 * Turns the server's orderFlag and orderStatus codes into one display status with a Chinese label
 * via toString.
 */
package com.cynemex.yypassenger.cartype;

/**
 * 订单的纯粹状态，仅由“orderFlag”及“orderStatus”决定，没有将“是否已评价”“是否已支付”等加入
 */
public enum OrderStatus {
    PAYING("待支付"),
    APPOINTMENT("预约中"),
    ARRANGED("待安排"),
    SET_OUT("待出发"),
    ON_GOING("行程中"),
    EVALUATE("待评价"),
    COMPLETED("已完成"),
    CANCELED("已取消");


    public static OrderStatus fromStatusCodes(int orderFlag, int orderStatus) {

        // A flag of 1 wins over any status code: fromStatusCodes(1, 500) yields CANCELED, not
        // ON_GOING.
        if (orderFlag == 1)
            return CANCELED;

        switch (orderStatus) {
            case 100:// 订单开始
                return PAYING;
            case 200:// 订单创建完毕
                return APPOINTMENT;
            case 300:// 订单安排中
                return ARRANGED;
            case 400:// 等待司机出发
                return SET_OUT;
            case 500:// 订单行程中
                return ON_GOING;
            case 700:// 订单完成
                return COMPLETED;
            // Both 600 and 610 map to EVALUATE, so fromStatusCodes(0, 610) yields EVALUATE;
            // unlisted codes such as 0 or 650 yield null.
            case 600: // 行程结束
            case 610: // 订单已支付
                return EVALUATE;
            default:
                return null;
        }

    }

    private String label;
    OrderStatus(String label) {
        this.label = label;
    }


    @Override
    public String toString() {
        return label;
    }
}
