/*
 * Plain data holder for one carpool order, with no logic beyond field access. It groups route
 * endpoints, departure and passenger counts, fare and payment amounts, closing details, and nested
 * DriverEntity, PassengerEntity and OrderEvaluationEntity objects. The fare and refund amounts are
 * boxed Double values that can be null, while most flags and counts are primitive ints that read 0
 * when never set. Nothing here checks that the values are consistent with each other; fields
 * change only through their setters.
 */
package com.cynemex.yypassenger.data.entity;

public class CarpoolOrderEntity {

    private String orderNo;
    private String uuid;
    /**
     * Held as a long number; this class never converts or formats it, so its unit is set by
     * whoever fills it.
     */
    private long createTime;

    /**
     * Nested object, null until setDriver is called; callers must check it before reading driver
     * details.
     */
    private DriverEntity driver;
    private String originCityUuid;
    private String originCity;
    private String originDetailAddress;
    private double originLng;
    private double originLat;
    private String originAddress;
    private String destAddress;
    private String carLevelName;
    private String destCity;
    private String destDetailAddress;
    private double destLng;
    private double destLat;
    private String carLevelImageCode;
    /**
     * Same long representation as createTime; no arithmetic on either happens here.
     */
    private long deparTime;
    private String cancelReason;
    /**
     * The infant, child and adult counts are kept apart and never summed here, and none of them is
     * compared with actualPasNum.
     */
    private int infantNum;
    private int childrenNum;
    private int adultNum;
    private String remark;
    /**
     * Boxed, so an unset fare is null; assigning getTotalFare() to a primitive double throws
     * NullPointerException in that case.
     */
    private Double totalFare;
    /**
     * Unlike totalFare, the coupon and adjustment amounts are ints and default to 0 when absent.
     */
    private int couponFare;
    private int adjustFare;
    //优惠券UUID
    private String couponUuid;
    //实际交易金额
    private Double actualFare;
    //支付方式，0:待支付，1:现金，2：预付宝，3：支付宝，4：微信，5：网银
    private int payType;
    //支付状态 0/未支付;1/已支付;2/退款已申请;3/已退款
    private int payStatus;
    /**
     * Code value with no meaning defined in this class; an unset value reads 0.
     */
    private int closeStatus;
    /**
     * One field that covers both arrival and closing, so a reader cannot tell from this value
     * alone which event set it.
     */
    private long arriveOrCloseTime;
    private String closeReason;
    /**
     * planTrip, typeTrip, typeSelf, typeJoin and joinStatus are int codes whose values are not
     * defined in this class; each defaults to 0.
     */
    private int planTrip;
    private String wayUuid;
    private int typeTrip;
    private int typeSelf;
    private int typeJoin;
    private int joinStatus;
    /**
     * Nullable like the other boxed amounts; null and 0.0 stay distinct values.
     */
    private Double refundMoney;
    //实际乘车人名字
    private String actualPasNam;
    //实际乘车人手机号
    private String actualPasMob;
    //实际乘车人人数
    private int actualPasNum;
    private String title;
    /**
     * Plain int with no unit or ticking logic here; any countdown behaviour lives with the caller.
     */
    private int countdown;
    private String report;
    /**
     * Evaluation attached to the order, null when none has been set.
     */
    private OrderEvaluationEntity comment;

    /**
     * Nested passenger object, set separately from the actualPas* fields, which may name a
     * different rider.
     */
    private PassengerEntity passenger;

    public Double getActualFare() {
        // Returns the boxed value as stored, possibly null.
        return actualFare;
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

    public long getArriveOrCloseTime() {
        return arriveOrCloseTime;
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

    public int getChildrenNum() {
        return childrenNum;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public OrderEvaluationEntity getComment() {
        // Returns the nested evaluation as stored, possibly null.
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

    public double getDestLng() {
        return destLng;
    }

    public DriverEntity getDriver() {
        // Returns the same DriverEntity reference that was set, not a copy.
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

    public double getOriginLng() {
        return originLng;
    }

    public PassengerEntity getPassenger() {
        // Returns the same PassengerEntity reference that was set, possibly null.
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
        // May return null when no refund amount was set.
        return refundMoney;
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
        // May return null; callers that unbox it need a null check first.
        return totalFare;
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
        // Accepts null, which clears the amount.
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

    public void setArriveOrCloseTime(long arriveOrCloseTime) {
        this.arriveOrCloseTime = arriveOrCloseTime;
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

    public void setComment(OrderEvaluationEntity comment) {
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

    public void setDriver(DriverEntity driver) {
        // Stores the reference as given, so later changes to that DriverEntity show through
        // getDriver.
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

    public void setPassenger(PassengerEntity passenger) {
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
        // Accepts null, and getTotalFare then returns null.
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
