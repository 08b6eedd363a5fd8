/*
 * Carries a fare breakdown: total and paid amounts, coupon and difference amounts, city and
 * car-level ids, a trip type and a list of cost items. createFrom builds it from a CostEntity,
 * converting each CostItemsEntity through CostItemsVO.createFrom. The Parcelable methods let it be
 * passed between Android components. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, so a new field needs the same position in both.
 */
package com.cynemex.yypassenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.CostItemsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CostVO implements Parcelable {

    private double actPaid;
    private String carModelsLevelUuid;
    private String cityUuid;
    private List<CostItemsVO> costItems;
    /**
     * Boxed so that a missing coupon amount stays null. It is parcelled with writeValue and
     * readValue, which keep the null.
     */
    private Double couponMoney;
    private Double differFare;
    private int typeTripNew; // 用车类型
    private double totalFare;

    public CostVO() {
    }

    /**
     * Reads totalFare, actPaid, couponMoney, differFare, cityUuid, carModelsLevelUuid, costItems
     * and typeTripNew in that order, mirroring writeToParcel. Any mismatch shifts every later
     * read.
     */
    protected CostVO(Parcel in) {
        totalFare = in.readDouble();
        actPaid = in.readDouble();
        couponMoney = (Double) in.readValue(Double.class.getClassLoader());
        differFare = (Double) in.readValue(Double.class.getClassLoader());
        cityUuid = in.readString();
        carModelsLevelUuid = in.readString();
        // Each list element is rebuilt with CostItemsVO.CREATOR, the counterpart of writeTypedList
        // in writeToParcel.
        costItems = in.createTypedArrayList(CostItemsVO.CREATOR);
        typeTripNew = in.readInt();
    }

    public static final Creator<CostVO> CREATOR = new Creator<CostVO>() {
        @Override
        public CostVO createFromParcel(Parcel in) {
            return new CostVO(in);
        }

        @Override
        public CostVO[] newArray(int size) {
            return new CostVO[size];
        }
    };

    public static CostVO createFrom(CostEntity entity) {

        CostVO costVO = new CostVO();
        costVO.totalFare = entity.getTotalFare();
        costVO.actPaid = entity.getActPaid();
        costVO.couponMoney = entity.getCouponMoney();
        costVO.differFare = entity.getDifferFare();
        costVO.cityUuid = entity.getCityUuid();
        costVO.carModelsLevelUuid = entity.getCarModelsLevelUuid();
        costVO.typeTripNew = entity.getTypeTripNew();

        // A fresh list is made each time, so an entity with no items yields an empty list rather
        // than null.
        costVO.costItems = new ArrayList<>();

        // The entity's item list must not be null; each item keeps its position in the new list.
        for (CostItemsEntity costItemsEntity : entity.getCostItems()) {
            CostItemsVO costItemsVO = CostItemsVO.createFrom(costItemsEntity);
            costVO.costItems.add(costItemsVO);
        }
        return costVO;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public double getActPaid() {
        return actPaid;
    }

    public String getCarModelsLevelUuid() {
        return carModelsLevelUuid;
    }

    public String getCityUuid() {
        return cityUuid;
    }

    public List<CostItemsVO> getCostItems() {
        return costItems;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public Double getDifferFare() {
        return differFare;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public String getTotalFareStr() {
        // Locale.CHINA keeps "." as the separator whatever the device locale, so 18 becomes
        // "18.0".
        return String.format(Locale.CHINA, "%.01f", totalFare);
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

    public void setCostItems(List<CostItemsVO> costItems) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalFare);
        dest.writeDouble(actPaid);
        dest.writeValue(couponMoney);
        dest.writeValue(differFare);
        dest.writeString(cityUuid);
        dest.writeString(carModelsLevelUuid);
        dest.writeTypedList(costItems);
        dest.writeInt(typeTripNew);
    }
}
