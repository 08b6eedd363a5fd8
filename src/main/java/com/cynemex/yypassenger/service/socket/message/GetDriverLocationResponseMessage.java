/*
 * Carries a driver's position as two doubles, tagged with the GET_LOCATION_RESPONSE type.
 */
package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/** Where the asked-for driver is. */
public class GetDriverLocationResponseMessage extends Message {

    private double lat;
    private double lng;

    /**
     * Sets only the type; lat and lng stay 0 until their setters are called.
     */
    public GetDriverLocationResponseMessage() {
        super(Type.GET_LOCATION_RESPONSE);
    }

    /**
     * Sets the type and the position together.
     */
    public GetDriverLocationResponseMessage(double lat, double lng) {
        super(Type.GET_LOCATION_RESPONSE);
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
