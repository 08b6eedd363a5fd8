/*
 * Holds the full record of one order: origin and destination addresses and coordinates, timing
 * values, integer status and type codes, fare and coupon amounts, counters, and nested
 * DriverEntity, PassengerEntity and OrderEvaluationEntity objects. Every getter returns its field
 * as stored and every setter assigns without checks, so any normalising falls to callers. Fields
 * mix primitive and boxed types: primitives default to 0, boxed ones to null, and only
 * passengerCom and driverCom start out non-null.
 */
package com.cynemex.yypassenger.data.entity;

public class OrderEntity {
    private String cancelReason;
    private String carModelsLevelUuid;
    private String closeReason;
    private int closeStatus;
    /**
     * Null until set; getComment returns this same object, so changes made through it change this
     * order's comment.
     */
    private OrderEvaluationEntity comment;
    /**
     * A boxed Long, so an unset departure time is null rather than 0, and unboxing it into a long
     * throws NullPointerException.
     */
    private Long deparTime;
    private String destAddress;
    private String destDetailAddress;
    /**
     * destLat, destLng, originLat and originLng are primitives, so a missing coordinate reads as
     * 0.0, not null.
     */
    private double destLat;
    private double destLng;
    /**
     * The nested driver follows DriverEntity's rules: its brand, colour and level getters return
     * "" for empty text, while its other String fields can be null.
     */
    private DriverEntity driver;
    /**
     * fare is a String while actualFare, serviceFare, couponFare and totalFare are Double, so it
     * cannot be combined with them without parsing.
     */
    private String fare;
    private double income;
    private int joinStatus;
    /**
     * Integer here and null until set, while DriverEntity keeps its own orderCount as an int.
     */
    private Integer orderCount;
    private String originAddress;
    private String originCityUuid;
    private String originDetailAddress;
    private Integer payType;
    private double originLat;
    private double originLng;
    private PassengerEntity passenger;
    private String report;
    private String remark;
    private String tracePoints;
    private Integer typeTime;
    private String uuid;
    private String wayUuid;
    /**
     * Boxed, so it is null until set, not 0.
     */
    private Long countdown;//倒计时
    private int typeJoin;
    /**
     * typeTrip is a nullable Integer while typeTripNew below is a primitive int; each has its own
     * getter and setter, and neither is derived from the other.
     */
    private Integer typeTrip;
    private Integer mainStatus;
    private Integer subStatus;
    /**
     * The fare amounts are separate Doubles, each null until set; nothing here keeps totalFare
     * equal to any sum of the others.
     */
    private Double actualFare;
    private Double serviceFare;
    private String couponUuid;
    private Double couponFare;
    private Double totalFare;
    private Integer waitDuration;
    private Integer actualPasNum;
    /**
     * Starts at 0, so getPassengerCom returns null only after setPassengerCom(null); driverCom
     * below follows the same rule.
     */
    private Integer passengerCom = 0;
    private int typeTripNew;
    /**
     * Public and without a getter or setter, so it is read and written directly as a field; as a
     * primitive long it defaults to 0.
     */
    public long arriveOrCloseTime;
    private int overTime;
    private Integer driverCom = 0;


    public Double getActualFare() {
        // Can return null; check before unboxing into a double.
        return actualFare;
    }

    public Integer getActualPasNum() {
        return actualPasNum;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCarModelsLevelUuid() {
        return carModelsLevelUuid;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public OrderEvaluationEntity getComment() {
        return comment;
    }

    public Long getCountdown() {
        return countdown;
    }

    public Double getCouponFare() {
        return couponFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public Long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    public double getDestLat() {
        return destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public DriverEntity getDriver() {
        // Returns the nested object itself, or null if none was set, so callers must check before
        // reading driver fields.
        return driver;
    }

    public Integer getDriverCom() {
        return driverCom;
    }

    public String getFare() {
        return fare;
    }

    public double getIncome() {
        return income;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public String getOriginAddress() {
        return originAddress;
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

    public double getOriginLng() {
        return originLng;
    }

    public int getOverTime() {
        return overTime;
    }

    public PassengerEntity getPassenger() {
        return passenger;
    }

    public Integer getPassengerCom() {
        return passengerCom;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public String getReport() {
        return report;
    }

    public Double getServiceFare() {
        return serviceFare;
    }

    public Integer getSubStatus() {
        return subStatus;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public String getTracePoints() {
        return tracePoints;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public Integer getTypeTime() {
        return typeTime;
    }

    public Integer getTypeTrip() {
        // Can return null, unlike getTypeTripNew, which returns 0 when unset.
        return typeTrip;
    }

    public int getTypeTripNew() {
        return typeTripNew;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getWaitDuration() {
        return waitDuration;
    }

    public String getWayUuid() {
        return wayUuid;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public void setActualPasNum(Integer actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCarModelsLevelUuid(String carModelsLevelUuid) {
        this.carModelsLevelUuid = carModelsLevelUuid;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setComment(OrderEvaluationEntity comment) {
        this.comment = comment;
    }

    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }

    public void setCouponFare(Double couponFare) {
        this.couponFare = couponFare;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public void setDeparTime(Long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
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

    public void setDriver(DriverEntity driver) {
        this.driver = driver;
    }

    public void setDriverCom(Integer driverCom) {
        // Accepts null, which undoes the 0 the field starts with.
        this.driverCom = driverCom;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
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

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public void setPassengerCom(Integer passengerCom) {
        // Same as setDriverCom: passing null here makes getPassengerCom return null.
        this.passengerCom = passengerCom;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setServiceFare(Double serviceFare) {
        this.serviceFare = serviceFare;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTracePoints(String tracePoints) {
        this.tracePoints = tracePoints;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public void setTypeTime(Integer typeTime) {
        this.typeTime = typeTime;
    }

    public void setTypeTrip(Integer typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setTypeTripNew(int typeTripNew) {
        this.typeTripNew = typeTripNew;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWaitDuration(Integer waitDuration) {
        // Stores the value as given; passing null makes getWaitDuration return null.
        this.waitDuration = waitDuration;
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }
}
