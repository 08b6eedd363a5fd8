/*
 * Holds one past invoice request for a history list, built from an InvoiceHistoryEntity by
 * createFrom. Status, type and checkType are int codes as listed beside those fields. The money is
 * kept as a double and is also offered as one-decimal text. createFrom copies twelve of the
 * seventeen fields; area, content, detailAddress, passengerUuid and uuid are filled only through
 * their setters.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.InvoiceHistoryEntity;

import java.util.Locale;

public class InvoiceHistoryVO {
    private int status; // 状态 0 未开票 1 开票中 2 已开票 3 已拒绝 4 已撤销
    private int type; //类型   0个人  1 单位
    private int checkType;//推送方式    0邮箱发票  1邮政快递
    private String header; // 发票抬头
    private String taxpayerNo;
    private String recipient;
    private String mobile;
    private String detailAddress;
    private String content;
    private String email;
    private String area;
    private String logisticsCompany;
    private String logisticsOrderNo;
    private String passengerUuid;//乘客UUID
    private double money; //开票金额
    /**
     * Copied as a raw long with no formatting, leaving display conversion to the caller.
     */
    private long createTime;//创建时间
    private String uuid; //uuid

    /**
     * Copies values one to one with no mapping of the int codes and no null checks, so the entity
     * must be non-null.
     */
    public static InvoiceHistoryVO createFrom(InvoiceHistoryEntity entity){
        InvoiceHistoryVO vo = new InvoiceHistoryVO();
        vo.setType(entity.getType());
        vo.setStatus(entity.getStatus());
        vo.setMoney(entity.getMoney());
        vo.setMobile(entity.getMobile());
        vo.setHeader(entity.getHeader());
        vo.setTaxpayerNo(entity.getTaxpayerNo());
        vo.setRecipient(entity.getRecipient());
        vo.setLogisticsCompany(entity.getLogisticsCompany());
        vo.setLogisticsOrderNo(entity.getLogisticsOrderNo());
        vo.setCreateTime(entity.getCreateTime());
        vo.setCheckType(entity.getCheckType());
        vo.setEmail(entity.getEmail());
        return vo;
    }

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
        return money;
    }

    /** 转成 x.x 格式文本 */
    public String getMoneyStr() {
        // Locale.CHINA fixes a dot as the decimal separator whatever the device locale, for
        // example 100 gives "100.0" and 12.34 gives "12.3".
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
