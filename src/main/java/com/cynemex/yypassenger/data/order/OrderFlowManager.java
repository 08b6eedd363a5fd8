/*
 * Holds the state of a passenger's ride order while it is being built (service type, ride type,
 * addresses, times, counts, options, order id) and moves the home screen between the HOME, CONFIRM
 * and WAITING stages. Screens store values through the setters and read them back through the
 * getters. enterConfirm, beginWaiting, resetToHome and cancelToHome change the stage field first
 * and then post UIEvent and ExtendedMessage objects on the default EventBus for the UI to react
 * to. beginWaiting also fetches the order from the injected OrderRepository to draw the route and
 * start a countdown. The two resolve methods take a time less than fifteen minutes away and round
 * it up to a ten-minute mark roughly twenty to thirty minutes after now.
 */
package com.cynemex.yypassenger.data.order;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.RideType;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarpoolLineVO;
import com.cynemex.yypassenger.module.vo.LocationVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 保存和处理下单流程时的各种信息和状态的类
 * 用于传递信息切换状态流程变化
 */
public class OrderFlowManager {

    /**
     * Only used here to read the string resource shown in the exit toast.
     */
    private final Context context;
    /**
     * Address repository; resetToHome and cancelToHome set its destination to null on every return
     * to HOME.
     */
    private final AddressRepositoryImpl orderRepository;
    /**
     * Order source that beginWaiting queries for the route endpoints and the countdown.
     */
    private final OrderRepository orderService;

    /**
     * When true, postStageEvent adds 45 to the header height for the SPECIAL confirm layout and
     * for the default stage layout.
     */
    private boolean expanded = false;

    /**
     * Null until a time is picked; resolveAppointmentTime replaces a null or too-early value with
     * a rounded suggestion and stores it back here.
     */
    private Long appointmentTime = null;

    private int seatCount;

    /**
     * Null means no rent start; resolveRentStartTime then returns 0, and it overwrites a too-early
     * value with a rounded one.
     */
    private Long rentStartTime = null;

    private CarType serviceType = AppConfig.defaultCarType;
    private HomeStage stage = HomeStage.HOME;
    private RideType orderType = RideType.NOW; // 用户选择的用车类型
    /**
     * Set by the first exit press and cleared by a two-second RxJava timer that runs on its own
     * scheduler thread, so volatile keeps the write visible to the next press.
     */
    private volatile boolean exitPending = false;

    private AddressVO origin;
    private CarpoolLineVO carpoolLine;
    private PassengerVO passenger;
    private AddressVO destination;
    private String note;
    /**
     * Owned list: setOptions copies into it instead of keeping the caller's list, while getOptions
     * hands out this same instance.
     */
    private List<String> options = new ArrayList<>();
    private String extraInfo = "";
    private String orderId;
    /**
     * Defaults to {1, 0, 0}; setCounts stores the caller's array itself, so later writes to that
     * array show through getCounts.
     */
    private int[] counts = {1, 0, 0};

    private int price;

    // 拼车回程数据
    private CarpoolLineVO returnLine;
    /**
     * Wall-clock millis at which the order countdown started; 0 until the order fetched by
     * beginWaiting arrives, and volatile so the Rx callback's write is seen by readers on other
     * threads.
     */
    private volatile long countdownBase;
    private boolean locked = false;


    /**
     * One-shot switch read by resolveRentStartTime: when true the next call returns 0 and sets it
     * back to false.
     */
    private Boolean skipNext = false;
    private String cityName;

    /**
     * getServiceSwitches returns this map itself, so edits through it change this object's state.
     */
    private Map<CarType, Boolean> serviceSwitches = new HashMap<>();


    public OrderFlowManager(Context context, AddressRepositoryImpl orderRepository,
                            OrderRepository service) {
        this.context = context;
        this.orderRepository = orderRepository;
        this.orderService = service;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setAppointmentTime(long millis) {
        this.appointmentTime = millis;
    }

    public void postMapCenter(LatLng centerLL) {
        EventBus.getDefault().post(new ExtendedMessage(101, centerLL));
    }

    public void notifyRefresh() {
        EventBus.getDefault().post(new ExtendedMessage(115));
    }

    private void postClearEvent() {
        EventBus.getDefault().post(new ExtendedMessage(301));
    }

    public void setServiceType(CarType type) {
        this.serviceType = type;
    }

    public void setOrderType(RideType rideType) {
        this.orderType = rideType;
    }

    public void setOrigin(AddressVO origin) {
        this.origin = origin;
    }

    public void setCarpoolLine(CarpoolLineVO carpoolLineVO) {
        this.carpoolLine = carpoolLineVO;
    }

    public void setPassenger(PassengerVO passengerVOS) {
        this.passenger = passengerVOS;
    }

    public void setRentStartTime(Long time) {
        this.rentStartTime = time;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public void setOptions(List<String> options) {
        // Clearing first makes this a replace, not an append; a null argument makes addAll throw
        // NullPointerException after the list is already empty.
        this.options.clear();
        this.options.addAll(options);
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setCounts(int[] counts) {
        this.counts = counts;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Returns 0 when a skip is pending or no rent start is set; otherwise returns the stored time,
     * rounding it up first if it is less than fifteen minutes ahead. Unlike
     * resolveAppointmentTime, the rounded value keeps the current seconds, and it is written back
     * to rentStartTime.
     */
    public long resolveRentStartTime() {
        if (skipNext) {
            skipNext = false;
            return 0;
        }
        if (rentStartTime == null) {
            return 0;
        }
        // 15 * 60 * 1000 is 900000 ms; a start at least this far ahead is returned unchanged.
        if (rentStartTime < System.currentTimeMillis() + 15 * 60 * 1000) {
            // 时间早于15分钟后，推荐之后的时间 精确到10分钟 即类似于09:20这样的时间
            Calendar calendar = Calendar.getInstance();
            Date now = new Date(System.currentTimeMillis());
            // The clock is split into zero-padded strings so the minute can be placed in a bucket
            // by string comparison and the target rebuilt by concatenation; padding keeps
            // compareTo order equal to numeric order, e.g. "09" < "10".
            String yearStr = new SimpleDateFormat("yyyy").format(now);
            String monthStr = new SimpleDateFormat("MM").format(now);
            String dayStr = new SimpleDateFormat("dd").format(now);
            String hourStr = new SimpleDateFormat("HH").format(now);
            String minuteStr = new SimpleDateFormat("mm").format(now);
            String secondStr = new SimpleDateFormat("ss").format(now);

            // 24 小时制
            if (minuteStr.compareTo("00") == 0) {
                try {
                    if (hourStr.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0020" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourStr + "20" + secondStr));
                    }
                } catch (ParseException e) {
                    // On a parse failure the calendar keeps the current instant, and that is what
                    // gets stored and returned.
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("00") > 0 && minuteStr.compareTo("10") <= 0) {
                try {
                    if (hourStr.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0030" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourStr + "30" + secondStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("10") > 0 && minuteStr.compareTo("20") <= 0) {
                try {
                    if (hourStr.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0040" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourStr + "40" + secondStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("20") > 0 && minuteStr.compareTo("30") <= 0) {

                try {
                    if (hourStr.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0050" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourStr + "50" + secondStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("30") > 0 && minuteStr.compareTo("40") <= 0) {
                // Next-hour buckets add one to the hour and pad it again, e.g. 9 becomes "10".
                String hourIncreased = new DecimalFormat("00")
                        .format((Integer.parseInt(hourStr) + 1));
                try {
                    // At 23:3x the increased hour is "24", so the target is built as 00:00 today
                    // and moved one day ahead, e.g. 23:35 becomes 00:00 the next day.
                    if (hourIncreased.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0000" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourIncreased + "00" + secondStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("40") > 0 && minuteStr.compareTo("50") <= 0) {
                String hourIncreased = new DecimalFormat("00")
                        .format((Integer.parseInt(hourStr) + 1));
                try {
                    if (hourIncreased.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0010" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourIncreased + "10" + secondStr));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("50") > 0) {
                String hourIncreased = new DecimalFormat("00")
                        .format((Integer.parseInt(hourStr) + 1));
                try {
                    if (hourIncreased.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0020" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourIncreased + "20" + secondStr));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // Storing the rounded value means repeat calls return it unchanged while it is still
            // at least fifteen minutes ahead.
            rentStartTime = calendar.getTime().getTime();
        }
        return rentStartTime;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setDestination(AddressVO destination) {
        this.destination = destination;
    }


    public void setReturnLine(CarpoolLineVO returnLine) {
        this.returnLine = returnLine;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void postFooterVisible(boolean visible) {
        EventBus.getDefault().post(new ExtendedMessage(105, visible));
    }

    /**
     * Posts a message with two ints, the second a header height chosen by stage, service type and
     * expanded. For CONFIRM the base is 218: TAXI gives 258, CARPOOL 320, SPECIAL 263 when
     * expanded or 218 otherwise, and any other type 218. Stages other than CONFIRM and WAITING
     * give 263 or 218 depending on expanded.
     */
    private void postStageEvent(HomeStage stage) {
        switch (stage) {
            case CONFIRM:
                int headerHeight = 218;
                if (serviceType == CarType.TAXI) {
                    headerHeight += 40;
                } else if (serviceType == CarType.SPECIAL) {
                    headerHeight += expanded ? 45 : 0;
                } else if (serviceType == CarType.CARPOOL) {
                    headerHeight += 102;
                }
                EventBus.getDefault().post(new ExtendedMessage(102, 96, headerHeight));
                break;
            // default sits in the middle, but Java still sends WAITING to its own case;
            // headerHeight is in scope here because all cases share one switch block.
            default:
                headerHeight = expanded ? 218 + 45 : 218;
                EventBus.getDefault().post(new ExtendedMessage(102, 96, headerHeight));
                break;
            case WAITING:
                EventBus.getDefault().post(new ExtendedMessage(102, 135, 50));
                break;
        }
    }

    private void postRouteEvent(LocationVO origin, LocationVO dest) {
        EventBus.getDefault().post(new ExtendedMessage(300, origin, dest));
    }

    private void postLocationEvent(LocationVO vo, boolean auto) {
        EventBus.getDefault().post(new ExtendedMessage(103, vo, auto));
    }

    // 校正预约时间，如果用户已选择的时间不早于15分钟后则使用选择的时间
    // 否则重置为推荐时间
    public long resolveAppointmentTime() {
        // Also covers the unset case. The rounding below uses the same minute buckets as
        // resolveRentStartTime.
        if (appointmentTime == null || appointmentTime < System.currentTimeMillis() + 15 * 60 * 1000) {
            // 预约时间未设置或过早，推荐15分钟后时间 精确到10分钟 即类似于09:20这样的时间
            Calendar calendar = Calendar.getInstance();
            Date now = new Date(System.currentTimeMillis());
            String yearStr = new SimpleDateFormat("yyyy").format(now);
            String monthStr = new SimpleDateFormat("MM").format(now);
            String dayStr = new SimpleDateFormat("dd").format(now);
            String hourStr = new SimpleDateFormat("HH").format(now);
            String minuteStr = new SimpleDateFormat("mm").format(now);
            String secondStr = new SimpleDateFormat("ss").format(now);

            // 24 小时制
            if (minuteStr.compareTo("00") == 0) {
                try {
                    if (hourStr.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0020" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourStr + "20" + secondStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("00") > 0 && minuteStr.compareTo("10") <= 0) {
                try {
                    if (hourStr.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0030" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourStr + "30" + secondStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("10") > 0 && minuteStr.compareTo("20") <= 0) {
                try {
                    if (hourStr.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0040" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourStr + "40" + secondStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("20") > 0 && minuteStr.compareTo("30") <= 0) {

                try {
                    if (hourStr.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0050" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourStr + "50" + secondStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("30") > 0 && minuteStr.compareTo("40") <= 0) {
                String hourIncreased = new DecimalFormat("00")
                        .format((Integer.parseInt(hourStr) + 1));
                try {
                    if (hourIncreased.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0000" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourIncreased + "00" + secondStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("40") > 0 && minuteStr.compareTo("50") <= 0) {
                String hourIncreased = new DecimalFormat("00")
                        .format((Integer.parseInt(hourStr) + 1));
                try {
                    if (hourIncreased.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0010" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourIncreased + "10" + secondStr));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (minuteStr.compareTo("50") > 0) {
                String hourIncreased = new DecimalFormat("00")
                        .format((Integer.parseInt(hourStr) + 1));
                try {
                    if (hourIncreased.compareTo("24") >= 0) {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + "0020" + secondStr));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss")
                                .parse(yearStr + monthStr + dayStr + hourIncreased + "20" + secondStr));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // Unlike the rent time, seconds are zeroed, e.g. now 09:37:12 gives 10:00:00.
            calendar.set(Calendar.SECOND, 0);
            // Written back so later calls return the same suggestion until it comes within fifteen
            // minutes.
            appointmentTime = calendar.getTime().getTime();
        }
        return appointmentTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public HomeStage getStage() {
        return stage;
    }

    /**
     * The order id and stage are set before anything is posted, so handlers of UIEvent(5) and the
     * delayed stage event already see WAITING. countdownBase is reset to 0 until the fetched order
     * supplies its countdown.
     */
    public void beginWaiting(String orderId) {
        this.orderId = orderId;
        stage = HomeStage.WAITING;
        countdownBase = 0;
        EventBus.getDefault().post(new UIEvent(5));
        postFooterVisible(false);
        orderService.getOrder(null, orderId)
                .compose(RxSchedulers.debounce())
                .subscribe(order -> {
                    LatLng originLL = new LatLng(order.getOriginLat(), order.getOriginLng());
                    LatLng destLL = new LatLng(order.getDestLat(), order.getDestLng());
                    postRouteEvent(new LocationVO(originLL, order.getOriginAddress(),
                                    LocationVO.LocationVOType.ORIGIN),
                            new LocationVO(destLL, order.getDestAddress(),
                                    LocationVO.LocationVOType.DEST));
                    // Moves the base back by the countdown already elapsed: a countdown of 30000
                    // ms read at time T gives base T-30000, so now minus the base is the elapsed
                    // time.
                    countdownBase = System.currentTimeMillis() - order.getCountdown();
                    EventBus.getDefault().post(new UIEvent(10));
                }, com.socks.logger.Logger::error);

        // After 500 ms posts the layout for whatever the stage is when the timer fires, which may
        // differ from WAITING if the stage changed meanwhile.
        rx.Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe(aLong -> {
                    postStageEvent(stage);
                }, com.socks.logger.Logger::error);
        EventBus.getDefault().post(new SocketEvent(1));
    }

    public RideType getOrderType() {
        return orderType;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getCityName() {
        return cityName;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public String getNote() {
        return note;
    }

    public AddressVO getOrigin() {
        return origin;
    }

    public String getOrderId() {
        return orderId;
    }

    public CarType getServiceType() {
        return serviceType;
    }

    public AddressVO getDestination() {
        return destination;
    }

    public long getCountdownBase() {
        return countdownBase;
    }

    public PassengerVO getPassenger() {
        return passenger;
    }

    public Map<CarType, Boolean> getServiceSwitches() {
        return serviceSwitches;
    }

    public int getPrice() {
        return price;
    }

    /**
     * 处理返回：
     * - CONFIRM 重置为主界面
     */
    public void handleBack() {
        // HOME and WAITING only post UI events; CONFIRM goes back through resetToHome.
        switch (this.stage) {
            case HOME:
                EventBus.getDefault().post(new UIEvent(1));
                break;
            case CONFIRM:
                resetToHome();
                break;
            case WAITING:
                EventBus.getDefault().post(new UIEvent(8));
                break;
        }
    }

    /**
     * 处理退出按钮点击
     * - HOME 两秒内再次点击退出
     * - CONFIRM 重置为主界面
     */
    public void handleExitPress() {
        switch (stage) {
            case HOME:
                // A second press while exitPending is still true, i.e. within two seconds of the
                // first, posts UIEvent(7); the first press only shows a toast and sets the flag.
                if (exitPending) {
                    EventBus.getDefault().post(new UIEvent(7));
                } else {
                    exitPending = true;
                    ToastUtils.getInstance().show(context.getString(R.string.re_click_exit_application));
                    // Not composed with RxSchedulers, so the reset runs on the timer's default
                    // scheduler thread.
                    rx.Observable.timer(2L, TimeUnit.SECONDS)
                            .subscribe(aLong -> exitPending = false, com.socks.logger.Logger::error);
                }
                break;
            case CONFIRM:
                resetToHome();
                break;
            case WAITING:
                EventBus.getDefault().post(new UIEvent(8));
                break;
        }
    }

    /**
     * Clears only the repository's destination; this object's destination field keeps its value.
     * Shows the footer again and, for RENT rides of EXPRESS or SPECIAL type, posts one more
     * message (306).
     */
    public void resetToHome() {
        orderRepository.setDestination(null);
        stage = HomeStage.HOME;
        EventBus.getDefault().post(new UIEvent(3));
        postClearEvent();
        postFooterVisible(true);
        if (orderType == RideType.RENT &&
                (serviceType == CarType.EXPRESS || serviceType == CarType.SPECIAL))
            EventBus.getDefault().post(new ExtendedMessage(306));
    }


    /**
     * Turns the current origin and destination fields into location events, so set both first. The
     * stage layout is posted 500 ms later by the timer.
     */
    public void enterConfirm() {
        stage = HomeStage.CONFIRM;
        EventBus.getDefault().post(new UIEvent(4));
        postLocationEvent(LocationVO.createFrom(origin, LocationVO.LocationVOType.ORIGIN), true);
        postLocationEvent(LocationVO.createFrom(destination, LocationVO.LocationVOType.DEST), true);
        postFooterVisible(false);
        notifyRefresh();
        rx.Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe(aLong -> postStageEvent(stage), com.socks.logger.Logger::error);
    }

    /**
     * Unlike resetToHome, the footer is not shown again and no UIEvent(3) is posted; instead the
     * UI gets UIEvent(100) carrying the current orderId, which is not cleared here.
     */
    public void cancelToHome() {
        stage = HomeStage.HOME;
        orderRepository.setDestination(null);
        postClearEvent();
        notifyRefresh();
        EventBus.getDefault().post(new UIEvent(100, orderId));
    }

    public CarpoolLineVO getCarpoolLine() {
        return carpoolLine;
    }

    public CarpoolLineVO getReturnLine() {
        return returnLine;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Returns the stored array itself, so writes through it change this object's counts.
     */
    public int[] getCounts() {
        return counts;
    }

    /**
     * Returns the owned list itself, not a copy.
     */
    public List<String> getOptions() {
        return options;
    }
}
