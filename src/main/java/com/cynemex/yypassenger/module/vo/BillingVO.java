/*
 * Holds one billing record for display. createFrom copies a BillingEntity field by field and turns
 * the trip code into a CarType. The remaining methods are plain accessors, plus two string getters
 * that format amounts to one decimal place. The selected flag is never taken from the entity: it
 * starts false and changes only through setSelected, so its state belongs to whoever holds the
 * object, such as a list that lets the user pick records.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.entity.BillingEntity;

public class BillingVO {

    private double actualFare;
    private long createdOn;
    private long deparTime;
    private String destAddress;
    private double money;
    private String orderUuid;
    private String originAddress;
    private int payType;
    private String remark;
    /**
     * Not part of the entity, so every instance made by createFrom starts with false here.
     */
    private boolean selected;
    private double totalFare;
    private int type;
    private int typeTime;
    /**
     * Stored as a CarType rather than the raw code; createFrom converts the entity's code once,
     * through CarType.fromCode.
     */
    private CarType typeTrip;
    private String uuid;

    public static BillingVO createFrom(BillingEntity entity) {
        BillingVO assetVO = new BillingVO();
        assetVO.type = entity.getType();
        assetVO.typeTime = entity.getTypeTime();
        assetVO.payType = entity.getPayType();
        assetVO.typeTrip = CarType.fromCode(entity.getTypeTrip());
        assetVO.money = entity.getMoney();
        assetVO.totalFare = entity.getTotalFare();
        assetVO.actualFare = entity.getActualFare();
        assetVO.uuid = entity.getUuid();
        assetVO.orderUuid = entity.getOrderUuid();
        assetVO.remark = entity.getRemark();
        assetVO.originAddress = entity.getOriginAddress();
        assetVO.destAddress = entity.getDestAddress();
        // A departure time of 0 is treated as unset and replaced by the creation time, so the list
        // never shows epoch zero. createdOn itself is copied from the entity as is.
        assetVO.createdOn = entity.getCreatedOn();
        assetVO.deparTime = entity.getDeparTime() == 0 ?
                entity.getCreatedOn() : entity.getDeparTime();
        return assetVO;
    }

    public double getActualFare() {
        return actualFare;
    }

    public String getActualFareStr() {
        // Formats with one digit after the point, so 12.34 becomes "12.3" and 7 becomes "7.0". No
        // locale is passed, so the decimal separator follows the device's default locale.
        return String.format("%.01f", actualFare);
    }


    public long getCreatedOn() {
        return createdOn;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        // Same one-decimal format and default locale as getActualFareStr, applied to money.
        return String.format("%.01f", money);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public int getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public int getType() {
        return type;
    }

    public int getTypeTime() {
        return typeTime;
    }

    public CarType getTypeTrip() {
        return typeTrip;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActualFare(double actualFare) {
        this.actualFare = actualFare;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public void setTypeTrip(CarType typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
