/*
 * Describes one coupon owned by a passenger and possibly tied to an order. type selects the form:
 * an amount-off coupon uses money, and a discount coupon uses discount with highestMoney as its
 * cap; astrict gives the order amount that must be reached first. The class applies none of these
 * rules and only stores the values. The time fields are strings, except useEndTime, which is a
 * long; nothing here parses or compares them.
 */
package com.cynemex.yypassenger.data.entity;

public class CouponEntity {

    private String uuid;
    private String sysCouponUuid;
    private String name;
    /**
     * Boxed like the other amount fields, so any of them can be null when absent.
     */
    private Double money;//优惠券抵消金额
    private Double astrict;//优惠条件，订单满多少金额后可以抵消
    private int type;//1-抵消金额劵；2-折扣劵
    /**
     * Stored as a whole percentage, never converted here; by the stated scale, 85 would mean a
     * factor of 0.85.
     */
    private Double discount;//折扣比例 99表示0.99
    /**
     * Upper bound on a discount coupon's saving; this class does not apply it.
     */
    private Double highestMoney;//抵消最高金额
    private String instruction;
    private String aliveTime;
    private String createTime;
    private String serialNum;
    private String passengerUuid;
    private String orderUuid;
    //0-未使用，1-已使用，- 1-已失效(过期/被挂起)
    private int status;
    private String useTime;
    private String updater;
    private String updateTime;
    /**
     * Kept as a single string of city names and never split here.
     */
    private String cityNames;//支持使用的城市名字
    /**
     * The only numeric time field, while the other times are strings, so callers compare times
     * differently by field.
     */
    private long useEndTime;

    public String getAliveTime() {
        return aliveTime;
    }

    public Double getAstrict() {
        return astrict;
    }

    public String getCityNames() {
        return cityNames;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Double getDiscount() {
        // Returns the raw percentage value, not a 0 to 1 factor.
        return discount;
    }

    public Double getHighestMoney() {
        return highestMoney;
    }

    public String getInstruction() {
        return instruction;
    }

    public Double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public int getStatus() {
        return status;
    }

    public String getSysCouponUuid() {
        return sysCouponUuid;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdater() {
        return updater;
    }

    public long getUseEndTime() {
        // Returns 0 when never set.
        return useEndTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAliveTime(String aliveTime) {
        this.aliveTime = aliveTime;
    }

    public void setAstrict(Double astrict) {
        this.astrict = astrict;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscount(Double discount) {
        // Accepts null, which clears the discount.
        this.discount = discount;
    }

    public void setHighestMoney(Double highestMoney) {
        this.highestMoney = highestMoney;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSysCouponUuid(String sysCouponUuid) {
        this.sysCouponUuid = sysCouponUuid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
