package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/**
 * Asks where a driver is (the detail screens post SocketEvent 301 with the order's driver uuid);
 * the server answers with a {@link GetDriverLocationResponseMessage}.
 */
public class GetDriverLocationMessage extends Message {

    private String driverUuid;

    /**
     * Both constructors fix the type to GET_LOCATION; this one leaves driverUuid null until it is
     * set.
     */
    public GetDriverLocationMessage() {
        super(Type.GET_LOCATION);
    }

    public GetDriverLocationMessage(String driverUuid) {
        super(Type.GET_LOCATION);
        this.driverUuid = driverUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }
}
