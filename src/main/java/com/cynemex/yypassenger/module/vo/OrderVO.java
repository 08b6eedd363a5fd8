/*
 * Turns an OrderEntity into a display model for one trip. createFrom copies statuses, addresses,
 * fares and coordinates, and builds nested DriverVO, PassengerVO and OrderEvaluationVO objects
 * only when the entity supplies them. It also keeps a reference to the source entity. The *Str
 * getters format fares and the depart time as text, and the setters let callers patch single
 * fields without rebuilding the object.
 */
package com.cynemex.yypassenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.entity.OrderEntity;

public class OrderVO {
	/** 订单的UUID */
	private String uuid;
	/** 主状态 */
	private Integer mainStatus;
	/** 子状态 */
	private Integer subStatus;
	/** 起点地址 */
	private String originTitle;
	/** 起点的详细地址 */
	private String originAddress;
	/** 终点地址 */
	private String destTitle;
	/** 终点的详细地址 */
	private String destAddress;
	/**
	 * Stays null when the entity has no driver, so callers must check it before use.
	 */
	private DriverVO driver;
	/** 是否是实时行程 */
	private boolean isNow;
	/** 评价信息 */
	private OrderEvaluationVO comment;
	private int closeStatus;
	private String closeReason;
	private PassengerVO passenger;
	/** 服务费 */
	private Double serviceFare;
	/** 备注 */
	private String remark;
	private String cancelReason;
	private Double actualFare;
	private Double totalFare;
	/**
	 * The trip type decoded through CarType.fromCode. typeTripNew below holds a separate raw int
	 * copied as is.
	 */
	private CarType typeTrip;
	private Double couponFare;
	private String couponUuid;
	private Integer payType;
	private Integer waitDuration;
	private long departTime;
	private LatLng origin;
	private LatLng dest;

	private String originCityUuid;

	private String tracePoints;

	/** 完成或关闭的时间 */
	public long arriveOrCloseTime;

	private int joinStatus;

	private int typeTripNew;
	/** 拼车的类型 */
	private int typeJoin;
	/**
	 * The entity this object was built from, shared rather than copied, so changes to it are
	 * visible through getEntity.
	 */
	private OrderEntity mEntity;
	private String wayUuid;

	public static OrderVO createFrom(OrderEntity entity) {
		OrderVO vo = new OrderVO();
		vo.arriveOrCloseTime = entity.arriveOrCloseTime;
		vo.uuid = entity.getUuid();
		vo.mainStatus = entity.getMainStatus();
		vo.subStatus = entity.getSubStatus();
		// The entity's short address becomes the title and its detailed address becomes the
		// address, for both origin and destination.
		vo.originTitle = entity.getOriginAddress();
		vo.originAddress = entity.getOriginDetailAddress();
		vo.destTitle = entity.getDestAddress();
		vo.destAddress = entity.getDestDetailAddress();
		// The driver, comment and passenger are each converted only when present and are left null
		// otherwise.
		if (entity.getDriver() != null)
			vo.driver = DriverVO.createFrom(entity.getDriver());
		// Only a typeTime of exactly 1 marks the trip as immediate. Every other value is treated
		// as a booked trip.
		vo.isNow = entity.getTypeTime() == 1;// 如果是实时行程 那么这个值一定是1
		if (entity.getComment() != null)
			vo.comment = OrderEvaluationVO.createFrom(entity.getComment());
		if (entity.getPassenger() != null)
			vo.passenger = PassengerVO.createFrom(entity.getPassenger());
		vo.serviceFare = entity.getServiceFare();
		vo.remark = entity.getRemark();
		vo.cancelReason = entity.getCancelReason();
		vo.actualFare = entity.getActualFare();
		vo.totalFare = entity.getTotalFare();
		vo.typeTrip = CarType.fromCode(entity.getTypeTrip());
		vo.couponFare = entity.getCouponFare();
		vo.couponUuid = entity.getCouponUuid();
		vo.payType = entity.getPayType();
		vo.waitDuration = entity.getWaitDuration();
		vo.mEntity = entity;
		// Coordinates are wrapped in map LatLng objects built from the entity's latitude and
		// longitude getters.
		vo.origin = new LatLng(entity.getOriginLat(), entity.getOriginLng());
		vo.dest = new LatLng(entity.getDestLat(), entity.getDestLng());
		// With no depart time on the entity, departTime keeps its default of 0, and
		// getDepartTimeStr then formats 0.
		if (entity.getDeparTime() != null)
			vo.departTime = entity.getDeparTime();
		vo.originCityUuid = entity.getOriginCityUuid();

		vo.tracePoints = entity.getTracePoints();
		vo.wayUuid = entity.getWayUuid();
		vo.joinStatus = entity.getJoinStatus();
		vo.typeJoin = entity.getTypeJoin();
		vo.closeStatus = entity.getCloseStatus();
		vo.closeReason = entity.getCloseReason();
		vo.typeTripNew = entity.getTypeTripNew();
		return vo;
	}

	public Double getActualFare() {
		return actualFare;
	}

	public String getActualFareStr() {
		// Returns null when no actual fare is set. Otherwise it prints one decimal in the device's
		// default locale, so 12.34 becomes "12.3".
		return actualFare != null ? String.format("%.01f", actualFare) : null;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public String getCloseReason() {
		return closeReason;
	}

	public int getCloseStatus() {
		return closeStatus;
	}

	public OrderEvaluationVO getComment() {
		return comment;
	}

	public Double getCouponFare() {
		return couponFare;
	}

	public String getCouponFareStr() {
		// Formats the coupon fare with one decimal in the default locale, the same way as the
		// actual fare.
		return String.format("%.01f", couponFare);
	}

	public String getCouponUuid() {
		return couponUuid;
	}

	/** 预约行程的预约时间 */
	public long getDepartTime() {
		return departTime;
	}

	public String getDepartTimeStr() {
		// Passes the stored depart time to TimeUtils.formatRelativeTime and returns its text.
		return TimeUtils.formatRelativeTime(departTime);
	}

	public LatLng getDest() {
		return dest;
	}

	public String getDestAddress() {
		return destAddress;
	}

	public String getDestTitle() {
		return destTitle;
	}

	public DriverVO getDriver() {
		return driver;
	}

	/**
	 * Returns the very entity given to createFrom, or null if the object was built with the no-arg
	 * constructor.
	 */
	public OrderEntity getEntity() {
		return mEntity;
	}

	public int getJoinStatus() {
		return joinStatus;
	}

	public Integer getMainStatus() {
		return mainStatus;
	}

	public LatLng getOrigin() {
		return origin;
	}

	public String getOriginAddress() {
		return originAddress;
	}

	public String getOriginCityUuid() {
		return originCityUuid;
	}

	public String getOriginTitle() {
		return originTitle;
	}

	public PassengerVO getPassenger() {
		return passenger;
	}

	public Integer getPayType() {
		return payType;
	}

	public String getRemark() {
		return remark;
	}

	public Double getServiceFare() {
		return serviceFare;
	}

	public Integer getSubStatus() {
		return subStatus;
	}

	public Double getTotalFare() {
		return totalFare;
	}

	public String getTotalFareStr() {
		// Formats the total fare with one decimal, so 25.06 becomes "25.1".
		return String.format("%.01f", totalFare);
	}

	public String getTracePoints() {
		return tracePoints;
	}

	public int getTypeJoin() {
		return typeJoin;
	}

	public CarType getTypeTrip() {
		return typeTrip;
	}

	public int getTypeTripNew() {
		return typeTripNew;
	}

	public String getUuid() {
		return uuid;
	}

	public Integer getWaitDuration() {
		return waitDuration;
	}

	public String getWayUuid() {
		return wayUuid;
	}

	public boolean isNow() {
		return isNow;
	}

	public void setActualFare(Double actualFare) {
		this.actualFare = actualFare;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setCloseReason(String closeReason) {
		this.closeReason = closeReason;
	}

	public void setCloseStatus(int closeStatus) {
		this.closeStatus = closeStatus;
	}

	public void setComment(OrderEvaluationVO comment) {
		this.comment = comment;
	}

	public void setCouponFare(Double couponFare) {
		this.couponFare = couponFare;
	}

	public void setCouponUuid(String couponUuid) {
		this.couponUuid = couponUuid;
	}

	public void setDepartTime(long departTime) {
		this.departTime = departTime;
	}

	public void setDest(LatLng dest) {
		this.dest = dest;
	}

	public void setDestAddress(String destAddress) {
		this.destAddress = destAddress;
	}

	public void setDestTitle(String destTitle) {
		this.destTitle = destTitle;
	}

	public void setDriver(DriverVO driver) {
		this.driver = driver;
	}

	/**
	 * The only setter for isNow. It overrides the value that createFrom derived from typeTime.
	 */
	public void setIsNow(boolean isNow) {
		this.isNow = isNow;
	}

	public void setJoinStatus(int joinStatus) {
		this.joinStatus = joinStatus;
	}

	public void setMainStatus(Integer mainStatus) {
		this.mainStatus = mainStatus;
	}

	public void setOrigin(LatLng origin) {
		this.origin = origin;
	}

	public void setOriginAddress(String originAddress) {
		this.originAddress = originAddress;
	}

	public void setOriginCityUuid(String originCityUuid) {
		this.originCityUuid = originCityUuid;
	}

	public void setOriginTitle(String originTitle) {
		this.originTitle = originTitle;
	}

	public void setPassenger(PassengerVO passenger) {
		this.passenger = passenger;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setServiceFare(Double serviceFare) {
		this.serviceFare = serviceFare;
	}

	public void setSubStatus(Integer subStatus) {
		this.subStatus = subStatus;
	}

	public void setTotalFare(Double totalFare) {
		this.totalFare = totalFare;
	}

	public void setTracePoints(String tracePoints) {
		this.tracePoints = tracePoints;
	}

	public void setTypeJoin(int typeJoin) {
		this.typeJoin = typeJoin;
	}

	public void setTypeTrip(CarType typeTrip) {
		this.typeTrip = typeTrip;
	}

	public void setTypeTripNew(int typeTripNew) {
		this.typeTripNew = typeTripNew;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setWaitDuration(Integer waitDuration) {
		this.waitDuration = waitDuration;
	}

	public void setWayUuid(String wayUuid) {
		this.wayUuid = wayUuid;
	}

}
