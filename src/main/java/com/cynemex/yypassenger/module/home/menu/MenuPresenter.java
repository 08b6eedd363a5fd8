/*
 * Loads the menu's data and pushes it to the view: the signed-in passenger, the ad banner list for
 * the configured city, and an invitation result when a last location with an area code exists.
 * onStart starts these loads, and results reach the view through onUserLoaded, showLoggedOut,
 * BannerListAction and InvitationAction. The passenger's token is kept for getToken, and
 * updateAlias reports ad clicks.
 */
package com.cynemex.yypassenger.module.home.menu;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

public class MenuPresenter extends BasePresenter {
  private final MenuContract.View2 view;
  private final PassengerRepository userRepository2;
  private final OrderFlowManager configRepository;
  private final FeedbackRepository routeRepository;
  private final AdRepository couponRepository;
  private final WalletRepository walletRepository;
  private final AMapManager inviteRepository;

  public MenuPresenter(MenuContract.View2 view, PassengerRepository userRepository2, OrderFlowManager configRepository, FeedbackRepository routeRepository, AdRepository couponRepository, WalletRepository walletRepository, AMapManager inviteRepository){
    this.view = view;
    this.userRepository2 = userRepository2;
    this.configRepository = configRepository;
    this.routeRepository = routeRepository;
    this.couponRepository = couponRepository;
    this.walletRepository = walletRepository;
    this.inviteRepository = inviteRepository;
  }

  /**
   * Set in onUserLoaded; null until a passenger has loaded.
   */
  private String token;


  /**
   * Storing the token before showUserInfo means getToken already returns it once the view marks
   * itself logged in.
   */
  private void onUserLoaded(PassengerEntity result){
    token = result.getToken();
    view.showUserInfo(result.getFace(), result.getNickname(), result.getMobile());
  }

  @Override
  public void onStart() {
    // An empty passenger stream becomes an error, so both no user and a failed load end in
    // showLoggedOut.
    subscriptions.add(userRepository2.getPassenger()
          .compose(RxSchedulers.debounce())
          .switchIfEmpty(rx.Observable.error(new Throwable("No user information")))
          .subscribe(this::onUserLoaded, e -> view.showLoggedOut())
      );

    // Requests ads for configRepository's city name, maps each entry through AdFixedVO.createFrom
    // and collects them into one list, so the view gets a single showBanner call; errors are only
    // logged.
    subscriptions.add(routeRepository.getAds(configRepository.getCityName(),null,3)
            .flatMapIterable(maps -> maps)
            .map(AdFixedVO::createFrom)
            .toList()
            .compose(RxSchedulers.debounce())
            .subscribe(BannerListAction.create(view), com.socks.logger.Logger::error)
    );
    // Without a last location or area code no invitation is requested, and the view keeps its
    // current shareOpen value.
    if(inviteRepository.getLastLocation()!= null && inviteRepository.getLastLocation().getAdCode() != null){
      walletRepository.getInvitation(inviteRepository.getLastLocation()
              .getAdCode())
              .compose(RxSchedulers.debounce())
              .subscribe(InvitationAction.create(view), com.socks.logger.Logger::error);
    }


  }


  /**
   * Reports a click on the ad with this uuid; the result is ignored and failures are only logged.
   */
  public void updateAlias(String uuid){
    couponRepository.reportAdClick(uuid)
            .compose(RxSchedulers.debounce())
            .subscribe(next -> { }, com.socks.logger.Logger::error);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Returns null until onUserLoaded has run.
   */
  public String getToken() {
    return token;
  }
}
