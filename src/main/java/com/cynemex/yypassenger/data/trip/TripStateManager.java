/*
 * Holds the current trip status and a coupon, and sends trip events as ExtendedMessage objects on
 * the default EventBus so that subscribers elsewhere can draw them. Route methods post their route
 * message first, then start a 500 ms Rx timer that re-posts the current status event through
 * refreshState. Status changes made with setState are published only when refreshState runs,
 * either when it is called directly or when one of those timers fires. Car methods each build a
 * DriverCarVO with one bubble type and post it under the same message code.
 */
package com.cynemex.yypassenger.data.trip;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.cartype.TripStatus;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.DriverCarVO;
import com.cynemex.yypassenger.module.vo.LocationVO;
import com.socks.logger.Logger;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class TripStateManager {
    private CouponVO coupon;
    /**
     * Read when refreshState runs, not when a route timer is started, so a setState call made
     * inside the 500 ms window changes which status event the timer posts.
     */
    private TripStatus state;

    public TripStateManager() {
        // A fresh manager starts as ON_GOING, so calling refreshState before any setState posts
        // the ON_GOING pair (100, 150).
        state = TripStatus.ON_GOING;
    }

    /**
     * Every status posts message code 102, and only the two integers differ. COMPLETED and PAYING
     * post the same pair, (20, 300). Any status without its own case uses the default (20, 50).
     * For example, CANCELED gives (102, 20, 350).
     */
    private void postStateEvent(TripStatus state) {
        switch (state) {
            case ON_GOING:
                EventBus.getDefault().post(new ExtendedMessage(102, 100, 150));
                break;
            case COMPLETED:
                EventBus.getDefault().post(new ExtendedMessage(102, 20, 300));
                break;
            case PAYING:
                EventBus.getDefault().post(new ExtendedMessage(102, 20, 300));
                break;
            case CANCELED:
                EventBus.getDefault().post(new ExtendedMessage(102, 20, 350));
                break;
            default:
                EventBus.getDefault().post(new ExtendedMessage(102, 20, 50));

        }
    }

    public void postNotice(String notice) {
        EventBus.getDefault().post(new ExtendedMessage(113, notice));
    }

    public void postRouteUpdate(LocationVO from, LocationVO to) {
        EventBus.getDefault().post(new ExtendedMessage(302, from, to));
        // The timer emits once after 500 ms, so the status event always follows this route message
        // instead of racing it. Errors are passed to Logger.error rather than thrown.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe((num) -> {
                    refreshState();
                }, Logger::error);
    }

    public void postRouteUpdateWithMessage(LocationVO from, LocationVO to, String message) {
        EventBus.getDefault().post(new ExtendedMessage(310, from, to, message));
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe((num) -> {
                    refreshState();
                }, Logger::error);
    }

    public void postRouteClear(LocationVO from, LocationVO to) {
        EventBus.getDefault().post(new ExtendedMessage(304, from, to));
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe((num) -> {
                    refreshState();
                }, Logger::error);
    }

    public void postRouteChange(LocationVO from, LocationVO to) {
        EventBus.getDefault().post(new ExtendedMessage(309, from, to));
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe((num) -> {
                    refreshState();
                }, Logger::error);
    }

    public void refreshState() {
        postStateEvent(state);
    }

    /**
     * 显示车辆路程
     */
    public void showCarRouteBubble(CarVO car) {
        // No money and a time of 0 are passed, because this bubble type carries only distance and
        // time.
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(),
                car.getCarId(),
                car.getCarType(),
                DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME,
                false, 0d, 0, true);
        EventBus.getDefault().post(new ExtendedMessage(110, driverCarVO));
    }

    /**
     * 显示车辆路程,包含时间,钱
     */
    public void showSpecialRouteBubble(CarVO car, double money, boolean pause) {
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(),
                car.getCarId(),
                car.getCarType(),
                DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
                true,
                money,
                0,
                pause);
        EventBus.getDefault().post(new ExtendedMessage(110, driverCarVO));
    }

    /**
     * 显示车辆等待时间
     *
     * @param car
     * @param time
     */
    public void showWaitingTimeBubble(CarVO car, int time, double freezeFee) {
        // The freezeFee goes in the slot that holds money in showSpecialRouteBubble, and the
        // waiting time goes in the integer slot that the other bubbles leave at 0.
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(),
                car.getCarId(),
                car.getCarType(),
                DriverCarVO.BubbleType.SHOW_WAITING_TIME_AND_MONEY,
                false,
                freezeFee,
                time,
                true);
        EventBus.getDefault().post(new ExtendedMessage(110, driverCarVO));
    }


    /**
     * 显示无气泡的车
     */
    public void showCarNoBubble(CarVO car) {
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(),
                car.getCarId(),
                car.getCarType(),
                DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE,
                true, 0d, 0, true);
        EventBus.getDefault().post(new ExtendedMessage(110, driverCarVO));
    }

    /**
     * 无气泡的车
     */
    public void showCarWithoutBubble(CarVO car) {
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(),
                car.getCarId(),
                car.getCarType(),
                DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE,
                true, 0d, 0, true);
        EventBus.getDefault().post(new ExtendedMessage(110, driverCarVO));
    }

    /**
     * Sets the status without posting anything. Call refreshState, or one of the route methods, to
     * publish the new status.
     */
    public void setState(TripStatus state) {
        this.state = state;
    }

    public CouponVO getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponVO coupon) {
        this.coupon = coupon;
    }
}
