/*
 * Carries the car's position and the fare so far for one order, tagged with the
 * GET_LOCATION_ORDER_RESPONSE type.
 */
package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/** Where the order's car is and the trip's fare so far. */
public class GetOrderLocationResponseMessage extends Message {

    private double lat;
    private double lng;
    /**
     * The fare so far for the trip; this class does no rounding or currency handling.
     */
    private double totalFare;

    /**
     * Sets only the type; position and fare stay 0 until their setters are called.
     */
    public GetOrderLocationResponseMessage() {
        super(Type.GET_LOCATION_ORDER_RESPONSE);
    }

    /**
     * Sets the type and all three values at once.
     */
    public GetOrderLocationResponseMessage(double lat, double lng, double totalFare) {
        super(Type.GET_LOCATION_ORDER_RESPONSE);
        this.lat = lat;
        this.lng = lng;
        this.totalFare = totalFare;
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

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
