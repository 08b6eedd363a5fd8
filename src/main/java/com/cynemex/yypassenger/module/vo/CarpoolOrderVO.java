/*
 * Holds one carpool order for display: trip endpoints and cities, passenger counts, fare, coupon
 * and refund amounts, status codes, timings, and nested driver, passenger and evaluation objects.
 * createFrom serialises a CarpoolOrderEntity to JSON with fastjson and parses the result into this
 * class, so each field, including the nested objects, is filled from the same-named property. Most
 * getters return fields as stored. A few derive values: the CarType from typeTrip, LatLng pairs
 * from the coordinates, a relative departure time and one-decimal fare strings.
 */
package com.cynemex.yypassenger.module.vo;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.entity.CarpoolOrderEntity;

public class CarpoolOrderVO {

    /**
     * Boxed, so an order with no fare yet keeps null here. That lets getActualFareStr tell a
     * missing fare apart from a zero fare.
     */
    private Double actualFare;
    private String actualPasMob; // 实际乘车人手机
    private String actualPasNam; // 实际乘车人姓名
    private int actualPasNum; // 实际人数
    private int adjustFare;
    private int adultNum;
    /**
     * Public and without a getter or setter, so code reads and writes it directly.
     */
    public long arriveOrCloseTime;
    private String cancelReason; // 取消原因
    private String carLevelImageCode;
    private String carLevelName;
    private int childrenNum;
    private String closeReason; // 结束原因
    private int closeStatus;
    /**
     * Built from the nested comment object in the JSON when createFrom copies an entity; it stays
     * null when the entity has none.
     */
    private OrderEvaluationVO comment;
    private int countdown;
    private int couponFare;
    private String couponUuid;
    private long createTime;
    private long deparTime;
    private String destAddress;
    private String destCity;
    private String destDetailAddress;
    private double destLat;
    private double destLng;
    private DriverVO driver;
    private int infantNum;
    private int joinStatus;
    private String orderNo;
    private String originAddress;
    private String originCity;
    private String originCityUuid; // 原城市编号
    private String originDetailAddress;
    private double originLat;
    private double originLng;
    private PassengerVO passenger;
    private int payStatus;
    private int payType;
    private int planTrip; // 计划行程
    /**
     * Boxed like actualFare; getRefundMoney turns null into 0.0.
     */
    private Double refundMoney;
    private String remark;
    private String report; // 报备
    private String title;
    private Double totalFare;
    private int typeJoin;
    private int typeSelf;
    /**
     * Raw trip code: getTypeTrip returns it unchanged, while getCarType converts it.
     */
    private int typeTrip;
    private String uuid;
    private String wayUuid;

    public static CarpoolOrderVO createFrom(CarpoolOrderEntity entity) {
        if (entity == null) {
            // A null entity gives an order with null strings and objects and zero numbers. Its
            // boxed fares still read as 0.0 through their getters.
            return new CarpoolOrderVO();
        }
        // Nested objects such as driver, passenger and comment are built fresh from the JSON text,
        // so the result holds no instance taken from the entity.
        String entityString = JSON.toJSONString(entity);
        return JSON.parseObject(entityString, CarpoolOrderVO.class);
    }

    public Double getActualFare() {
        // Returns 0.0 when no fare is set, whereas getActualFareStr returns null in that case.
        return actualFare == null ? 0.0 : actualFare;
    }

    public String getActualFareStr() {
        // Returns null rather than "0.0" when unset, so callers must check before showing it.
        // Otherwise it uses one decimal: 23.4 stays "23.4" and 20 becomes "20.0".
        if (actualFare != null) {
            return String.format("%.01f", actualFare);
        }
        return null;
    }

    public String getActualPasMob() {
        return actualPasMob;
    }

    public String getActualPasNam() {
        return actualPasNam;
    }

    public int getActualPasNum() {
        return actualPasNum;
    }

    public int getAdjustFare() {
        return adjustFare;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCarLevelImageCode() {
        return carLevelImageCode;
    }

    public String getCarLevelName() {
        return carLevelName;
    }

    public CarType getCarType() {
        // Converted on each call from the stored integer code, so a later setTypeTrip changes the
        // result immediately.
        return CarType.fromCode(typeTrip);
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public OrderEvaluationVO getComment() {
        return comment;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getCouponFare() {
        return couponFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getDeparTimeStr() {
        // The text for the departure time comes entirely from TimeUtils.formatRelativeTime.
        return TimeUtils.formatRelativeTime(deparTime);
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    public double getDestLat() {
        return destLat;
    }

    public LatLng getDestLatLng() {
        // Builds a new LatLng on every call from the stored coordinates; unset coordinates give
        // the point (0, 0).
        return new LatLng(destLat, destLng);
    }

    public double getDestLng() {
        return destLng;
    }

    public DriverVO getDriver() {
        return driver;
    }

    public int getInfantNum() {
        return infantNum;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginCityUuid() {
        return originCityUuid;
    }

    public String getOriginDetailAddress() {
        return originDetailAddress;
    }

    public double getOriginLat() {
        return originLat;
    }

    public LatLng getOriginLatLng() {
        // Built the same way as getDestLatLng, from the origin coordinates.
        return new LatLng(originLat, originLng);
    }

    public double getOriginLng() {
        return originLng;
    }

    public PassengerVO getPassenger() {
        return passenger;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPayType() {
        return payType;
    }

    public int getPlanTrip() {
        return planTrip;
    }

    public Double getRefundMoney() {
        // Null is read as 0.0, so callers can do arithmetic on the result without a null check.
        return refundMoney == null ? 0.0 : refundMoney;
    }

    public String getRemark() {
        return remark;
    }

    public String getReport() {
        return report;
    }

    public String getTitle() {
        return title;
    }

    public Double getTotalFare() {
        // Null is read as 0.0 here, but getTotalFareStr formats the raw field.
        return totalFare == null ? 0.0 : totalFare;
    }

    public String getTotalFareStr() {
        // Uses the field rather than getTotalFare, so an unset fare prints as "null" instead of
        // "0.0". The separator follows the default locale.
        return String.format("%.01f", totalFare);
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public int getTypeSelf() {
        return typeSelf;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWayUuid() {
        return wayUuid;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public void setActualPasMob(String actualPasMob) {
        this.actualPasMob = actualPasMob;
    }

    public void setActualPasNam(String actualPasNam) {
        this.actualPasNam = actualPasNam;
    }

    public void setActualPasNum(int actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    public void setAdjustFare(int adjustFare) {
        this.adjustFare = adjustFare;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCarLevelImageCode(String carLevelImageCode) {
        this.carLevelImageCode = carLevelImageCode;
    }

    public void setCarLevelName(String carLevelName) {
        this.carLevelName = carLevelName;
    }

    public void setChildrenNum(int childrenNum) {
        this.childrenNum = childrenNum;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setComment(OrderEvaluationVO comment) {
        this.comment = comment;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCouponFare(int couponFare) {
        this.couponFare = couponFare;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDetailAddress(String destDetailAddress) {
        this.destDetailAddress = destDetailAddress;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
    }

    public void setInfantNum(int infantNum) {
        this.infantNum = infantNum;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginCityUuid(String originCityUuid) {
        this.originCityUuid = originCityUuid;
    }

    public void setOriginDetailAddress(String originDetailAddress) {
        this.originDetailAddress = originDetailAddress;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public void setPassenger(PassengerVO passenger) {
        this.passenger = passenger;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlanTrip(int planTrip) {
        this.planTrip = planTrip;
    }

    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }
}
