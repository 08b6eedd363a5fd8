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
import com.cynemex.yypassenger.util.TimeUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.socks.a.a_2;

import rx.Observable;
import rx.Subscription;

public class CarpoolDetailPresenter extends BasePresenter {
  private final CarpoolRepository orderRepo;
  private final AMapManager userRepo;
  SharedPrefs prefs;
  private OrderRepository payRepo;
  private CarpoolDetailContract.View view;
  private TripStateManager mapView;
  private final OrderFlowManager configRepo;
  private FeedbackRepository tagRepo;
  private LimitRepository evaluateRepo;
  private int joinStatus;
  private CarVO carVO;
  private OrderStatus orderStatus;
  private String driverUuid;
  private Subscription pollSubscription;
  private String orderUuid;
  private CarpoolOrderVO carpoolOrder;
  private CarType orderType;
  private String couponUuid;
  private Subscription refreshSubscription;

  public CarpoolDetailPresenter(CarpoolDetailContract.View view, TripStateManager mapView,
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
   * Fetches the order again and rebinds every view from it; most actions and socket events end
   * here, so it is the single place the screen state is rebuilt.
   */
  private void loadCurrentOrder() {
    subscriptions.a(orderRepo.getOrder(orderUuid)
            .e(CarpoolOrderVO::createFrom)
            .a(RxSchedulers.applySchedulers())
            .a(vo -> {
              bindOrder(vo);
            }, e -> handleError(e, R.string.current_order_not_found_error, view)));
  }

  private void checkEvaluateStatus() {
    evaluateRepo
            .check(orderUuid)
            .a(RxSchedulers.applySchedulers())
            .a(a_2::c, a_2::c);
  }

  private void resetEvaluateStatus() {
    evaluateRepo
            .reset(orderUuid).a(RxSchedulers.applySchedulers())
            .a(a_2::c, a_2::c);
  }

  // Asks for the driver's position every 15 seconds while the trip is ongoing.
  private void startPolling() {
    // Cancels any earlier poll first, so repeated binds while the trip is ongoing never leave two
    // timers firing side by side.
    stopPolling();
    pollSubscription = Observable
            .a(0L, 15L, TimeUnit.SECONDS)
            .a(RxSchedulers.applySchedulers())
            .a(tick -> {
              // The driver is known only after bindOrder has run with an order that has a driver,
              // so early ticks are skipped rather than posting a null id.
              if (driverUuid != null) {
                EventBus.a().c(new SocketEvent(301, driverUuid));
              }
            }, a_2::c);
    // Also added to the shared subscriptions so the timer ends with the presenter even if
    // stopPolling is never reached.
    subscriptions.a(pollSubscription);
  }

  private void stopPolling() {
    if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
      pollSubscription.unsubscribe();
    }
  }

  /**
   * Codes 30001, 30002 and 9001 reload the order; 9000 only shows the message and returns before
   * the evaluate status is reset, while every other branch resets it.
   */
  private void handleError(RequestError e) {
    if (e.getErrCode() == 30001 || e.getErrCode() == 30002) {
      loadCurrentOrder();
      view.showError(e.getMessage());
    } else if (e.getErrCode() == 9000) {
      view.showError(e.getMessage());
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
    // An order without a driver yet leaves driverUuid null, which also pauses the position
    // requests in startPolling.
    this.driverUuid = order.getDriver() != null ? order.getDriver().getUuid() : null;
    mapView.postNotice(driverUuid);
    // The displayed status comes from both the close status and the join status together, not from
    // either alone.
    this.orderStatus = OrderStatus.fromStatusCodes(order.getCloseStatus(), order.getJoinStatus());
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
    // Before the trip starts the route is redrawn, a canceled order clears it, and every other
    // status only updates it.
    if (orderStatus == OrderStatus.PAYING || orderStatus == OrderStatus.APPOINTMENT || orderStatus == OrderStatus.ARRANGED) {
      mapView.postRouteChange(origin, dest);
    } else if (orderStatus == OrderStatus.CANCELED) {
      mapView.postRouteClear(origin, dest);
    } else {
      mapView.postRouteUpdate(origin, dest);
    }
    // Only join status 100 picks a coupon; a coupon held by mapView overrides the one on the
    // order, and that uuid is what the pay calls send.
    switch (order.getJoinStatus()) {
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
    // The socket event with code 1 is posted only while the presenter is active; the order is
    // loaded in either case.
    if (active) {
      EventBus.a().c(new SocketEvent(1));
    }
    loadCurrentOrder();
  }

  public void submitEvaluation(int score, String content, String tags) {
    subscriptions.a(payRepo.evaluate(orderUuid, score, content, tags)
            .a(RxSchedulers.applySchedulers())
            .a(result -> {
              view.showEvaluated(score, content, tags);
            }, e -> {
              if (e instanceof RequestError) {
                RequestError error = (RequestError) e;
                // Error 40001 shows its message with the rejected words from the error data; other
                // request errors are dropped without a message.
                if (error.getErrCode() == 40001) {
                  ToastUtils.getInstance().show(error.getMessage() + ",敏感词：" + error.getData());
                }
              } else {
                a_2.c(e);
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
    EventBus.a().a(this);
  }

  public void unregisterBus() {
    EventBus.a().b(this);
    // The delayed refresh is tied to bus events, so it is cancelled together with the
    // unregistration.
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

  public void payWithBalance() {
    subscriptions.a(payRepo.payByBalance(orderUuid, couponUuid)
            .a(RxSchedulers.applySchedulers())
            .a(() -> {
              view.showLoading(false);
            })
            .c(() -> view.hideLoading())
            .a(s -> {
              loadCurrentOrder();
              view.showMessageRes(R.string.pay_success);
            }, e -> {
              if (e instanceof RequestError) {
                handleError((RequestError) e);
              }
            }));
  }

  public void payWithAlipay() {
    subscriptions.a(payRepo.payByAlipay(orderUuid, couponUuid)
            .a(RxSchedulers.applySchedulers())
            .a(() -> {
              view.showLoading(false);
            })
            .c(() -> view.hideLoading())
            .a(s -> {
              view.showMessage(s);
            }, e -> {
              if (e instanceof RequestError) {
                handleError((RequestError) e);
              }
            }));
  }

  public void payWithWechat() {
    subscriptions.a(payRepo.payByWechat(orderUuid, couponUuid)
            .a(RxSchedulers.applySchedulers())
            .a(() -> {
              view.showLoading(false);
            })
            .c(() -> view.hideLoading())
            .a(entity -> {
              view.showWechat(entity);
            }, e -> {
              if (e instanceof RequestError) {
                handleError((RequestError) e);
              }
            }));
  }

  public void loadTags() {
    subscriptions.a(tagRepo.getTags()
            .d(l -> l)
            .e(TagVO::createFrom).g()
            .a(RxSchedulers.applySchedulers())
            .a(() -> {
              view.showLoading(false);
            })
            .c(() -> view.hideLoading())
            .a(l -> {
              view.showTags(l);
            }, e -> handleError(e, R.string.network_error, view)));
  }

  public void clearCoupon() {
    mapView.setCoupon((CouponVO) null);
  }

  public void loadAds() {
    subscriptions.a(tagRepo.getAds(configRepo.getCityCode(), null, 4)
            .d(l -> l)
            .e(AdFixedVO::createFrom).g()
            .a(RxSchedulers.applySchedulers())
            .a(l -> {
              view.showAds(l);
            }, a_2::c));
  }

  public void cancelOrder() {
    subscriptions.a(orderRepo.cancelOrder(orderUuid, "取消订单")
            .a(RxSchedulers.applySchedulers())
            .a(s -> {
              loadCurrentOrder();
            }, e -> handleError(e, R.string.network_error, view)));
  }

  public void callDriver() {
    // Nothing is dialed before the first order has been bound.
    if (carpoolOrder == null) return;
    // Past the arrive/close time the service line is called instead of the driver.
    if (TimeUtils.isOverdue(carpoolOrder.arriveOrCloseTime)) {
      PhoneUtils.dial(view.getContext(), ((Fragment) view).getString(R.string.contact_phone));
    } else {
      PhoneUtils.dial(view.getContext(), getDriverMobile());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayEvent(CodeMessage codeMessage) {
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
        // The car marker is built for every position update but drawn only while the trip is
        // ongoing.
        carVO = new CarVO((LatLng) event.data, CarType.CARPOOL, driverUuid);
        if (orderStatus == OrderStatus.ON_GOING) {
          mapView.showCarWithoutBubble(carVO);
        }
        break;
      case 102:
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
          refreshSubscription.unsubscribe();
        }
        // Each 102 event restarts the timer, so a burst of events yields one refresh: after 2
        // seconds the order is reloaded, with up to 3 retries on error.
        refreshSubscription = Observable.a(2L, TimeUnit.SECONDS)
                .a(3)
                .a(RxSchedulers.applySchedulers())
                .a(l -> {
                  loadCurrentOrder();
                }, a_2::c);
        break;
      case 103:
      case 104: {
        // The view is cast to Fragment here, so this presenter must be paired with a Fragment
        // view; title and message come from the event data and extra.
        new AlertDialogBuilder(((Fragment) view).getContext()).builder().setTitle((String) event.data)
                .setMessage((String) event.extra)
                .setPositiveButton(((Fragment) view).getString(R.string.confirm), (AlertDialogBuilder.OnConfirmListener) (dialog) -> {
                  dialog.dismiss();
                  loadCurrentOrder();
                }).show();
      }
    }
  }

  public String getDriverMobile() {
    // Returns an empty string, not null, when no order or driver is bound yet.
    if (carpoolOrder == null || carpoolOrder.getDriver() == null) return "";
    return carpoolOrder.getDriver().getMobile();
  }

  /**
   * Defaults to true, so the first call shows the confirmation until markPrivateNumberShown stores
   * false.
   */
  public boolean isPrivateNumberFirst() {
    return prefs.getBoolean("IS_PRIVATE_NUMBER_FIRST", true);
  }

  public void markPrivateNumberShown() {
    prefs.putBoolean("IS_PRIVATE_NUMBER_FIRST", false);
  }
}
