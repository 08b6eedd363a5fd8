/*
 * Hosts the home screen: a seven-page car type pager with map, controls and menu fragments, a
 * drawer, and dialogs that lead the user back to an unfinished order. onCreate binds views,
 * injects dependencies, sets the pager adapter, adds each fragment not already restored, registers
 * with EventBus and launches the socket service. Each onResume either prompts about location
 * permission or, when permission is held and no destination is set, queries the home order and
 * picks a dialog by its status. EventBus handlers react to a ban notice and to UI events that
 * finish the screen, open the drawer or switch pages.
 */
package com.cynemex.yypassenger.module.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.controls.HomeControlsFragment;
import com.cynemex.yypassenger.module.home.menu.MenuFragment;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.map.MapFragment;
import com.cynemex.yypassenger.service.socket.SocketData;
import com.cynemex.yypassenger.service.socket.SocketService;
import com.socks.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

public class MainActivity extends PortraitActivity {

    @Inject
    OrderFlowManager orderManager;
    @Inject
    SharedPrefs utils;

    @Inject
    OrderRepository orderApi;

    @Inject
    PassengerRepository dataManager;

    @Inject
    AddressRepositoryImpl addressManager;

    @BindView(R.id.dl_main)
    DrawerLayout mDlMain;
    @BindView(R.id.fl_home_car_container_viewpager)
    ViewPager mViewPager;

    /**
     * Set either by onCreate or by onAttachFragment when fragments are restored, so existing ones
     * are not added twice.
     */
    private MenuFragment menuFragment;
    private MapFragment mapFragment;
    private HomeControlsFragment controlsFragment;
    /**
     * Single slot shared by all order prompts; each show method dismisses the current one first,
     * so at most one order dialog is open.
     */
    private AlertDialogBuilder orderDialog;
    private AlertDialogBuilder locationDialog;
    /**
     * Non-null while the ban dialog is showing, which blocks duplicate ban dialogs.
     */
    private AlertDialogBuilder bannedDialog;

    /**
     * context is cast to Activity to turn off the transition animation, so it must be an Activity
     * or the cast throws after the start.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * serviceType is a car type code; confirming moves the pager to that type's page and then
     * starts waiting on the order.
     */
    private void showWaitingOrderDialog(String orderId, int serviceType) {
        if (orderDialog != null)
            orderDialog.dismiss();
        orderDialog = new AlertDialogBuilder(this).setup()
                .setMessage(getString(R.string.dialog_title_has_waiting_order))
                .setPositiveButton(getString(R.string.enter_trip), dialog -> {
                    switchToPage(CarType.fromCode(serviceType));
                    orderManager.beginWaiting(orderId);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Confirming opens the order detail screen for the given order and car type.
     */
    private void showTimeoutOrderDialog(String orderId, CarType carType) {
        if (orderDialog != null)
            orderDialog.dismiss();
        orderDialog = new AlertDialogBuilder(this).setup()
                .setMessage(getString(R.string.dialog_title_has_timeout_order))
                .setPositiveButton(getString(R.string.continue_trip), dialog -> {
                    OrderDetailActivity.start(MainActivity.this, carType, orderId);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Shared by the booking, ongoing and paying cases; the negative button only closes the dialog.
     */
    private void showOngoingOrderDialog(String message, String positiveText, String orderId, CarType carType) {
        if (orderDialog != null)
            orderDialog.dismiss();
        orderDialog = new AlertDialogBuilder(this).setup().setMessage(message)
                .setPositiveButton(positiveText, dialog -> {
                    OrderDetailActivity.start(MainActivity.this, carType, orderId);
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.continue_know), AlertDialogBuilder::dismiss)
                .show();
    }

    private void checkOrderStatus() {
        // While an order is being confirmed or waited on, no query is made and any open prompt is
        // closed.
        if (orderManager.getStage() == HomeStage.CONFIRM || orderManager.getStage() == HomeStage.WAITING) {
            if (orderDialog != null)
                orderDialog.dismiss();
            return;
        }
        orderApi.getHomeOrder()
                .compose(RxSchedulers.debounce())
                .subscribe(entity -> {
                    // A null entity or status 0 means nothing is pending, so any stale prompt is
                    // closed.
                    if (entity == null || entity.getStatus() == 0) {
                        if (orderDialog != null)
                            orderDialog.dismiss();
                        return;
                    }
                    String title;
                    String confirmText;
                    // With a carpool service type no status opens a dialog and any open one is
                    // left as is, though status 2 still posts its socket event; statuses outside 1
                    // to 5 also return.
                    switch (entity.getStatus()) {
                        case 4:
                            if (orderManager.getServiceType() == CarType.CARPOOL) {
                                return;
                            }
                            title = getString(R.string.dialog_title_has_booking_order);
                            confirmText = getString(R.string.continue_trip);
                            // Cases that break share the showOngoingOrderDialog call after the
                            // switch, each with its own title and button text.
                            break;
                        case 1:
                            if (orderManager.getServiceType() == CarType.CARPOOL) {
                                return;
                            }
                            showWaitingOrderDialog(entity.getOrderUuid(), entity.getTypeTrip());
                            return;
                        case 2:
                            if (orderManager.getServiceType() != CarType.CARPOOL) {
                                showOngoingOrderDialog(getString(R.string.dialog_title_has_ongoing_order),
                                        getString(R.string.enter_trip),
                                        entity.getOrderUuid(), CarType.fromCode(entity.getTypeTrip()));
                            }
                            // Posted for status 2 whatever the service type, carrying the order id
                            // and sub status.
                            EventBus.getDefault().post(new SocketEvent(501,
                                    entity.getOrderUuid(), entity.getSubStatus()));
                            return;
                        case 3:
                            if (orderManager.getServiceType() == CarType.CARPOOL) {
                                return;
                            }
                            title = getString(R.string.dialog_title_has_paying_order);
                            confirmText = getString(R.string.continue_pay);
                            break;
                        case 5:
                            if (orderManager.getServiceType() == CarType.CARPOOL) {
                                return;
                            }
                            showTimeoutOrderDialog(entity.getOrderUuid(), CarType.fromCode(entity.getTypeTrip()));
                            return;
                        default:
                            return;
                    }
                    showOngoingOrderDialog(title, confirmText, entity.getOrderUuid(),
                            CarType.fromCode(entity.getTypeTrip()));
                }, Logger::error);
    }

    /**
     * Reverse of HomePagerAdapter.getItem; code 4 and any unlisted code stay at page 0. E.g. a
     * type with code 7 goes to page 5.
     */
    public void switchToPage(CarType type) {
        int page = 0;
        // maps a car type code to its page in the home pager
        switch (CarType.toCode(type)) {
            case 2:
                page = 1;
                break;
            case 1:
                page = 2;
                break;
            case 5:
                page = 3;
                break;
            case 6:
                page = 4;
                break;
            case 7:
                page = 5;
                break;
            case 3:
                page = 6;
                break;
        }
        mViewPager.setCurrentItem(page);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MenuFragment)
            menuFragment = (MenuFragment) fragment;
        if (fragment instanceof MapFragment)
            mapFragment = (MapFragment) fragment;
        if (fragment instanceof HomeControlsFragment)
            controlsFragment = (HomeControlsFragment) fragment;
    }

    @Override
    public void onBackPressed() {
        // The back key is handed entirely to the order flow manager; the activity does not finish
        // itself here.
        orderManager.handleExitPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Injection comes after binding and before any injected field is used below.
        Application.getAppComponent().injectMainActivity(this);
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mapFragment);
        }
        if (controlsFragment == null) {
            controlsFragment = HomeControlsFragment.newInstance();
            addFragment(R.id.fl_controls_container, controlsFragment);
        }
        if (menuFragment == null) {
            menuFragment = MenuFragment.newInstance();
            addFragment(R.id.fl_menu_container, menuFragment);
        }
        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        SocketService.launch(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketEvent event) {
        // 400: the account has been banned
        if (event.code != 400)
            return;
        SocketData banData = (SocketData) event.first;
        // Fallback title and text are used when the event carries no data.
        String title = banData == null ? "封号" : banData.getTitle();
        String content = banData == null ? "账号被封" : banData.getContent();
        // Checked after the text is read, so repeated ban events while the dialog is open are
        // ignored.
        if (bannedDialog != null)
            return;
        bannedDialog = new AlertDialogBuilder(this).setup()
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(getString(R.string.confirm), dialog -> {
                    dialog.dismiss();
                    // Reset so a later ban event can show the dialog again.
                    bannedDialog = null;
                    // Clears passenger data and history before opening the login screen.
                    dataManager.clear();
                    dataManager.clearHistory();
                    LoginActivity.start(this);
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from settings or another screen repeats the
        // permission or order check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // With permission held, orders are checked only when no destination is set; otherwise
            // nothing happens.
            if (addressManager.hasNoDestination()) {
                checkOrderStatus();
                return;
            }
        } else {
            // Closes the previous prompt so repeated resumes without permission do not stack
            // dialogs.
            if (locationDialog != null)
                locationDialog.dismiss();
            locationDialog = new AlertDialogBuilder(this).setup()
                    .setTitle(getString(R.string.location_close))
                    .setMessage(getString(R.string.location_close_content))
                    .setPositiveButton(getString(R.string.menu_setting), dialog -> {
                        dialog.dismiss();
                        // Opens this app's page in the system settings so the user can grant
                        // permission.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    })
                    .setNegativeButton(getString(R.string.cancel), dialog -> {
                        dialog.dismiss();
                        // Declining stores a fixed coordinate as the current location.
                        addressManager.setLocation(new LatLng(24.487662, 118.104384));
                    })
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        // Code 7 finishes, 1 opens the drawer from the start edge, and 2 refreshes the order flow,
        // posts 305 and switches pages; other codes are ignored.
        switch (event.code) {
            case 7:
                finish();
                break;
            case 1:
                mDlMain.openDrawer(Gravity.START);
                break;
            case 2:
                orderManager.notifyRefresh();
                EventBus.getDefault().post(new ExtendedMessage(305));
                // event.first must be a CarType here, or the cast throws.
                switchToPage((CarType) event.first);
                break;
        }
    }
}
