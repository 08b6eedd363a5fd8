/*
 * Holds one coupon for display, built from a CouponEntity by createFrom. That method copies the
 * amounts, type, identity, text and city fields, and turns the end time into year-month-day text
 * through TimeUtils. Money and discount are kept as Double and are also offered as one-decimal
 * text for labels. Status and isSelected are not touched by createFrom and are set by callers
 * through their setters.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.data.entity.CouponEntity;

/** 卡卷VO */
public class CouponVO {

    private String cityNames;  // 卡券可使用的城市，多个逗号分隔，为空时表示所有城市
    private Double astrict;   // 使用条件，满多少可使用
    private Double discount; // 折扣力度
    private Double highestMoney;  //最高减多少
    private String instruction;
    private Double money; // 可抵扣金额
    private String name;  // 卡券名称 (string, optional),
    private int type;  // 卡券类型，0折 1抵扣
    private String useEndTime;  // 到期时间
    private String uuid; // 卡券UUID
    /**
     * Copied as the entity's text with no formatting, unlike useEndTime.
     */
    private String aliveTime;  // 使用有效期
    private int status;  // 卡券使用状态，0未使用 1已使用 2不可使用
    /**
     * Stays false after createFrom until setSelected is called, so a fresh list shows nothing
     * selected.
     */
    private boolean isSelected; //是否被选中（没有的为false）

    public static CouponVO createFrom(CouponEntity entity) {
        CouponVO vo = new CouponVO();
        vo.setMoney(entity.getMoney());
        vo.setDiscount(entity.getDiscount());
        vo.setType(entity.getType());
        vo.setMoney(entity.getMoney());
        vo.setUuid(entity.getUuid());
        vo.setName(entity.getName());
        vo.setAstrict(entity.getAstrict());
        vo.setInstruction(entity.getInstruction());
        vo.setCityNames(entity.getCityNames());
        vo.setHighestMoney(entity.getHighestMoney());
        vo.setAliveTime(entity.getAliveTime());
        // The pattern keeps only year, month and day, so any time-of-day part of the end time is
        // dropped from the text.
        String endDateTime = TimeUtils.formatDate(entity.getUseEndTime(),"yyyy-MM-dd");
        vo.setUseEndTime(endDateTime);
        return vo;
    }

    public String getAliveTime() {
        return aliveTime;
    }

    public Double getAstrict() {
        return astrict;
    }

    public String getCityNames() {
        return cityNames;
    }

    public Double getDiscount() {
        return discount;
    }


    /**
     * 转成文本  x.x
     * @return x.x
     */
    public String getDiscountStr() {
        // Rounds to one decimal in the device's default locale, for example 9 gives "9.0" and 7.5
        // gives "7.5".
        return String.format("%.01f",discount);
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

    /**
     * 转成文本  x.x
     * @return  x.x
     */
    public String getMoneyStr() {
        // Same one-decimal rounding as getDiscountStr, for example money 20 gives "20.0".
        return String.format("%.01f",money);
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return isSelected;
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

    public void setDiscount(Double discount) {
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

    /**
     * The field keeps its is prefix while the bean-style accessors are isSelected and setSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
