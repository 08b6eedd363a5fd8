/*
 * Holds one recharge option, an amount plus its bonus, for a selectable list. createFrom copies
 * the values from a MoneyEntity. The String getters format those amounts as whole numbers, and a
 * selection flag, kept only here, records which option the user picked.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.MoneyEntity;

import java.util.Locale;

/**
 * <p/>
 * 描述： 充值金额
 */
public class MoneyVO {
    private String uuid;
    private double money;
    private double gift;
    private String passengerRechargeUuid;	
    /**
     * This flag is never read from the entity, so every instance built by createFrom starts
     * unselected until setSelected is called.
     */
    private boolean isSelected;// 标识是否被选中
    
    public MoneyVO() {}

    /**
     * Copies uuid, gift, money and the recharge uuid. isSelected keeps its default of false.
     */
    public static MoneyVO createFrom(MoneyEntity moneyEntity) {
        MoneyVO vo = new MoneyVO();
        vo.uuid=moneyEntity.getUuid();
        vo.gift = moneyEntity.getGift();
        vo.money = moneyEntity.getMoney();   
        vo.passengerRechargeUuid=moneyEntity.getPassengerRechargeUuid();        
        return vo;
    }
    
    public double getGift() {
        return gift;
    }
    
	public String getGiftStr() {
        // A precision of zero prints no decimals. Java's formatter rounds half up, so a gift of
        // 12.5 becomes "13".
        return String.format(Locale.CHINA,"%.00f",gift);
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        // Formats the amount the same way as getGiftStr, so 99.4 becomes "99".
        return String.format(Locale.CHINA,"%.00f", money);
    }
    
    public String getPassengerRechargeUuid() {
		return passengerRechargeUuid;
	}
    
    public String getUuid() {
		return uuid;
	}    
    
    public boolean isSelected() {
		return isSelected;
	}
    
    public void setGift(double gift) {
		this.gift = gift;
	}

    public void setMoney(double money) {
		this.money = money;
	}

    public void setPassengerRechargeUuid(String passengerRechargeUuid) {
		this.passengerRechargeUuid = passengerRechargeUuid;
	}

    public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

    public void setUuid(String uuid) {
		this.uuid = uuid;
	}    
}
