/*
 * Keeps the taxi home screen in step with the order flow held in orderStore across its HOME,
 * CONFIRM and WAITING stages. Each onStart() registers for bus events and opens streams chosen by
 * the stage and by whether this is the first start: locating the user, watching the stored start
 * and destination, loading the pending passenger and feedback word, or resuming the answer
 * countdown and rechecking the order. A located point is posted as bus code 1001, which onMapEvent
 * turns into a reverse-geocoded start address that is accepted only inside an open city. Socket
 * and UI events then move the stage, and each stream created here is added to the inherited
 * subscriptions.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.RideType;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.params.OrderParam;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.home.BaseOrderPresenter;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.util.OrderUtils;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.socks.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Presenter for the taxi home screen; it drives the HOME, CONFIRM and WAITING stages through
 * orderStore, with onStart() choosing which streams to open for the current stage.
 */
public class TaxiHomePresenter extends BaseOrderPresenter {
    private TaxiContract.View2 view;
    /**
     * Starts empty, so the city-open check in onMapEvent rejects every address until onStart()
     * fills this from the stored open-city list.
     */
    private List<ResourcesEntity> resources = new ArrayList<>();

    private AMapManager locationRepo;
    private AddressRepositoryImpl addressRepo;
    private PassengerRepository passengerRepo;
    private OrderRepository orderRepo;

    private FeedbackRepository configRepo;
    /**
     * Not set in the constructor, so it must be injected before the first onStart(), which reads
     * the open-city list from it.
     */
    SharedPrefs store;

    private OrderFlowManager orderStore;

    /**
     * Kept so that cancelOrder can stop a running countdown before it returns the flow to HOME.
     */
    private Subscription countdownSubscription;
    /**
     * Kept so that loadNearbyCars and cancelNearbyCars can stop the previous poll, which leaves at
     * most one poll running.
     */
    private Subscription nearbyCarsSubscription;

    /**
     * Sent as the new trip type in submitOrder; setOrderType sets it back to 1 for both NOW and
     * BOOKING.
     */
    private int tripType = 1;
    /**
     * True until the first onStart() has run; later starts (each resume) watch the stored places.
     */
    private boolean firstSubscribe = true;

    public TaxiHomePresenter(TaxiContract.View2 view,
            AMapManager locationRepo,
            AddressRepositoryImpl addressRepo,
            PassengerRepository passengerRepo,
            OrderRepository orderRepo,
            FeedbackRepository configRepo,
            OrderFlowManager orderStore
    ) {
        this.view = view;
        this.locationRepo = locationRepo;
        this.addressRepo = addressRepo;
        this.passengerRepo = passengerRepo;
        this.orderRepo = orderRepo;
        this.configRepo = configRepo;
        this.orderStore = orderStore;
    }

    @Override
    public void onStart() {
        // Registers for bus events here; onDestroy() unregisters, so each onStart() must be
        // paired with one onDestroy() to avoid a double registration.
        EventBus.getDefault().register(this);

        orderStore.setServiceType(CarType.TAXI);
        view.setPageState(orderStore.getStage());
        setOrderType(orderStore.getOrderType());

        // The footer is visible only in the HOME stage and is hidden in CONFIRM and WAITING.
        orderStore.postFooterVisible(orderStore.getStage() == HomeStage.HOME);

        // 获取开通城市资源
        if (firstSubscribe) {
            // The open-city list is read only on the first start. If it is null or has no entry
            // with the taxi type code, resources keeps its earlier value, which is empty on the
            // first start.
            List<BusinessEntity> busList = store.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (busList != null) {
                for (BusinessEntity bus : busList) {
                    // The loop breaks on the first business whose type matches the taxi code, so
                    // any later matching entry is ignored.
                    if (CarType.toCode(CarType.TAXI) == bus.getType()) {
                        resources = bus.getResources();
                        break;
                    }
                }
            }
        }

        // 首次订阅且在首页：定位当前位置并显示
        if (firstSubscribe && orderStore.getStage() == HomeStage.HOME) {
            // With no stored origin, a fresh fix is taken. Otherwise the known origin is reused,
            // and both paths post code 1001 so that onMapEvent reverse-geocodes the point.
            if (orderStore.getOrigin() == null) {
                Subscription locateSub = locationRepo.locate()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.debounce())
                        .subscribe(addressVO -> {
                            view.setStartAddress(addressVO);
                            addressRepo.setStartAddress(addressVO.toEntity());
                            orderStore.setCityName(addressVO.getAdCode());
                            orderStore.setOrigin(addressVO);
                            orderStore.postMapCenter(addressVO.getLatlng());
                            // This event is delivered to onMapEvent in this presenter, which is
                            // already registered. It reads event.first as the LatLng.
                            EventBus.getDefault().post(new ExtendedMessage(1001, orderStore.getOrigin().getLatlng()));
                        }, e -> handleError(e, R.string.locate_error, view));
                subscriptions.add(locateSub);
            }
            else{
                view.setStartAddress(orderStore.getOrigin());
                EventBus.getDefault().post(new ExtendedMessage(1001, orderStore.getOrigin().getLatlng()));
            }
        }

        // 非首次订阅且在首页：监听起点位置变化
        if (!firstSubscribe && orderStore.getStage() == HomeStage.HOME) {
            // If no address is stored, the last known device location is used in its place. This
            // stream sets the origin and map centre but, unlike the first-start path, does not
            // post 1001.
            Subscription addressSub = addressRepo.getLastAddress()
                    .map(AddressVO::createFrom)
                    .switchIfEmpty(locationRepo.fetchLastLocation().map(AddressVO::createFrom))
                    .compose(RxSchedulers.debounce())
                    .subscribe(addressVO -> {
                        view.setStartAddress(addressVO);
                        orderStore.setOrigin(addressVO);
                        orderStore.postMapCenter(addressVO.getLatlng());
                    }, e -> handleError(e, R.string.locate_error, view));
            subscriptions.add(addressSub);

            // 监听目的地变化，并停止附近车辆的轮询
            Subscription desSub = addressRepo.getDestination()
                    .map(AddressVO::createFrom)
                    .compose(RxSchedulers.debounce())
                    .subscribe(addressVO -> {
                        orderStore.setDestination(addressVO);
                        // A destination moves the flow to CONFIRM. The nearby-car poll is stopped
                        // right after, because it only serves the HOME map.
                        orderStore.enterConfirm();
                        cancelNearbyCars();
                    }, e -> handleError(e, R.string.locate_error, view));
            subscriptions.add(desSub);
        }

        // On a first start that finds the flow already in CONFIRM, enterConfirm is called again so
        // the order flow enters that stage itself.
        if (firstSubscribe && orderStore.getStage() == HomeStage.CONFIRM ) {
            orderStore.enterConfirm();
        }
        // 获取乘客信息
        if(orderStore.getStage() == HomeStage.CONFIRM ) {
            // This runs on every start in CONFIRM, first or not, and loads the pending passenger
            // into both the view and orderStore.
            Subscription passengerSub = passengerRepo.getPendingPassenger()
                    .map(PassengerVO::createFrom)
                    .compose(RxSchedulers.debounce())
                    .subscribe(passengerVO -> {
                        view.setPassenger(passengerVO);
                        orderStore.setPassenger(passengerVO);
                    }, Logger::error);
            subscriptions.add(passengerSub);
        }

        // 获取提示语，没有时清空
        if (!firstSubscribe && orderStore.getStage() == HomeStage.CONFIRM ) {
            // An empty result is turned into an error with the message "no word", and the error
            // handler clears the shown word only for that message. Any other error leaves the view
            // as it was.
            Subscription wordSub = configRepo.getFeedbackContent()
                    .compose(RxSchedulers.debounce())
                    .switchIfEmpty(Observable.error(new Throwable("no word")))
                    .subscribe(contentEntity -> {
                        view.setOrderNo(contentEntity);
                    }, e -> {
                        if ("no word".equals(e.getMessage())) {
                            view.setOrderNo(null);
                        }
                    });
            subscriptions.add(wordSub);
        }

        if( orderStore.getStage() == HomeStage.WAITING ){
            // The countdown is resumed from the stored base before the server check. So if the
            // order is no longer waiting, the screen still goes home through cancelToHome.
            startCountdown();
            // The cached copy is dropped first so the lookup reads the order from the server; a
            // sub-status that is no longer waiting means the order was taken while the
            // screen was away.
            orderRepo.removeOrder(orderStore.getOrderId());
            Subscription statusSub = orderRepo.getOrder(CarType.TAXI, orderStore.getOrderId())
                    .compose(RxSchedulers.debounce())
                    .subscribe(orderEntity -> {
                        if(!OrderUtils.isWaitingStatus(orderEntity.getSubStatus())){
                            orderStore.cancelToHome();
                        }
                    }, Logger::error);
            subscriptions.add(statusSub);
        }
        firstSubscribe = false;
    }

    // 等待应答倒计时，最长 300 秒
    private void startCountdown(){
        // A base of zero starts no timer and shows no dialog.
        if( orderStore.getCountdownBase() == 0L ) {
            return;
        }

        // Seconds since the base, truncated. Example: a base 4500 ms ago gives 4.
        int elapsed = (int) ((System.currentTimeMillis() - orderStore.getCountdownBase()) / 1000);

        // A base later than the device clock is treated as zero seconds elapsed, so the full 300
        // ticks run.
        if(elapsed < 0 ){
            elapsed = 0;
        }

        // Exactly 300 s elapsed shows the no-driver dialog at once without a timer.
        if(elapsed == 300){
            view.showNoDriverDialog();
        }
        else if(elapsed < 300){
            // Example: a base 120 s old gives elapsed 120; the timer emits 180 ticks, showing 120
            // to 299, and then calls showNoDriverDialog.
            int base = elapsed;
            countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.debounce())
                    .take(300 - elapsed)
                    .subscribe(i -> view.setWaitingTime(i.intValue() + base)
                            , e -> handleError(e, R.string.network_error, view)
                            , () -> view.showNoDriverDialog());
            subscriptions.add(countdownSubscription);
        }
        else {
            // More than 300 s elapsed skips the dialog and goes straight back to HOME.
            orderStore.resetToHome();
        }
    }

    private void cancelNearbyCars(){
        // A null or already-ended subscription needs nothing done, so this is safe to call before
        // any poll has started.
        if (nearbyCarsSubscription != null && !nearbyCarsSubscription.isUnsubscribed()) {
            nearbyCarsSubscription.unsubscribe();
        }
    }

    /**
     * Each call replaces the previous poll with one for the new point.
     */
    public void loadNearbyCars(double lat, double lon) {
        cancelNearbyCars();

        // Polls at once and then every 15 s. Each tick fetches the cars near the point, converts
        // each to a CarVO, collects them into one list and posts it as code 114, so an empty
        // answer posts an empty list.
        nearbyCarsSubscription = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .flatMap(o -> addressRepo.getNearbyCars(CarType.TAXI, lat, lon).flatMapIterable( list -> list ).map(CarVO::createFrom).toList())
                .compose(RxSchedulers.debounce())
                .subscribe(carVOs -> {
                    EventBus.getDefault().post(new ExtendedMessage(114, carVOs));
                }, Logger::error);
        subscriptions.add(nearbyCarsSubscription);
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public void setBookingTime(long timestamp) {
        orderStore.setAppointmentTime(timestamp);
        view.showTime(timestamp);
    }

    /**
     * NOW hides the time picker and collapses the panel. BOOKING shows both and displays the
     * resolved appointment time. Any other value, including null, falls back to NOW through the
     * recursive call.
     */
    public void setOrderType(RideType type) {
        orderStore.setOrderType(type);

        if(type == RideType.NOW){
            setTripType(1);
            view.setProgressVisible(false);
            orderStore.setExpanded(false);
        }
        else if(type == RideType.BOOKING){
            setTripType(1);
            view.setProgressVisible(true);
            orderStore.setExpanded(true);
            view.showTime(orderStore.resolveAppointmentTime());
        }
        else{
            setOrderType(RideType.NOW);
        }
    }

    public void setPassenger(PassengerVO passengerVO) {
        orderStore.setPassenger(passengerVO);
    }

    /**
     * Despite the parameter name, the value is stored as the order note.
     */
    public void setCityName(String cityName) {
        // HostContext.setOrderNo hands on the word to the driver here; the order sends it as its remark.
        orderStore.setNote(cityName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bus handlers below stop receiving events. A later onStart() registers
        // again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The int is stored as the seat count on orderStore.
     */
    public void setCarType(int carType) {
        orderStore.setSeatCount(carType);
    }

    /**
     * throttleFirst drops any further location emitted within one second of the first. The
     * location is posted as code 106.
     */
    public void locateOnce(){
        Subscription locate =  locationRepo.fetchLastLocation()
                .compose(RxSchedulers.debounce())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aMapLocation -> {
                    EventBus.getDefault().post(new ExtendedMessage(106, aMapLocation));
                }, e -> handleError(e, R.string.locate_error, view));
        subscriptions.add(locate);
    }

    /**
     * Posts code 102 with two numbers that differ by stage. In HOME, no event is posted.
     */
    public void postStateEvent(){
        if( orderStore.getStage() == HomeStage.CONFIRM ){
            EventBus.getDefault().post(
                    new ExtendedMessage(102, 96, 258)
            );
        }
        else if( orderStore.getStage() == HomeStage.WAITING ){
            EventBus.getDefault().post(
                    new ExtendedMessage(102, 135, 50)
            );
        }
    }

    /**
     * The parameters are built from orderStore, then given the trip type and the last known device
     * position; super.createOrder does the submission and reports to the view.
     */
    public void submitOrder() {
        OrderParam param = new OrderParam();
        param.initParam(orderStore);
        param.setTypeTripNew(tripType);
        param.setPassengerLng(locationRepo.getLastLocation().getLongitude());
        param.setPassengerLat(locationRepo.getLastLocation().getLatitude());
        super.createOrder(view, param);
    }

    public void cancelOrder(){
        // The loading view shows while the request runs and hides when it ends, on success or
        // error alike. Only on success is the countdown stopped and the flow reset to HOME.
        Subscription subscription = orderRepo.queryPayResult(orderStore.getOrderId(), null)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(integer -> {
                    if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                        countdownSubscription.unsubscribe();
                    }
                    orderStore.resetToHome();
                }, e -> handleError(e, R.string.network_error, view));
        subscriptions.add(subscription);
    }

    public void checkOrderStatus(){
        // The stored copy of the order is removed before its detail is requested.
        orderRepo.removeOrder(orderStore.getOrderId());

        Subscription subscription = orderRepo.getOrderDetail(CarType.TAXI, orderStore.getOrderId())
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(orderEntity -> {
                    // A waiting order restarts the WAITING stage with the returned id. Any other
                    // status records that id on orderStore before cancelToHome.
                    if(OrderUtils.isWaitingStatus(orderEntity.getSubStatus())){
                        orderStore.beginWaiting(orderEntity.getUuid());
                    }
                    else{
                        orderStore.setOrderId(orderEntity.getUuid());
                        orderStore.cancelToHome();
                    }
                }, e -> handleError(e, R.string.network_error, view));
        subscriptions.add(subscription);
    }

    public boolean isLoggedIn() {
        return passengerRepo.isLoggedIn();
    }

    //----------------------------------
    //  EventBus
    //----------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(ExtendedMessage event) {
        switch (event.code) {
            case 1001:
                // The address is geocoded only in HOME, so points posted while in CONFIRM or
                // WAITING are ignored.
                if (orderStore.getStage() == HomeStage.HOME) {
                    Subscription reverseGeocodingSub =
                            locationRepo.reverseGeocode((LatLng) event.first)
                                    .filter( addressVO -> {
                                        // An address passes if its code equals a city ID, or if
                                        // the code's first four characters plus "00" start with
                                        // that ID. Example: code "123456" becomes "123400", which
                                        // matches an ID of "1234" or "123400". With resources
                                        // empty, no address passes.
                                        for(int i = 0; i < resources.size(); i++ ){
                                            if(addressVO.getAdCode().equals(resources.get(i).getCityID()) ){
                                                return true;
                                            }
                                            else if( (addressVO.getAdCode().substring(0, 4) + "00").startsWith(resources.get(i).getCityID()) ){
                                                return true;
                                            }
                                        }
                                        return false;
                                    } )
                                    .first()
                                    .doOnNext( addressVO -> {
                                        addressRepo.setStartAddress(addressVO);
                                    } )
                                    .doOnError( (Action1<Throwable>) e -> {
                                        addressRepo.setStartAddress(null);
                                    } )
                                    .map(AddressVO::createFrom)
                                    .compose(RxSchedulers.debounce())
                                    .subscribe(addressVO -> {
                                        view.setStartAddress(addressVO);
                                        orderStore.setCityName(addressVO.getAdCode());
                                        EventBus.getDefault().post(new ExtendedMessage(200));
                                    }, e -> {
                                        // The city name is cleared for every error. One more exact
                                        // message gets the same reset and code 201 as the empty
                                        // case, and any other error clears the start address and
                                        // posts 202.
                                        orderStore.setCityName(null);
                                        if("Sequence contains no elements".equals(e.getMessage())){
                                            view.resetHomeView();
                                            EventBus.getDefault().post(new ExtendedMessage(201));
                                        }
                                        else if("Attempt to read from field 'int java.lang.String.count' on a null object reference".equals(e.getMessage())){
                                            view.resetHomeView();
                                            EventBus.getDefault().post(new ExtendedMessage(201));
                                        }
                                        else{
                                            view.setStartAddress(null);
                                            EventBus.getDefault().post(new ExtendedMessage(202));
                                        }
                                    });
                    subscriptions.add(reverseGeocodingSub);
                }
        }
    }

    @Subscribe ( threadMode = ThreadMode.MAIN )
    public void onSocketEvent( SocketEvent event ){
        switch (event.code) {
            case 101:
                // A code-101 push moves the flow home only while waiting and is just logged in
                // other stages.
                if(orderStore.getStage() == HomeStage.WAITING){ // 当前在等待页面
                    orderStore.cancelToHome();
                }
                else {
                    Logger.info("TaxiHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;
            case 103:
                if(orderStore.getStage() == HomeStage.WAITING){
                    // The dialog appears only in WAITING with a non-empty message in event.second,
                    // and event.first is its title. The view is cast to Fragment for its context
                    // and strings, so it must be a Fragment.
                    if(!TextUtils.isEmpty((String) event.second)){
                        new AlertDialogBuilder(((Fragment)view).getContext())
                                .setup()
                                .setTitle((String) event.first)
                                .setMessage((String) event.second)
                                .setPositiveButton(((Fragment)view).getString(R.string.confirm), dialog -> {
                                    dialog.dismiss();
                                    // Dismissing through the confirm button is what sends the flow
                                    // back to HOME.
                                    orderStore.resetToHome();
                                })
                                .show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent( UIEvent event ){
        switch (event.code) {
            case 4:
                view.setPageState(HomeStage.CONFIRM);
                break;
            case 100:
                // Codes 100, 3 and 5 clear the confirm state before switching pages. Code 100 then
                // opens the order detail for the id in event.first.
                resetState();
                view.openOrderDetail((String) event.first);
                break;
            case 3:
                resetState();
                view.setPageState(HomeStage.HOME);
                locateOnce();
                break;
            case 5:
                resetState();
                view.setPageState(HomeStage.WAITING);

                // Entering WAITING clears the appointment time, and the time shown is then
                // whatever resolveAppointmentTime returns for zero.
                orderStore.setAppointmentTime(0L);
                view.showTime(orderStore.resolveAppointmentTime());
                break;
            case 10:
                startCountdown();
                break;
            case 8:
                view.showNoResponseDialog();
                break;
        }
    }

    /**
     * Clears the confirm inputs from the view and from storage alike. The stored feedback word and
     * pending passenger are set to null, so later CONFIRM starts load nothing old, and the seat
     * count goes back to zero.
     */
    private void resetState(){
        view.resetConfirmView();
        view.setPassenger(null);
        view.setOrderNo(null);

        configRepo.setFeedbackContent(null);
        passengerRepo.setPendingPassenger(null);

        orderStore.setSeatCount(0);
        orderStore.setPassenger((PassengerVO)null);

        view.showLoadingView(false);
    }
}
