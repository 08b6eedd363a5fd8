/*
 * Drives the detail screen for one special-car trip. It fetches the order for a preset id and
 * service type, and applyOrder passes each result to the view, the map controller and the timers
 * that follow the trip's main and sub status. While the trip is live, two repeating timers run:
 * one asks for the driver's position every 15 seconds over the event bus, and the other ticks each
 * second to show waiting time and fare, resyncing from the server. EventBus callbacks arrive only
 * between onStart2 and onStop; they carry driver positions, order changes and payment outcomes,
 * and most end in another order reload. Payment, evaluation, alarm, ads, tags and
 * emergency-contact checks are separate requests started from the view.
 */
package com.cynemex.yypassenger.module.detail.special;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RequestError;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.utils.ToastUtils;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.TripStatus;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.event.CodeMessage;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.passenger.PassengerActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.EmergencyInfoVO;
import com.cynemex.yypassenger.module.vo.LocationVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.module.vo.SwitchConfigVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.module.vo.WaitVO;
import com.cynemex.yypassenger.module.web.WebActivity;
import com.cynemex.yypassenger.util.OrderTimeUtil;
import com.socks.logger.Logger;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds per-order state (order, subStatus, driverUuid, couponUuid, fares) that each applyOrder
 * rewrites and the event handlers read, so handlers always act on the most recently loaded status.
 */
public class SpecialDetailPresenter extends BasePresenter {

  //地图控制器
  private TripStateManager mapController;
  //订单仓库
  private OrderRepository orderRepository;
  //标签和广告仓库
  private FeedbackRepository adRepository;
  //配置仓库
  private LimitRepository configRepository;
  //位置仓库
  private final AMapManager locationRepository;
  //余额支付仓库
  private final AdRepository paymentRepository;
  //View接口
  private SpecialDetailContract.View2 view;
  //订单状态管理
  private final OrderFlowManager statusStore;
  //兑换码uuid
  private String couponUuid;
  //订单
  private OrderVO order;
  //司机uuid
  private String driverUuid;
  //当前订单的serviceType
  private CarType serviceType;
  // 司机位置刷新Timer
  private Subscription locationTimer;
  /**
   * Sub status of the last applied order; it stays 0 until applyOrder runs, so
   * checkEmergencyContacts and the status branches in onSocketEvent do nothing before the first
   * load.
   */
  private int subStatus;
  //订单id
  private String orderId;
  /**
   * Driver car marker, replaced on every position event and read by the wait-fare timer on each
   * tick, so the bubble follows the driver without the timer being restarted.
   */
  private CarVO car;

  /**
   * Not assigned by the constructor; it must be set before openAlarmPage or the private-number
   * methods use it.
   */
  SharedPrefs loginUser;
  WalletRepository emergencyRepository;

  /**
   * Seconds shown in the waiting bubble; counted up locally each second and overwritten whenever
   * getWaitStatus answers.
   */
  private int waitSeconds = 0;

  private double waitFare = 0;
  /**
   * Fare shown in the in-trip bubble; first filled by loadWaitFare, then replaced by nonzero fares
   * carried on position events.
   */
  private double totalFare = 0;

  /**
   * setServiceType and setOrderId must still be called before onStart, because loadOrder reads
   * both.
   */
  public SpecialDetailPresenter(SpecialDetailContract.View2 view, TripStateManager mapController, OrderRepository orderRepository, OrderFlowManager statusStore, FeedbackRepository adRepository, LimitRepository configRepository, AMapManager locationRepository, AdRepository paymentRepository, WalletRepository emergencyRepository) {
    this.view = view;
    this.mapController = mapController;
    this.orderRepository = orderRepository;
    this.statusStore = statusStore;
    this.adRepository = adRepository;
    this.configRepository = configRepository;
    this.locationRepository = locationRepository;
    this.paymentRepository = paymentRepository;
    this.emergencyRepository = emergencyRepository;
  }

  /**
   * Drops the repository's entry for orderId, then fetches the order for serviceType and orderId.
   * Every success goes through applyOrder, so any reload refreshes view, map and timers together;
   * errors are only logged.
   */
  private void loadOrder() {
    orderRepository.removeOrder(orderId);
    subscriptions.add(orderRepository.getOrder(serviceType, orderId)
        .map(OrderVO::createFrom)
        .compose(RxSchedulers.debounce())
        .subscribe(orderVO -> {
          applyOrder(orderVO);
        }, Logger::error));
  }

  /**
   * Passed to showSpecialRouteBubble; false until loadSwitchConfig answers.
   */
  private boolean realTimeCharging = false;//是否启用实时等待费用计费


  /**
   * Seeds totalFare for the in-trip bubble, then starts driver position requests; a failure leaves
   * totalFare unchanged and starts no timer.
   */
  private void loadWaitFare() {
    subscriptions.add(orderRepository.getWaitInfo(CarType.SPECIAL, orderId)
        .map(WaitVO::createFrom)
        .compose(RxSchedulers.debounce())
        .subscribe(waitVO -> {
          totalFare = waitVO.getTotalFare();
          startLocationReporting();
        }, throwable -> handleError(throwable, R.string.network_error, view)));
  }

  /**
   * Reports a payment failure for the order; both the result and any error go only to the log, and
   * the call is not kept in subscriptions.
   */
  private void refreshOrderStatus() {
    configRepository.payFailure(orderId)
        .compose(RxSchedulers.debounce())
        .subscribe(Logger::error, Logger::error);
  }


  /**
   * Stopping first keeps at most one position timer. Because the interval starts with delay 0, it
   * fires at once and then every 15 seconds; ticks before driverUuid is known send nothing.
   */
  private void startLocationReporting() {
    stopLocationReporting();
    // 每15秒发送一次司机位置请求事件
    locationTimer = Observable.interval(0L, 15L, TimeUnit.SECONDS)
        .compose(RxSchedulers.debounce())
        .subscribe(value -> {
          if (driverUuid != null) {
            EventBus.getDefault().post(new SocketEvent(302, orderId, driverUuid));
          }
        }, Logger::error);
    subscriptions.add(locationTimer);
  }

  private void stopLocationReporting() {
    if (locationTimer != null && !locationTimer.isUnsubscribed()) {
      locationTimer.unsubscribe();
    }
  }


  /**
   * Counterpart of refreshOrderStatus for a reported successful payment, logged the same way.
   */
  private void refreshAfterPaySuccess() {
    configRepository.paySuccess(orderId)
        .compose(RxSchedulers.debounce())
        .subscribe(Logger::error, Logger::error);
  }

  /**
   * Order matters: subStatus and driverUuid are stored before the status switch and before
   * checkEmergencyContacts, and both of those read them.
   */
  private void applyOrder(OrderVO order) {
    this.order = order;
    subStatus = order.getSubStatus();
    this.statusStore.setPrice(this.subStatus);
    EventBus.getDefault().post(new ExtendedMessage(308));
    // Null when the order has no driver or the driver has no entity, which keeps the 15-second
    // timer silent.
    driverUuid = order.getDriver() == null || order.getDriver().getEntity() == null ?
        null : order.getDriver().getEntity().getUuid();

    mapController.postNotice(driverUuid);

    view.showDetail(TripStatus.fromCode(order.getMainStatus()));
    view.showOrder(order);
    view.showDriver(order.getDriver());

    mapController.setState(TripStatus.fromCode(order.getMainStatus()));

    switch (order.getMainStatus()) {

      // Main status 2: sub 220 starts position requests directly, while 300 and 400 start them
      // only after loadWaitFare answers and also stop the waiting bubble timer. Sub 210 and
      // unlisted sub statuses change no timer.
      case 2:

        switch (order.getSubStatus()) {
          case 210:
            break;

          case 220:
            startLocationReporting();
            break;

          case 300:
          case 400:
            loadWaitFare();//采集等待费用
            stopWaitFareTimer();
            break;
        }
        break;

      // Statuses 3 to 5 end both timers; any other main status leaves running timers untouched.
      case 3:
      case 4:
      case 5:
        stopLocationReporting();//停止采集司机位置
        stopWaitFareTimer();//停止采集前台等待时间器
        break;
    }

    LocationVO origin = new LocationVO(order.getOrigin(), order.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
    LocationVO dest = new LocationVO(order.getDest(), order.getDestAddress(), LocationVO.LocationVOType.DEST);

    // Route choice: main 5, or sub 200 or 220, goes to postRouteChange first. Otherwise, main 3 or
    // 4 with trace points draws the recorded track. For example, main 3 without trace points falls
    // through to postRouteUpdate.
    if (order.getMainStatus() == 5 || order.getSubStatus() == 200 || order.getSubStatus() == 220) {
      mapController.postRouteChange(origin, dest);
    } else if (!TextUtils.isEmpty(order.getTracePoints()) && (order.getMainStatus() == 3 || order.getMainStatus() == 4)) {
      mapController.postRouteUpdateWithMessage(origin, dest, order.getTracePoints());//绘制轨迹
    } else {
      mapController.postRouteUpdate(origin, dest);
    }

    //加载红包
    if (order.getMainStatus() == 3) {
      // The order's coupon is the default, replaced by one chosen on the map controller. The view
      // is shown the controller's coupon, which may be null even when couponUuid is not.
      couponUuid = order.getCouponUuid();
      if (mapController.getCoupon() != null) {
        couponUuid = mapController.getCoupon().getUuid();
      }
      view.showCoupon(mapController.getCoupon());
    }

    // Runs after subStatus is set, so a reload that reaches 210 can show the contact prompt once.
    checkEmergencyContacts();
  }

  @Override
  public void onStart() {
    // active comes from BasePresenter; when it is set, a SocketEvent with code 1 is posted before
    // the reload.
    if (active) {
      EventBus.getDefault().post(new SocketEvent(1));
    }
    loadOrder();            //加载订单详情
    // On the first start subStatus is still 0, so this returns at once; the effective check comes
    // from applyOrder.
    checkEmergencyContacts();//检查紧急联系人
  }

  /**
   * Sends score, tags and text; on success the view shows what was submitted. Error code 40001
   * shows the server message plus the returned data, other RequestErrors end with no message, and
   * other throwables are logged.
   */
  public void submitEvaluation(int score, String tags, String content) {
    subscriptions.add(orderRepository.submitEvaluation(orderId, score, tags, content)
        .compose(RxSchedulers.debounce())
        .subscribe(result -> {
          view.showEvaluated(score, tags, content);
        }, throwable -> {
          if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            //内容包含敏感词
            if (error.getErrCode() == 40001) {
              ToastUtils.getInstance().show(error.getMessage() + ",敏感词：" + error.getData());
              return;
            }
          } else {
            Logger.error(throwable);
          }
        }));
  }

  public void setServiceType(CarType serviceType) {
    this.serviceType = serviceType;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }


  /**
   * Does nothing when no timer exists or it has already ended.
   */
  private void stopWaitFareTimer() {
    if (waitFareTimer != null && !waitFareTimer.isUnsubscribed()) {
      waitFareTimer.unsubscribe();
    }
  }

  private Subscription waitFareTimer;//计时timer

  /**
   * Starts only when no live timer exists, so repeated position events during sub status 220 don't
   * reset the count. Each tick shows the bubble with the current values, then adds one second. A
   * sync is requested on the first tick and whenever waitSeconds is a multiple of 60. The reply
   * lands asynchronously and overwrites both values; for example, a reply of 125 makes the count
   * run 125, 126 and so on, and the next sync fires at 180.
   */
  private void startWaitFareTimer(CarVO mCurrentCar) {
    if (waitFareTimer == null || waitFareTimer.isUnsubscribed()) {
      car = mCurrentCar;
      waitFareTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
          .compose(RxSchedulers.debounce())
          .subscribe(aLong -> {
            //每60秒从接口同步一次等待费用和等待时间
            if (aLong.longValue() == 0L || waitSeconds % 60 == 0) {
              orderRepository.getWaitStatus(orderId)
                  .compose(RxSchedulers.debounce())
                  .subscribe(waitEntity -> {
                    waitFare = WaitVO.createFrom(waitEntity).getWaitFare();
                    waitSeconds = WaitVO.createFrom(waitEntity).getWaitTime();
                  }, Logger::error);
            }
            mapController.showWaitingTimeBubble(car, waitSeconds, waitFare);
            waitSeconds++;
          }, Logger::error);
      subscriptions.add(waitFareTimer);
    }
  }

  //注册事件总线
  public void onStart2() {
    // Must pair with onStop, since onPayEvent and onSocketEvent receive nothing while
    // unregistered; registering twice without onStop makes EventBus throw.
    EventBus.getDefault().register(this);
    loadSwitchConfig();
  }

  /**
   * Only REAL_TIME_CHARGING_2 is used; errors are logged and leave realTimeCharging false.
   */
  private void loadSwitchConfig() {
    configRepository.getSwitchConfig(false, 0)
        .compose(RxSchedulers.debounce())
        .map(SwitchConfigVO::createFrom)
        .subscribe(switchConfigVO -> {
          realTimeCharging = switchConfigVO.getREAL_TIME_CHARGING_2();//是否启用实时等待费用计费2
        }, Logger::error);
  }

  //注销事件总线
  public void onStop() {
    EventBus.getDefault().unregister(this);
  }

  /**
   * Builds the alarm page address from app id, login token, last known latitude and longitude and
   * order id, then opens it in WebActivity; view must be a Fragment attached to an activity.
   */
  public void openAlarmPage() {
    double longitude = locationRepository.getLastLocation().getLongitude();
    double latitude = locationRepository.getLastLocation().getLatitude();
    String url = ApiUrls.getWebUrl()
        + "/baojing?appid=" + AppConfig.appId
        + "&token=" + RetrofitRequestTool.getToken(loginUser)
        + "&lat=" + latitude + "&lng=" + longitude + "&orderid=" + orderId;
    Intent intent = new Intent(((Fragment) view).getActivity(), WebActivity.class);
    intent.putExtra("url", url);
    ((Fragment) view).getActivity().startActivity(intent);
  }

  /**
   * Lets the map controller reset its state; no order data changes here.
   */
  public void clearMap() {
    mapController.refreshState();
  }

  //分享订单
  public void shareOrder() {
    view.share(orderId);
  }

  //报警并拨打报警电话
  public void callPolice() {
    // Starts two independent requests. The location update drives the loading view and success
    // toast, while getLimit supplies the number to dial. The alarm number is dialed unless it is
    // empty, in which case the service number is used, and dialing does not wait for the location
    // update.
    orderRepository.updateLocation(orderId, locationRepository.getLastLocation().getLongitude(), locationRepository.getLastLocation().getLatitude())
        .compose(RxSchedulers.debounce())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .doOnUnsubscribe(() -> view.showLoadingView(false))
        .subscribe(result -> {
          view.showToast(R.string.call_police_success);
        }, throwable -> handleError(throwable, R.string.network_error, view));
    configRepository.getLimit(false).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(systemPhoneEntity -> {
          String servicePhone = systemPhoneEntity.getServiceTelphone();
          String alarmTelphone = systemPhoneEntity.getAlarmTelphone();
          // Here view must be a SpecialDetailFragment, not just a Fragment.
          com.cynemex.yypassenger.util.PhoneUtils.call(((SpecialDetailFragment) view).getContext(), TextUtils.isEmpty(alarmTelphone) ? servicePhone : alarmTelphone);
        }, throwable -> handleError(throwable, R.string.network_error, view));
  }

  //报警
  public void reportPoliceAlarm() {
    // Same location report as callPolice, without placing a call.
    orderRepository.updateLocation(orderId, locationRepository.getLastLocation().getLongitude(), locationRepository.getLastLocation().getLatitude())
        .compose(RxSchedulers.debounce())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .doOnUnsubscribe(() -> view.showLoadingView(false))
        .subscribe(result -> {
          view.showToast(R.string.call_police_success);
        }, throwable -> handleError(throwable, R.string.network_error, view));

  }

  //使用余额进行支付
  public void payWithBalance() {
    // Pays through rateDriver with the current couponUuid, which stays null unless an order with
    // main status 3 has been applied. Success reloads the order to show the paid state. Error
    // codes 10001 and 10002 only hide the loading view, and all other errors go to handleError.
    orderRepository.rateDriver(orderId, couponUuid)
        .compose(RxSchedulers.debounce())
        .doOnSubscribe(() -> view.showLoadingView(true))
        .doOnUnsubscribe(() -> view.showLoadingView(false))
        .subscribe(result -> {
          loadOrder();//刷新支付结果
          view.showToast(R.string.pay_success);
        }, throwable -> {
          if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            if (error.getErrCode() == 10001 || error.getErrCode() == 10002) {
              view.hideLoading();
              return;
            }
          }
          handleError(throwable, R.string.network_error, view);
        });
  }

  //使用兑换码支付
  public void payWithCoupon() {
    // Same request as payWithBalance, with a different error mapping. Codes 30001 or 30002 reload
    // and show the server text, 9000 shows the text and returns early, 9001 reloads silently, and
    // other errors go to handleError. Every error except 9000 then reports a payment failure.
    subscriptions.add(
        orderRepository.rateDriver(orderId, couponUuid)
            .compose(RxSchedulers.debounce())
            .doOnSubscribe(() -> view.showLoadingView(true))
            .doOnUnsubscribe(() -> view.showLoadingView(false))
            .subscribe(result -> {
              loadOrder();//刷新支付结果
              view.showToast(R.string.pay_success);
            }, (Throwable throwable) -> {
              if (throwable instanceof RequestError) {
                RequestError error = (RequestError) throwable;
                if (error.getErrCode() == 30001 || error.getErrCode() == 30002) {
                  loadOrder();//刷新支付结果
                  view.showToast(throwable.getMessage());
                } else if (error.getErrCode() == 9000) {
                  view.showToast(error.getMessage());
                  return;
                } else if (error.getErrCode() == 9001) {
                  loadOrder();//刷新支付结果
                } else {
                  handleError(throwable, R.string.network_error, view);
                }
              } else {
                handleError(throwable, R.string.network_error, view);
              }
              refreshOrderStatus();
            })
    );
  }

  //使用微信支付
  public void payWithWechat() {
    // Sends the order and coupon through startTrip and hands the result to showPrompt; errors
    // follow the same mapping and failure report as payWithCoupon.
    subscriptions.add(
        orderRepository.startTrip(orderId, couponUuid)
            .compose(RxSchedulers.debounce())
            .doOnSubscribe(() -> view.showLoadingView(true))
            .doOnUnsubscribe(() -> view.showLoadingView(false))
            .subscribe(result -> {
              view.showPrompt(result);
            }, (Throwable throwable) -> {
              if (throwable instanceof RequestError) {
                RequestError error = (RequestError) throwable;
                if (error.getErrCode() == 30001 || error.getErrCode() == 30002) {
                  loadOrder();//刷新支付结果
                  view.showToast(throwable.getMessage());
                } else if (error.getErrCode() == 9000) {
                  view.showToast(error.getMessage());
                  return;
                } else if (error.getErrCode() == 9001) {
                  loadOrder();//刷新支付结果
                } else {
                  handleError(throwable, R.string.network_error, view);
                }
              } else {
                handleError(throwable, R.string.network_error, view);
              }
              refreshOrderStatus();
            })
    );
  }

  //加载支付详情
  public void loadPayInfo() {
    // Fetches WeChat payment data for the order and coupon for showWechat, with the same error
    // mapping and failure report.
    subscriptions.add(
        orderRepository.getWechatInfo(orderId, couponUuid)
            .compose(RxSchedulers.debounce())
            .doOnSubscribe(() -> view.showLoadingView(true))
            .doOnUnsubscribe(() -> view.showLoadingView(false))
            .subscribe(result -> {
              view.showWechat(result);
            }, (Throwable throwable) -> {

              if (throwable instanceof RequestError) {
                RequestError error = (RequestError) throwable;
                if (error.getErrCode() == 30001 || error.getErrCode() == 30002) {
                  loadOrder();//刷新支付结果
                  view.showToast(throwable.getMessage());
                } else if (error.getErrCode() == 9000) {
                  view.showToast(error.getMessage());
                  return;
                } else if (error.getErrCode() == 9001) {
                  loadOrder();//刷新支付结果
                } else {
                  handleError(throwable, R.string.network_error, view);
                }
              } else {
                handleError(throwable, R.string.network_error, view);
              }
              refreshOrderStatus();
            })
    );
  }

  //加载标签
  public void loadAlarmTags() {
    // Flattens the tag list, converts each entry to TagVO and collects them back into one list, so
    // showTags gets a single call; an empty source yields an empty list.
    subscriptions.add(adRepository.getNormalTags()
        .flatMapIterable(list -> list)
        .map(TagVO::createFrom)
        .toList()
        .compose(RxSchedulers.debounce())
        .doOnSubscribe(() -> {
          view.showLoadingView(true);
        })
        .doOnUnsubscribe(() -> {
          view.showLoadingView(false);
        })
        .subscribe(tagEntities -> {
          view.showTags(tagEntities);
        }, throwable -> {
          handleError(throwable, R.string.network_error, view);
        }));
  }

  //加载定位反地理编码信息
  public void loadLocationAddress() {
    // Only logs the coordinate of the reverse-geocoded last location; nothing reaches the view.
    subscriptions.add(locationRepository.fetchLastLocation()
        .compose(RxSchedulers.debounce())
        .map(AddressVO::createFrom)
        .subscribe(addressVO -> {
          Logger.d(addressVO.getLatlng());
        }, Logger::error));
  }

  /**
   * 支付事件回调，更新支付结果
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayEvent(CodeMessage event) {
    // Code 1 reports payment success and code 3 reports failure; other codes are ignored.
    switch (event.code) {
      case 1:
        refreshAfterPaySuccess();
        break;
      case 3:
        refreshOrderStatus();
        break;
    }
  }

  /**
   * socketIO 接收到通知
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSocketEvent(SocketEvent event) {
    // Code 102 reloads the order; 103 and 104 show a server-given title and message whose confirm
    // button reloads; 201 carries a driver position. Other codes are ignored.
    switch (event.code) {
      case 102:
        loadOrder();
        break;
      case 103:
      case 104:
        // For these codes, event.first and event.second must be Strings or null.
        new AlertDialogBuilder(((Fragment) view).getContext())
            .setup()
            .setTitle((String) event.first)
            .setMessage((String) event.second)
            .setPositiveButton(((Fragment) view).getString(R.string.confirm), (AlertDialogBuilder.OnPositiveListener) (dialog) -> {
              dialog.dismiss();
              loadOrder();
            })
            .show();
        break;
      case 201:
        // event.first must be a LatLng; the car carries the last known driverUuid.
        car = new CarVO(
            (LatLng) event.first, CarType.SPECIAL, driverUuid
        );
        // Each branch depends on the last applied sub status; for any other sub status only car is
        // updated.
        if (subStatus == 210) {
          mapController.showCarRouteBubble(car);
        }
        if (subStatus == 220) {
          startWaitFareTimer(car);
        }
        if (subStatus == 300 || subStatus == 400) {
          Double fare = (Double) event.second;
          // A missing or zero fare keeps the earlier value; for example, second 0.0 leaves the
          // loadWaitFare total in place, while 32.5 replaces it.
          if (fare != null && fare != 0) {
            totalFare = fare;
          }
          mapController.showSpecialRouteBubble(car, totalFare, realTimeCharging);
        }
        break;
    }
  }

  //清除已选的兑换券
  public void clearCoupon() {
    // Only the controller's coupon is cleared. couponUuid keeps its value until applyOrder runs
    // again for main status 3, which then falls back to the order's coupon.
    mapController.setCoupon(null);
  }

  //加载广告
  public void loadAds() {
    // Uses the city from the status store; the conversion mirrors loadAlarmTags, and errors are
    // only logged.
    subscriptions.add(adRepository.getAds(statusStore.getCityName(), null, 4)
        .flatMapIterable(list -> list)
        .map(AdFixedVO::createFrom)
        .toList()
        .compose(RxSchedulers.debounce())
        .subscribe(list -> {
          view.showAds(list);
        }, Logger::error));
  }

  /**
   * Once true, no later reload repeats the contact check for this presenter.
   */
  private boolean emergencyChecked;

  /**
   * 子状态为210时检查紧急联系人是否设置，如没有提示前往设置（只检查一次）
   */
  public void checkEmergencyContacts() {
    if (subStatus != 210) return;
    if (!emergencyChecked) {
      // Set before the request, so a failed request is not retried and its error is dropped.
      emergencyChecked = true;
      //检查是否需要添加紧急联系人
      emergencyRepository.getEmergencyInfo()
          .map(EmergencyInfoVO::createFrom)
          .compose(RxSchedulers.debounce())
          .subscribe((vo) -> {
            // A null result, a null member list or an empty one all count as having no contacts.
            if (vo == null || vo.getMembers() == null || vo.getMembers().size() == 0) {
              showEmergencyContactDialog();
            }
          }, throwable -> {
          });
    }
  }

  /**
   * 显示添加紧急联系人对话框
   */
  private void showEmergencyContactDialog() {
    // The add button opens the passenger screen with KEY_TYPE_EMERGENCY before dismissing; cancel
    // only dismisses.
    new AlertDialogBuilder(((Fragment) view).getContext())
        .setup()
        .setTitle("安全提示")
        .setMessage(((Fragment) view).getContext().getString(R.string.security_hint_add))
        .setPositiveButton("添加", (AlertDialogBuilder.OnPositiveListener) (dialog) -> {
          PassengerActivity.start(((Fragment) view).getContext(), "KEY_TYPE_EMERGENCY", null);
          dialog.dismiss();
        })
        .setNegativeButton("取消", (AlertDialogBuilder.OnNegativeListener) (dialog) -> {
          dialog.dismiss();
        })
        .show();
  }

  /**
   * Does nothing before an order is loaded. Once arriveOrCloseTime has passed, the contact_phone
   * resource number is dialed instead of the driver's.
   */
  public void callDriver() {
    if (order != null) {
      boolean isArrive = OrderTimeUtil.isExpired(order.arriveOrCloseTime);
      if (isArrive) {
        PhoneUtils.dial(view.getContext(), ((Fragment) view).getString(R.string.contact_phone));
        return;
      }
      PhoneUtils.dial(view.getContext(), getDriverPhone());
    }
  }

  /**
   * Returns an empty string before the order loads; after that, order.getDriver() must be
   * non-null.
   */
  public String getDriverPhone() {
    if (order == null) {
      return "";
    }
    return order.getDriver().getMobile();
  }

  /**
   * Defaults to true when the key has never been stored; disablePrivateNumberFirst writes false
   * under the same key.
   */
  public boolean isPrivateNumberFirst() {
    return loginUser.getBoolean("IS_PRIVATE_NUMBER_FIRST", true);
  }

  public void disablePrivateNumberFirst() {
    loginUser.putBoolean("IS_PRIVATE_NUMBER_FIRST", false);
  }
}
