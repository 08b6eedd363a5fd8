/*
 * Presenter for the home screen controls that pulls ads, a one-time ad dialog and carpool orders
 * from repositories and pushes the results into View2 through small Action1 adapters. onStart does
 * the first load and registers with the greenrobot EventBus, and onDestroy unregisters, so the two
 * must come in pairs. A car type change travels as a UIEvent with code 2, posted by postUiEvent
 * and received back in onUIEvent, which updates the shared OrderFlowManager service type before
 * reloading. The loads read the stage and service type from OrderFlowManager, and network and
 * socket bus events trigger view or order refreshes.
 */
package com.cynemex.yypassenger.module.home.controls;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.network.NetworkMonitor;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.event.ValueMessage;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;

import com.socks.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class HomeControlsPresenter extends BasePresenter {
    private final HomeControlsContract.View2 view;
    private final OrderFlowManager appState;
    private final PassengerRepository carpoolState;
    private final FeedbackRepository adRepository;
    private final NetworkMonitor settingsStore;
    private final AdRepository placeRepository;
    private final CarpoolRepository carpoolRepository;

    public HomeControlsPresenter(HomeControlsContract.View2 view, OrderFlowManager appState, PassengerRepository carpoolState, FeedbackRepository adRepository, NetworkMonitor settingsStore, AdRepository placeRepository, CarpoolRepository carpoolRepository) {
        this.view = view;
        this.appState = appState;
        this.carpoolState = carpoolState;
        this.adRepository = adRepository;
        this.settingsStore = settingsStore;
        this.placeRepository = placeRepository;
        this.carpoolRepository = carpoolRepository;
    }

    @Override
    public void onStart() {
        // active is inherited from BasePresenter; when it is false, only the ad dialog check,
        // stage display, network banner and bus registration below run.
        if(active) {
            view.showCarTypes(AppConfig.carTypes);
            view.selectCarType(AppConfig.defaultCarType);
            loadNearbyAds();
            loadCarpoolOrders();
        }
        loadCityInfo();
        view.showState(appState.getStage());
        view.setNetworkErrorVisible(!settingsStore.isConnected());
        // Registration comes last, so no bus event reaches the presenter before the view is set
        // up; a second onStart without onDestroy in between makes EventBus reject the duplicate
        // registration.
        EventBus.getDefault().register(this);
    }

    /**
     * Posts code 2 on the default bus; this presenter's own onUIEvent picks it up on the main
     * thread, so a car type switch from the view goes through the bus rather than a direct call.
     */
    public void postUiEvent(CarType type) {
        EventBus.getDefault().post(new UIEvent(2, type));
    }

    public void searchPlaces(String address) {
        placeRepository.fetchPlaces(address).compose(RxSchedulers.debounce())
                .subscribe(pair -> {
                }, Logger::error);
    }

    /**
     * Counts a tap on a notice or popup ad.
     */
    public void onAdClicked(String uuid) {
        placeRepository.reportAdClick(uuid).compose(RxSchedulers.debounce())
                .subscribe(result -> {
                }, Logger::error);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops onNetworkEvent, onSocketEvent and onUIEvent from reaching a
        // destroyed view.
        EventBus.getDefault().unregister(this);
        view.showState(appState.getStage());
    }

    public void refreshOrderState() {
        appState.handleBack();
    }

    /**
     * Carpool is offered only to a logged-in passenger.
     */
    public boolean isCarpoolEnabled() {
        return carpoolState.isLoggedIn();
    }

    /**
     * Runs only in the HOME stage: it requests ads for the current city and service code with
     * third argument 2, converts each one with AdFixedVO.createFrom, and passes the collected list
     * to view.showNotices via AdListAction.
     */
    public void loadNearbyAds() {
        if (appState.getStage() == HomeStage.HOME) {
            subscriptions.add(adRepository.getAds(appState.getCityName(), CarType.toCode(appState.getServiceType()), 2)
                    .flatMapIterable(ads -> ads)
                    .map(AdFixedVO::createFrom)
                    .toList()
                    .compose(RxSchedulers.debounce())
                    .subscribe(AdListAction.create(view), (Action1<Throwable>) Logger::error));
        }
    }

    /**
     * Shows the ad dialog at most once per service type, because serviceSwitches holds a marker
     * for every type already requested. Example: EXPRESS, then CARPOOL, then EXPRESS again issues
     * two requests, since the last switch finds EXPRESS already marked.
     */
    public void loadCityInfo() {
        if (appState.getStage() == HomeStage.HOME && appState.getServiceSwitches().get(appState.getServiceType()) == null) {
            subscriptions.add(adRepository.getAds(appState.getCityName(), CarType.toCode(appState.getServiceType()), 1)
                    .compose(RxSchedulers.debounce())
                    .subscribe(HomeDataAction.create(view), (Action1<Throwable>) Logger::error));
            // The marker is set right after subscribing, before any response arrives, so a failed
            // request is only logged and is not retried for that service type.
            appState.getServiceSwitches().put(appState.getServiceType(), true);
        }
    }

    public void loadCarpoolOrders() {
        // Service types other than carpool never fetch orders, even when the passenger is logged
        // in.
        if (appState.getServiceType() != CarType.CARPOOL) return;

        if (appState.getStage() == HomeStage.HOME && carpoolState.isLoggedIn()) {
            subscriptions.add(carpoolRepository.getOrders()
                    .flatMapIterable(orders -> orders)
                    .map(CarpoolOrderVO::createFrom)
                    .toList()
                    .compose(RxSchedulers.debounce())
                    .subscribe(CarpoolListAction.create(view), (Action1<Throwable>) Logger::error));
        }
    }

    public boolean isHomeMode() {
        return appState.getStage() == HomeStage.HOME;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ValueMessage eventBean) {
        // Only code 1 carries connectivity; first must be a non-null Boolean, or the cast or the
        // unboxing throws.
        if (eventBean.code != 1) return;
        view.setNetworkErrorVisible(!((Boolean) eventBean.first));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent listMessage) {
        // Code 103 reloads orders; loadCarpoolOrders still applies its carpool, stage and login
        // checks.
        if (listMessage.code != 103) return;
        loadCarpoolOrders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent responseMessage) {
        switch (responseMessage.code) {
            case 2:
                view.onCarTypeChanged((CarType) responseMessage.first);
                // The service type must be stored before the three loads below, because each one
                // reads it from appState.
                appState.setServiceType((CarType) responseMessage.first);
                loadNearbyAds();
                loadCityInfo();
                loadCarpoolOrders();
                break;
            // Codes 3 to 5 only switch the stage the view displays; the stage in appState is not
            // changed here.
            case 3:
                view.showState(HomeStage.HOME);
                break;
            case 4:
                view.showState(HomeStage.CONFIRM);
                break;
            case 5:
                view.showState(HomeStage.WAITING);
                break;
            // Code 6 and unknown codes are ignored.
            case 6:
                break;
            default:
                break;
        }
    }
}
