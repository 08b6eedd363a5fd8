package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/**
 * Asks where an order's car is and what the trip costs so far (SocketEvent 302 with the order and
 * its driver); the server answers with a {@link GetOrderLocationResponseMessage}.
 */
public class GetOrderLocationMessage extends Message {

    private String orderUuid;
    private String driverUuid;

    /**
     * Both constructors fix the type to GET_LOCATION_ORDER; this one leaves both uuids null.
     */
    public GetOrderLocationMessage() {
        super(Type.GET_LOCATION_ORDER);
    }

    public GetOrderLocationMessage(String orderUuid, String driverUuid) {
        super(Type.GET_LOCATION_ORDER);
        this.orderUuid = orderUuid;
        this.driverUuid = driverUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }
}
