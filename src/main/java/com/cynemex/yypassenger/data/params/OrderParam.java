/*
 * Holds the fields of an order-creation request as a mutable bean and fills most of them in one
 * step from an OrderFlowManager. initParam sets fixed source and typeEnt codes, maps the service
 * type to typeModule and chooses immediate or scheduled timing. It then hands off to initOrigin,
 * initDest and initPassenger, which copy address and passenger data out of entity objects. Fields
 * that initParam never touches, such as the adult and child counts, flight number, uuids and plan
 * values, keep Java defaults (0 or null) until a caller sets them. Every step only assigns, so a
 * second initParam call overwrites what it reaches but keeps earlier values in fields a branch
 * skips, such as remark or the destination.
 */
package com.cynemex.yypassenger.data.params;

import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.RideType;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.ArrayList;

/**
 * 创单流程参数
 */
public class OrderParam {
    private String actualMobile;

    private String actualName;

    /**
     * 大人数量
     */
    private int adultNum;
    /**
     * 选择的车型
     */
    private String carLevelUuid;
    /**
     * 车型
     */
    private String carModelsLevelUuid;
    /**
     * 小孩数量
     */
    private int childrenNum;
    /**
     * 用车时间
     */
    private Long deparTime;
    /**
     * 终点
     */
    private String destAddress;
    /**
     * Boxed Double, so it stays null until initDest copies a longitude, and remains null for RENT
     * orders or a null destination entity.
     */
    private Double destLng;
    private Double destLat;
    private String destUuid;
    /**
     * 城市code
     */
    private String destAreaCode;

    /**
     * 城市
     */
    private String destCity;

    /**
     * 详细地址
     */
    private String destDetailAddress;

    private String diu;
    /**
     * 航班号
     */
    private String flightNumber;

    /**
     * Not set by initParam; stays 0 unless setInfantNum is called.
     */
    private int infantNum;
    private int orderSource;
    /**
     * 起点
     */
    private String originAddress;
    /**
     * 起点城市代码
     */
    private String originAreaCode;
    private String originUuid;
    /**
     * 起点城市名称
     */
    private String originCity;
    /**
     * 起点详细地址
     */
    private String originDetailAddress;

    private Double originLat;
    private Double originLng;
    /**
     * 乘客纬度
     */
    private Double passengerLat;
    /**
     * 乘客经度
     */
    private Double passengerLng;
    private String passengerMobile;
    /**
     * 乘客信息
     */
    private String passengerName;
    /**
     * 计划时长
     */
    private Integer planDuration;
    /**
     * 计划行程
     */
    private Double planTrip;
    /**
     * 支付方式
     */
    private int prepayType;
    /**
     * 订单来源
     */
    private int source;
    /**
     * initParam always sets this to 1.
     */
    private int typeEnt;
    private int typeJoin;
    /**
     * Holds the code CarType.toCode returns for the flow's service type.
     */
    private int typeModule;
    /**
     * 是否是为他人下单
     * 1. 为自己
     * 2.为他人
     */
    private int typeSelf;

    /**
     * initParam writes typeTimeNew, not this field, so typeTime stays 0 unless setTypeTime is
     * called.
     */
    private int typeTime;
    private String remark;

    /**
     * Primitive double, so it is 0.0 for every non-taxi order, since only the taxi branch of
     * initParam assigns it.
     */
    private double serviceFare;

    /**
     * Stored and returned by reference: the setter and getter do no copying, so later changes to
     * the caller's list show up here.
     */
    private ArrayList<String> remarkTag;

    public String getActualMobile() {
        return actualMobile;
    }

    public String getActualName() {
        return actualName;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public String getCarLevelUuid() {
        return carLevelUuid;
    }

    public String getCarModelsLevelUuid() {
        return carModelsLevelUuid;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public Long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestAreaCode() {
        return destAreaCode;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    public Double getDestLat() {
        return destLat;
    }

    public Double getDestLng() {
        return destLng;
    }

    public String getDestUuid() {
        return destUuid;
    }

    public String getDiu() {
        return diu;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public int getInfantNum() {
        return infantNum;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginAreaCode() {
        return originAreaCode;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginDetailAddress() {
        return originDetailAddress;
    }

    public Double getOriginLat() {
        return originLat;
    }

    public Double getOriginLng() {
        return originLng;
    }

    public String getOriginUuid() {
        return originUuid;
    }

    public Double getPassengerLat() {
        return passengerLat;
    }

    public Double getPassengerLng() {
        return passengerLng;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public Integer getPlanDuration() {
        return planDuration;
    }

    public Double getPlanTrip() {
        return planTrip;
    }

    public int getPrepayType() {
        return prepayType;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<String> getRemarkTag() {
        return remarkTag;
    }

    public double getServiceFare() {
        return serviceFare;
    }

    public int getSource() {
        return source;
    }

    public int getTypeEnt() {
        return typeEnt;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public int getTypeSelf() {
        return typeSelf;
    }

    public int getTypeTime() {
        return typeTime;
    }

    /**
     * 将流程管理器中的参数拿出来
     */
    public void initParam(OrderFlowManager flowManager) {
        // Fixed codes: every order built through initParam gets source 1 and typeEnt 1.
        setSource(1);
        setTypeEnt(1);
        // The same getServiceType value is compared with CarType.TAXI below to decide whether fare
        // and remark are copied.
        setTypeModule(CarType.toCode(flowManager.getServiceType()));
        // isExpanded picks the scheduled path, typeTimeNew 2 plus a departure time from
        // resolveAppointmentTime; the immediate path sets typeTimeNew 1 and leaves deparTime
        // unchanged, which is null on a fresh instance.
        if (flowManager.isExpanded()) { // 预约
            // 请在此设置为预约
            setTypeTimeNew(2);
            setDeparTime(flowManager.resolveAppointmentTime());
        } else {
            // 请在此设置为即时
            setTypeTimeNew(1);
        }
        // 出租车需要设置备注
        if (flowManager.getServiceType() == CarType.TAXI) {
            // 出租车才需要设置费用
            setServiceFare(flowManager.getSeatCount());
            setRemark(flowManager.getNote());
        }
        // 起点
        initOrigin(flowManager.getOrigin().toEntity());
        // 终点不是包车才需要
        if (flowManager.getOrderType() != RideType.RENT) {
            // getDestination is only dereferenced when the order type is not RENT, so a rental
            // order never needs a destination; a null entity from toEntity leaves the destination
            // fields untouched.
            initDest(flowManager.getDestination().toEntity());
        }
        // 登记人, 是否是为他人下单
        initPassenger(flowManager.getPassenger());
    }

    /**
     * 根据地址初始化
     */
    private void initDest(AddressEntity addressEntity) {
        // A null entity returns early, so every destination field keeps its previous value.
        if (addressEntity == null) {
            return;
        }
        // The entity's title goes to destAddress and its address to destDetailAddress; destUuid is
        // not copied here.
        setDestCity(addressEntity.getCity());
        setDestAddress(addressEntity.getAddressTitle());
        setDestDetailAddress(addressEntity.getAddress());
        setDestLng(addressEntity.getLng());
        setDestLat(addressEntity.getLat());
        setDestAreaCode(addressEntity.getAdCode());

    }

    /**
     * Mirrors initDest for the origin fields; a null entity returns early, and originUuid is
     * likewise never set here.
     */
    private void initOrigin(AddressEntity addressEntity) {
        if (addressEntity == null) {
            return;
        }
        setOriginCity(addressEntity.getCity());
        setOriginAddress(addressEntity.getAddressTitle());
        setOriginDetailAddress(addressEntity.getAddress());
        setOriginLng(addressEntity.getLng());
        setOriginLat(addressEntity.getLat());
        setOriginAreaCode(addressEntity.getAdCode());

    }

    /**
     * 根据登记人是否为空 判断是否为本人
     */
    private void initPassenger(PassengerVO passengerVO) {
        // No passenger means the user rides themselves: typeSelf becomes 1, and passengerName and
        // passengerMobile keep whatever they held before.
        if (passengerVO == null) {
            setTypeSelf(1);
        } else {
            // For another rider, typeSelf becomes 2 and the entity's nickname and mobile fill the
            // passenger fields; actualName and actualMobile are not touched.
            PassengerEntity passengerEntity = passengerVO.toEntity();
            setTypeSelf(2);
            setPassengerName(passengerEntity.getNickname());
            setPassengerMobile(passengerEntity.getMobile());
        }
    }

    public void setActualMobile(String actualMobile) {
        this.actualMobile = actualMobile;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public void setCarLevelUuid(String carLevelUuid) {
        this.carLevelUuid = carLevelUuid;
    }

    public void setCarModelsLevelUuid(String carModelsLevelUuid) {
        this.carModelsLevelUuid = carModelsLevelUuid;
    }

    public void setChildrenNum(int childrenNum) {
        this.childrenNum = childrenNum;
    }

    public void setDeparTime(Long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestAreaCode(String destAreaCode) {
        this.destAreaCode = destAreaCode;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDetailAddress(String destDetailAddress) {
        this.destDetailAddress = destDetailAddress;
    }

    public void setDestLat(Double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(Double destLng) {
        this.destLng = destLng;
    }

    public void setDestUuid(String destUuid) {
        this.destUuid = destUuid;
    }

    public void setDiu(String diu) {
        this.diu = diu;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setInfantNum(int infantNum) {
        this.infantNum = infantNum;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginAreaCode(String originAreaCode) {
        this.originAreaCode = originAreaCode;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginDetailAddress(String originDetailAddress) {
        this.originDetailAddress = originDetailAddress;
    }

    public void setOriginLat(Double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(Double originLng) {
        this.originLng = originLng;
    }

    public void setOriginUuid(String originUuid) {
        this.originUuid = originUuid;
    }

    public void setPassengerLat(Double passengerLat) {
        this.passengerLat = passengerLat;
    }

    public void setPassengerLng(Double passengerLng) {
        this.passengerLng = passengerLng;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPlanDuration(Integer planDuration) {
        this.planDuration = planDuration;
    }

    public void setPlanTrip(Double planTrip) {
        this.planTrip = planTrip;
    }

    public void setPrepayType(int prepayType) {
        this.prepayType = prepayType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkTag(ArrayList<String> remarkTag) {
        this.remarkTag = remarkTag;
    }

    public void setServiceFare(double serviceFare) {
        this.serviceFare = serviceFare;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTypeEnt(int typeEnt) {
        this.typeEnt = typeEnt;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    /**
     * 用车时间类型,  1 即时  2 预约
     */
    private int typeTimeNew;

    public int getTypeTimeNew() {
        return typeTimeNew;
    }

    public void setTypeTimeNew(int typeTimeNew) {
        this.typeTimeNew = typeTimeNew;
    }

    /**
     * Never set by initParam; stays 0 unless setTypeTripNew is called.
     */
    private int typeTripNew;

    public int getTypeTripNew() {
        return typeTripNew;
    }

    public void setTypeTripNew(int typeTripNew) {
        this.typeTripNew = typeTripNew;
    }
}
