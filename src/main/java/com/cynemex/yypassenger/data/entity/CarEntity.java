package com.cynemex.yypassenger.data.entity;

/**
 * A car near the passenger (map/around): its driver, CarType code, heading and position.
 */
public class CarEntity {
    private String driverUuid;
    private int type;
    private Float angle;
    private Coordinate coordinate;

    public String getDriverUuid() {
        return driverUuid;
    }

    public int getType() {
        return type;
    }

    public Float getAngle() {
        return angle;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * A car's position.
     */
    public static class Coordinate {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
