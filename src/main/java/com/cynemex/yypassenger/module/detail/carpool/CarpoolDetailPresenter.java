/*
 * Drives the carpool order detail screen: it loads one order by orderUuid, turns it into a
 * CarpoolOrderVO and pushes its status, driver, route and coupon to the view and the trip state
 * manager. Payment, evaluation, tag, ad and cancel calls each run as Rx streams on RxSchedulers
 * and are added to the shared subscriptions so they end with the presenter, and several of them
 * reload the order on success so the screen follows the server. EventBus events do the rest:
 * socket codes move the car marker, show dialogs or start delayed reloads, and pay codes report
 * evaluation status. setOrderUuid must be called before onStart, and registerBus and unregisterBus
 * bracket the event handlers.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.support.v4.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RequestError;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.utils.ToastUtils;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.OrderStatus;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.event.CodeMessage;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.LocationVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.util.OrderTimeUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.socks.logger.Logger;

import rx.Observable;
import rx.Subscription;

public class CarpoolDetailPresenter extends BasePresenter {
  private final CarpoolRepository orderRepo;
  private final AMapManager userRepo;
  SharedPrefs prefs;
  private OrderRepository payRepo;
  private CarpoolDetailContract.View2 view;
  private TripStateManager mapView;
  private final OrderFlowManager configRepo;
  private FeedbackRepository tagRepo;
  private LimitRepository evaluateRepo;
  /**
   * Copied from the last bound order in bindOrder.
   */
  private int joinStatus;
  private CarVO carVO;
  /**
   * Derived in bindOrder from close and join status; it decides polling, how the route is drawn
   * and whether car positions are shown.
   */
  private OrderStatus orderStatus;
  /**
   * Null when the bound order has no driver; poll ticks and car markers use it.
   */
  private String driverUuid;
  /**
   * Kept apart from the shared subscriptions too, so stopPolling can end this one poll when the
   * order status changes.
   */
  private Subscription pollSubscription;
  private String orderUuid;
  /**
   * Null until the first load succeeds, which callDriver and getDriverMobile check for.
   */
  private CarpoolOrderVO carpoolOrder;
  private CarType orderType;
  /**
   * Sent with each payment request; set only in bindOrder when the join status is 100.
   */
  private String couponUuid;
  /**
   * Reload burst started by socket code 102; it is not in subscriptions, so unregisterBus ends it
   * itself.
   */
  private Subscription refreshSubscription;

  public CarpoolDetailPresenter(CarpoolDetailContract.View2 view, TripStateManager mapView,
                                OrderRepository payRepo, OrderFlowManager configRepo,
                                FeedbackRepository tagRepo, LimitRepository evaluateRepo,
                                AMapManager userRepo, CarpoolRepository orderRepo) {
    this.view = view;
    this.mapView = mapView;
    this.payRepo = payRepo;
    this.configRepo = configRepo;
    this.tagRepo = tagRepo;
    this.evaluateRepo = evaluateRepo;
    this.userRepo = userRepo;
    this.orderRepo = orderRepo;
  }

  /**
   * Fetches the order, maps it to a CarpoolOrderVO and binds it after the scheduler switch; a
   * failure is reported with the not-found string. Payments, cancel, error codes 30001/30002/9001
   * and socket events all refresh the screen through this one path.
   */
  private void loadCurrentOrder() {
    subscriptions.add(orderRepo.getOrder(orderUuid)
            .map(CarpoolOrderVO::createFrom)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(vo -> {
              bindOrder(vo);
            }, e -> handleError(e, R.string.current_order_not_found_error, view)));
  }

  /**
   * Reports a paid state for the order; both the result and any error are only logged.
   */
  private void checkEvaluateStatus() {
    evaluateRepo
            .paySuccess(orderUuid)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Logger::error, Logger::error);
  }

  /**
   * Counterpart of checkEvaluateStatus: reports a pay failure for the order and logs both
   * outcomes.
   */
  private void resetEvaluateStatus() {
    evaluateRepo
            .payFailure(orderUuid).compose(RxSchedulers.applySchedulers())
            .subscribe(Logger::error, Logger::error);
  }

  // Asks for the driver's position every 15 seconds while the trip is ongoing.
  private void startPolling() {
    // Any earlier poll is ended first, so repeated bindOrder calls never leave two intervals
    // running.
    stopPolling();
    pollSubscription = Observable
            .interval(0L, 15L, TimeUnit.SECONDS)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(tick -> {
              // The first tick fires at once because the initial delay is 0; ticks before a driver
              // is known post nothing.
              if (driverUuid != null) {
                EventBus.getDefault().post(new SocketEvent(301, driverUuid));
              }
            }, Logger::error);
    // Also added to subscriptions so the poll ends with the presenter.
    subscriptions.add(pollSubscription);
  }

  private void stopPolling() {
    if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
      pollSubscription.unsubscribe();
    }
  }

  /**
   * Maps server error codes from the payment calls: 30001 and 30002 reload the order and toast the
   * message, 9000 only toasts and returns before the evaluate status is reset, 9001 reloads
   * without a toast, and any other code goes to the base handler with the network-error string.
   * Every branch except 9000 ends in resetEvaluateStatus.
   */
  private void handleError(RequestError e) {
    if (e.getErrCode() == 30001 || e.getErrCode() == 30002) {
      loadCurrentOrder();
      view.showToast(e.getMessage());
    } else if (e.getErrCode() == 9000) {
      view.showToast(e.getMessage());
      return;
    } else if (e.getErrCode() == 9001) {
      loadCurrentOrder();
    } else {
      handleError(e, R.string.network_error, view);
    }
    resetEvaluateStatus();
  }

  private void bindOrder(CarpoolOrderVO order) {
    this.carpoolOrder = order;
    this.joinStatus = order.getJoinStatus();
    // A missing driver leaves driverUuid null, which is passed on to postNotice as it is and keeps
    // poll ticks from posting.
    this.driverUuid = order.getDriver() != null ? order.getDriver().getUuid() : null;
    mapView.postNotice(driverUuid);
    // Status is derived before anything else below, because polling and the route choice both
    // depend on it.
    this.orderStatus = OrderStatus.fromStatusCodes(order.getCloseStatus(), order.getJoinStatus());
    // Only an ongoing trip polls; every other status stops any poll left from an earlier bind.
    if (orderStatus == OrderStatus.ON_GOING) {
      startPolling();
    } else {
      stopPolling();
    }
    view.showCarpoolInfo(orderStatus);
    view.showOrder(order);
    view.showDriver(order.getDriver());

    LocationVO origin = new LocationVO(order.getOriginLatLng(), order.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
    LocationVO dest = new LocationVO(order.getDestLatLng(), order.getDestAddress(), LocationVO.LocationVOType.DEST);
    // Paying, appointment and arranged orders get a route change, canceled orders clear the route,
    // and every other status updates it.
    if (orderStatus == OrderStatus.PAYING || orderStatus == OrderStatus.APPOINTMENT || orderStatus == OrderStatus.ARRANGED) {
      mapView.postRouteChange(origin, dest);
    } else if (orderStatus == OrderStatus.CANCELED) {
      mapView.postRouteClear(origin, dest);
    } else {
      mapView.postRouteUpdate(origin, dest);
    }
    switch (order.getJoinStatus()) {
      // The order's own coupon is the default, but a coupon held by the trip state manager
      // replaces it; e.g. order coupon A with manager coupon B sends B with the next payment. The
      // view is shown the manager's coupon, which may be null.
      case 100:
        couponUuid = order.getCouponUuid();
        if (mapView.getCoupon() != null) {
          couponUuid = mapView.getCoupon().getUuid();
        }
        view.showCoupon(mapView.getCoupon());
        break;
      default:
        break;
    }
  }

  @Override
  public void onStart() {
    // active comes from BasePresenter; when it is set, socket code 1 is posted before the order is
    // reloaded.
    if (active) {
      EventBus.getDefault().post(new SocketEvent(1));
    }
    loadCurrentOrder();
  }

  /**
   * Error 40001 toasts the message followed by a fixed label and the error's data; other
   * RequestErrors show nothing, and non-request errors are logged.
   */
  public void submitEvaluation(int score, String content, String tags) {
    subscriptions.add(payRepo.submitEvaluation(orderUuid, score, content, tags)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(result -> {
              view.showEvaluated(score, content, tags);
            }, e -> {
              if (e instanceof RequestError) {
                RequestError error = (RequestError) e;
                if (error.getErrCode() == 40001) {
                  ToastUtils.getInstance().show(error.getMessage() + ",敏感词：" + error.getData());
                }
              } else {
                Logger.error(e);
              }
            }));
  }

  public void setOrderType(CarType orderType) {
    this.orderType = orderType;
  }

  public void setOrderUuid(String orderUuid) {
    this.orderUuid = orderUuid;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public void registerBus() {
    EventBus.getDefault().register(this);
  }

  /**
   * The code-102 reload burst is ended here along with the bus registration, since it is not in
   * subscriptions.
   */
  public void unregisterBus() {
    EventBus.getDefault().unregister(this);
    if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
      refreshSubscription.unsubscribe();
    }
  }

  public void onDestroyView() {
  }

  public void clearMap() {
    mapView.refreshState();
  }

  public void showOrderInfo() {
    view.showTitle(orderUuid);
  }

  /**
   * Calls payRepo.rateDriver with the order and current coupon, showing the loading view for the
   * life of the subscription; success reloads the order and toasts pay_success, and RequestErrors
   * go to the code handler above.
   */
  public void payWithBalance() {
    subscriptions.add(payRepo.rateDriver(orderUuid, couponUuid)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(() -> {
              view.showLoadingView(true);
            })
            .doOnUnsubscribe(() -> view.showLoadingView(false))
            .subscribe(s -> {
              loadCurrentOrder();
              view.showToast(R.string.pay_success);
            }, e -> {
              if (e instanceof RequestError) {
                handleError((RequestError) e);
              } else {
                handleError(e, R.string.network_error, view);
              }
            }));
  }

  /**
   * Calls payRepo.startTrip with the order and coupon and passes the result to view.showMessage;
   * loading and errors follow payWithBalance.
   */
  public void payWithAlipay() {
    subscriptions.add(payRepo.startTrip(orderUuid, couponUuid)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(() -> {
              view.showLoadingView(true);
            })
            .doOnUnsubscribe(() -> view.showLoadingView(false))
            .subscribe(s -> {
              view.showMessage(s);
            }, e -> {
              if (e instanceof RequestError) {
                handleError((RequestError) e);
              } else {
                handleError(e, R.string.network_error, view);
              }
            }));
  }

  /**
   * Fetches the WeChat pay entity for the order and coupon and hands it to the view; loading and
   * errors follow the other pay calls.
   */
  public void payWithWechat() {
    subscriptions.add(payRepo.getWechatInfo(orderUuid, couponUuid)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(() -> {
              view.showLoadingView(true);
            })
            .doOnUnsubscribe(() -> view.showLoadingView(false))
            .subscribe(entity -> {
              view.showWechat(entity);
            }, e -> {
              if (e instanceof RequestError) {
                handleError((RequestError) e);
              } else {
                handleError(e, R.string.network_error, view);
              }
            }));
  }

  /**
   * Flattens the tag list, maps each item to a TagVO and gathers them back into one list, so the
   * view gets one callback; an empty source gives an empty list.
   */
  public void loadTags() {
    subscriptions.add(tagRepo.getNormalTags()
            .flatMapIterable(l -> l)
            .map(TagVO::createFrom).toList()
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(() -> {
              view.showLoadingView(true);
            })
            .doOnUnsubscribe(() -> view.showLoadingView(false))
            .subscribe(l -> {
              view.showTags(l);
            }, e -> handleError(e, R.string.network_error, view)));
  }

  /**
   * The next bindOrder with join status 100 then falls back to the order's own coupon.
   */
  public void clearCoupon() {
    mapView.setCoupon(null);
  }

  /**
   * Requests ads for the current city name with fixed other arguments; errors are only logged, so
   * a failed load leaves the screen as it was.
   */
  public void loadAds() {
    subscriptions.add(tagRepo.getAds(configRepo.getCityName(), null, 4)
            .flatMapIterable(l -> l)
            .map(AdFixedVO::createFrom).toList()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(l -> {
              view.showAds(l);
            }, Logger::error));
  }

  /**
   * Cancels with a fixed reason string, then reloads so the canceled status and cleared route are
   * drawn.
   */
  public void cancelOrder() {
    subscriptions.add(orderRepo.cancelOrder(orderUuid, "取消订单")
            .compose(RxSchedulers.applySchedulers())
            .subscribe(s -> {
              loadCurrentOrder();
            }, e -> handleError(e, R.string.network_error, view)));
  }

  public void callDriver() {
    // Does nothing until an order has been bound.
    if (carpoolOrder == null) return;
    // Past the arrive/close time the service line is called instead of the driver.
    if (OrderTimeUtil.isExpired(carpoolOrder.arriveOrCloseTime)) {
      // The contact number is read through the view cast to a Fragment, so the view must be a
      // Fragment here.
      PhoneUtils.dial(view.getContext(), ((Fragment) view).getString(R.string.contact_phone));
    } else {
      // getDriverMobile gives an empty string when no driver is bound.
      PhoneUtils.dial(view.getContext(), getDriverMobile());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayEvent(CodeMessage codeMessage) {
    // Code 1 reports a paid state and code 3 a failure; other codes are ignored.
    switch (codeMessage.code) {
      case 1:
        this.checkEvaluateStatus();
        break;
      case 3:
        this.resetEvaluateStatus();
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSocketEvent(SocketEvent event) {
    switch (event.code) {
      case 201:
        // The position arrives as a LatLng in first; it is always stored but drawn only while the
        // trip is ongoing.
        carVO = new CarVO((LatLng) event.first, CarType.CARPOOL, driverUuid);
        if (orderStatus == OrderStatus.ON_GOING) {
          mapView.showCarWithoutBubble(carVO);
        }
        break;
      case 102:
        // A running burst is stopped first, then the order is reloaded at 2, 4 and 6 seconds and
        // the stream completes after those three reloads.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
          refreshSubscription.unsubscribe();
        }
        refreshSubscription = Observable.interval(2L, TimeUnit.SECONDS)
                .take(3)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(l -> {
                  loadCurrentOrder();
                }, Logger::error);
        break;
      case 103:
      // The dialog takes its title and message from the event's first and second strings;
      // confirming dismisses it and reloads the order.
      case 104: {
        new AlertDialogBuilder(((Fragment) view).getContext()).setup().setTitle((String) event.first)
                .setMessage((String) event.second)
                .setPositiveButton(((Fragment) view).getString(R.string.confirm), (AlertDialogBuilder.OnPositiveListener) (dialog) -> {
                  dialog.dismiss();
                  loadCurrentOrder();
                }).show();
      }
    }
  }

  public String getDriverMobile() {
    // Empty string, not null, when no order or driver is bound.
    if (carpoolOrder == null || carpoolOrder.getDriver() == null) return "";
    return carpoolOrder.getDriver().getMobile();
  }

  public boolean isPrivateNumberFirst() {
    // Defaults to true so the notice shows before the first call; markPrivateNumberShown stores
    // false.
    return prefs.getBoolean("IS_PRIVATE_NUMBER_FIRST", true);
  }

  public void markPrivateNumberShown() {
    prefs.putBoolean("IS_PRIVATE_NUMBER_FIRST", false);
  }
}
