/*
 * Carries one position upload over the socket. The caller builds it with the nine-argument
 * constructor, sets uploadTime separately, and the JSON serializer reads the fields through the
 * getters. Parsing runs the other way, through the no-argument constructor and the setters, with
 * the type already fixed to SEND_LOCATION.
 */
package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/**
 * The passenger's position, sent every 10 s: the order it belongs to (if any), the trip code, the
 * position type (CKSCQ before boarding, CKSC boarding, CKXCZ riding, CKXC getting off), the distance
 * in km since the previous upload, and the fix itself.
 */
public class SendLocationMessage extends Message {

    private String orderUuid;
    private String tripCode;
    private String positionType;
    private double distance;
    private double lat;
    private double lng;
    private float bearing;
    private float speed;
    private double altitude;
    /**
     * Neither constructor sets this field, so it stays 0 until setUploadTime is called.
     */
    private long uploadTime;

    /**
     * Used when parsing: every field keeps its default (null, 0 or 0.0) until the setters fill it.
     */
    public SendLocationMessage() {
        super(Type.SEND_LOCATION);
    }

    /**
     * Takes every value except uploadTime, in field order, so the caller still has to call
     * setUploadTime before sending if the time should not be 0.
     */
    public SendLocationMessage(String orderUuid, String tripCode, String positionType, double distance,
                               double lat, double lng, float bearing, float speed, double altitude) {
        super(Type.SEND_LOCATION);
        this.orderUuid = orderUuid;
        this.tripCode = tripCode;
        this.positionType = positionType;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
        this.bearing = bearing;
        this.speed = speed;
        this.altitude = altitude;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getTripCode() {
        return tripCode;
    }

    public void setTripCode(String tripCode) {
        this.tripCode = tripCode;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     * The serializer reads this getter like every other one, so an unset time goes out as 0.
     */
    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
