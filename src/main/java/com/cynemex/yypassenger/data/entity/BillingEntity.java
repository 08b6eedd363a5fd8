package com.cynemex.yypassenger.data.entity;

/**
 * One trip or recharge that can be invoiced (typeTrip is the CarType code).
 */
public class BillingEntity {
    private String uuid;
    private String orderUuid;
    private int type;
    private int typeTime;
    private int typeTrip;
    private int payType;
    private double money;
    private double totalFare;
    private double actualFare;
    private String remark;
    private String originAddress;
    private String destAddress;
    private long deparTime;
    private long createdOn;

    public String getUuid() {
        return uuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public int getType() {
        return type;
    }

    public int getTypeTime() {
        return typeTime;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public int getPayType() {
        return payType;
    }

    public double getMoney() {
        return money;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public double getActualFare() {
        return actualFare;
    }

    public String getRemark() {
        return remark;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setActualFare(double actualFare) {
        this.actualFare = actualFare;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }
}
