/*
 * Describes one car on the map: its position as a LatLng, its CarType, an id and an optional
 * heading angle. It is built either from a CarEntity or directly from a position, a type and an
 * id.
 */
package com.cynemex.yypassenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.entity.CarEntity;

public class CarVO {

    /**
     * Boxed, so it stays null when the three-argument constructor is used.
     */
    private Float angle;

    private String mCarId;

    private CarType mCarType;

    private LatLng mLatLng;

    public CarVO() {
    }

    public CarVO(LatLng latLng, CarType carType, String carId) {
        this.mLatLng = latLng;
        this.mCarType = carType;
        this.mCarId = carId;
    }

    public static CarVO createFrom(CarEntity carEntity) {
        CarVO carVO = new CarVO();
        carVO.angle = carEntity.getAngle();
        // The car id is taken from the driver's uuid, so cars are identified by their driver.
        carVO.mCarId = carEntity.getDriverUuid();
        // The entity must carry a coordinate; its latitude and longitude are copied into a new
        // LatLng.
        carVO.mLatLng = new LatLng(
                carEntity.getCoordinate().getLat(),
                carEntity.getCoordinate().getLng());
        carVO.mCarType = CarType.fromCode(carEntity.getType());
        return carVO;
    }

    public Float getAngle() {
        return angle;
    }

    public String getCarId() {
        return mCarId;
    }

    public CarType getCarType() {
        return mCarType;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public void setCarId(String carId) {
        mCarId = carId;
    }

    public void setCarType(CarType carType) {
        mCarType = carType;
    }

    public void setLatLng(LatLng latLng) {
        mLatLng = latLng;
    }
}
