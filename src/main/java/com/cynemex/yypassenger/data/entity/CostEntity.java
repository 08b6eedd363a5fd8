/*
 * Carries one fare breakdown, with paid and total amounts, an optional coupon and difference
 * amount, city and car-level ids, a trip-type code and a list of cost items. It only holds these
 * values and computes none of them, so actPaid is never derived from totalFare or the other
 * amounts here.
 */
package com.cynemex.yypassenger.data.entity;

import java.util.List;

public class CostEntity {

    private double actPaid;
    private double totalFare;
    /**
     * Boxed, so an absent coupon amount stays null, while actPaid and totalFare fall back to 0.0.
     */
    private Double couponMoney;
    private Double differFare;
    private String cityUuid;
    private String carModelsLevelUuid;
    //类型：1-点对点(同城)；2-点对点(跨城市upgrade)；3-招手停(不跨城市)；4-点对点(包车)；5-点对点(同城-专车)
    private int typeTripNew;

    /**
     * Null until setCostItems is called; the list reference is stored and returned as given.
     */
    private List<CostItemsEntity> costItems;

    public double getActPaid() {
        return actPaid;
    }

    public String getCarModelsLevelUuid() {
        return carModelsLevelUuid;
    }

    public String getCityUuid() {
        return cityUuid;
    }

    public List<CostItemsEntity> getCostItems() {
        return costItems;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public Double getDifferFare() {
        // May return null; unboxing it without a check throws.
        return differFare;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public int getTypeTripNew() {
        return typeTripNew;
    }

    public void setActPaid(double actPaid) {
        this.actPaid = actPaid;
    }

    public void setCarModelsLevelUuid(String carModelsLevelUuid) {
        this.carModelsLevelUuid = carModelsLevelUuid;
    }

    public void setCityUuid(String cityUuid) {
        this.cityUuid = cityUuid;
    }

    public void setCostItems(List<CostItemsEntity> costItems) {
        this.costItems = costItems;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setDifferFare(Double differFare) {
        this.differFare = differFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTypeTripNew(int typeTripNew) {
        this.typeTripNew = typeTripNew;
    }
}
