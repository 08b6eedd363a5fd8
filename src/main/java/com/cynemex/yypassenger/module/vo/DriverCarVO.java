/*
 * Describes one car marker on the map by extending CarVO, which holds position, car type and name,
 * with what the marker's bubble shows. The BubbleType chooses which of the destination flag, money
 * and waiting seconds a view uses. The VO holds all of these values whatever the type, and its
 * text getters turn money and seconds into display strings.
 */
package com.cynemex.yypassenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.cartype.CarType;

/**
 * 附近的车司机VO
 */
public class DriverCarVO extends CarVO {
    /**
     * Each constant names which values a bubble shows; nothing in this class checks that the
     * matching fields are filled.
     */
    public enum BubbleType{
        /** 正常显示（不显示气泡） */
        SHOW_CAR_NO_BUBBLE,
        /** 显示路程距离和时间 */
        SHOW_ROUTE_DISTANCE_AND_TIME,
        /** 显示等待时间 */
        SHOW_WAITING_TIME,
        /** 显示等待时间和金额 */
        SHOW_WAITING_TIME_AND_MONEY,
        /** 显示路程距离、时间和金额 */
        SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY
    }

    /** true 去目的地， false 去司机 */
    private boolean mIsToDest;

    /** 显示气泡用的钱 */
    private double mMoney;

    /** 等待秒数 */
    private int mWaitingSec;

    /** 气泡类型 */
    private BubbleType mBubbleType;



    /**
     * Set at construction and changed only through setOpen; no logic in this class reads it.
     */
    private boolean mIsOpen;


    public DriverCarVO(LatLng latLng, String name, CarType carType,
                       BubbleType bubbleType, boolean isToDest, double money,
                       int waitingSec, boolean isOpen) {
        // The superclass takes car type before name, the reverse of this constructor's parameter
        // order.
        super(latLng, carType, name);
        mBubbleType = bubbleType;
        mIsToDest = isToDest;
        mMoney = money;
        mWaitingSec = waitingSec;
        mIsOpen = isOpen;
    }

    public BubbleType getBubbleType() {
        return mBubbleType;
    }

    public double getMoney() {
        return mMoney;
    }

    public String getMoneyStr() {
        // Uses two decimals, unlike the one-decimal text in other VOs, with the default locale,
        // for example 12.5 gives "12.50".
        return String.format("%.02f",mMoney);
    }

    public int getWaitingSec() {
        return mWaitingSec;
    }

    /** 返回的是 xx:xx 的格式 */
    public String getWaitingSecStr() {
        // Integer division gives the minutes and the remainder gives the seconds, each padded to
        // two digits: 125 gives 2 and 5, shown as "02:05". Hours are not split out, so 3600 gives
        // "60:00".
        return String.format("%02d:%02d",mWaitingSec/60,mWaitingSec%60);
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    public boolean isToDest() {
        return mIsToDest;
    }

    public void setBubbleType(BubbleType bubbleType) {
        mBubbleType = bubbleType;
    }

    public void setMoney(double money) {
        mMoney = money;
    }

    public void setOpen(boolean open) {
        mIsOpen = open;
    }

    public void setToDest(boolean toDest) {
        mIsToDest = toDest;
    }

    public void setWaitingSec(int waitingSec) {
        mWaitingSec = waitingSec;
    }
}
