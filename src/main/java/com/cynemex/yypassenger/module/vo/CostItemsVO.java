/*
 * Holds one fare line: its name, its amount, an optional colour flag and whether it can be
 * deducted. It can be built from a CostItemsEntity or rebuilt from a Parcel. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them: item, cost, colored,
 * deductible.
 */
package com.cynemex.yypassenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cynemex.yypassenger.data.entity.CostItemsEntity;

/**
 * One line of a fare breakdown; Parcelable because CostVO carries its items between screens.
 * colored may be null.
 */
public class CostItemsVO implements Parcelable {
    private String item;
    private double cost;
    /**
     * A Boolean rather than a boolean, so "not given" stays separate from false.
     */
    private Boolean colored;
    private boolean deductible;

    public static CostItemsVO createFrom(CostItemsEntity entity) {
        CostItemsVO vo = new CostItemsVO();
        vo.item = entity.getItem();
        vo.cost = entity.getCost();
        vo.colored = entity.getColored();
        vo.deductible = entity.isDeductible();
        return vo;
    }

    public CostItemsVO() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; changing one order without the other
     * mixes up the fields.
     */
    protected CostItemsVO(Parcel in) {
        item = in.readString();
        cost = in.readDouble();
        // readValue returns the Boolean that writeValue stored, including null.
        colored = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any byte other than 0 reads as true; writeToParcel writes 1 for true and 0 for false.
        deductible = in.readByte() != 0;
    }

    public static final Creator<CostItemsVO> CREATOR = new Creator<CostItemsVO>() {
        @Override
        public CostItemsVO createFromParcel(Parcel in) {
            return new CostItemsVO(in);
        }

        @Override
        public CostItemsVO[] newArray(int size) {
            return new CostItemsVO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(item);
        dest.writeDouble(cost);
        // writeValue records a type with the value, so a null colored still parcels.
        dest.writeValue(colored);
        dest.writeByte((byte) (deductible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so 0.
        return 0;
    }

    public String getItem() {
        return item;
    }

    public double getCost() {
        return cost;
    }

    public Boolean getColored() {
        return colored;
    }

    public boolean isDeductible() {
        return deductible;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setColored(Boolean colored) {
        this.colored = colored;
    }

    public void setDeductible(boolean deductible) {
        this.deductible = deductible;
    }
}
