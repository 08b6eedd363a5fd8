/*
 * Holds one invoice record: recipient and mailing details, tax and header strings, delivery
 * tracking fields, an amount, a creation time, and integer type, check and status codes. Every
 * accessor reads or writes its field directly except getMoneyStr, which derives display text from
 * money. Unset strings come back null and unset numbers come back 0.
 */
package com.cynemex.yypassenger.data.entity;

import java.util.Locale;

public class InvoiceHistoryEntity {
    /**
     * area : 字符串
     * checkType : 1
     * content : 字符串
     * detailAddress : 字符串
     * email : 字符串
     * header : 字符串
     * logisticsCompany : 字符串
     * logisticsOrderNo : 字符串
     * mobile : 字符串
     * money : 31.0
     * passengerUuid : 字符串
     * recipient : 字符串
     * status : 1
     * taxpayerNo : 字符串
     * type : 1
     * uuid : 字符串
     */

    private String area;
    private int checkType;
    private String content;
    /**
     * The class only stores this long; nothing here fixes its unit or time zone.
     */
    private long createTime;
    private String detailAddress;
    private String email;
    private String header;
    private String logisticsCompany;
    private String logisticsOrderNo;
    private String mobile;
    /**
     * A double, so an amount such as 0.1 is held in binary floating point; getMoneyStr rounds it
     * for display.
     */
    private double money;
    private String passengerUuid;
    private String recipient;
    private int status;
    private String taxpayerNo;
    private int type;
    private String uuid;

    public String getArea() {
        return area;
    }

    public int getCheckType() {
        return checkType;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getHeader() {
        return header;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public String getMobile() {
        return mobile;
    }

    public double getMoney() {
        // Returns the raw double; use getMoneyStr where one-decimal text is wanted.
        return money;
    }

    public String getMoneyStr() {
        // %.01f keeps one digit after the point and rounds half up: 31.0 gives "31.0", 12.36 gives
        // "12.4" and 7 gives "7.0". Locale.CHINA fixes the decimal separator as a period, whatever
        // the device locale, so the text is the same on every phone.
        return String.format(Locale.CHINA,"%.01f",money);
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public String getRecipient() {
        return recipient;
    }

    public int getStatus() {
        return status;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        this.logisticsOrderNo = logisticsOrderNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
