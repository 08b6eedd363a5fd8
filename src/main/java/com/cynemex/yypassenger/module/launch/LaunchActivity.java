/*
 * Runs the splash screen. It shows a fixed splash image, screens out rooted devices and emulators,
 * requests location, storage and phone-state permissions, and then routes the user after a
 * two-second pause. Repositories are injected into package-visible fields in onCreate, before any
 * method that reads them. Once permissions are handled, startup data is fetched in the background.
 * When the timer fires, a first launch goes to the guide screen, and later launches fetch ads for
 * the user's city and open either the ad screen or the main screen, each followed by finish.
 */
package com.cynemex.yypassenger.module.launch;

import android.Manifest;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cynemex.utils.ImageLoader;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SecurityUtils;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.view.dialog.BaseDialog;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.module.guide.GuideActivity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.service.socket.SocketService;
import com.socks.logger.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LaunchActivity extends PortraitActivity {

    /**
     * LaunchActivity_MembersInjector fills this field and the repositories below; they stay null
     * until injectLaunchActivity runs in onCreate.
     */
    SharedPrefs preferences;
    com.cynemex.yypassenger.data.context.ContextBinder configRepo;
    com.cynemex.yypassenger.data.order.OrderFlowManager userRepo;
    com.cynemex.yypassenger.data.ad.AdRepository orderRepo;
    com.cynemex.yypassenger.data.feedback.FeedbackRepository adRepo;
    com.cynemex.yypassenger.data.limit.LimitRepository switchRepo;

    @BindView(R.id.launch_bg)
    ImageView mLaunchBg;

    /**
     * Fetches the switch configuration with a fixed page flag and an order id of zero, and stores
     * it through SwitchConfigAction. Failures are only logged, and no navigation step in this
     * class waits for the result.
     */
    private void loadSwitchConfig() {
        boolean isSwitchPage = true;
        int orderId = 0;
        switchRepo.getSwitchConfig(isSwitchPage, orderId)
                  .compose(RxSchedulers.applySchedulers())
                  .subscribe(SwitchConfigAction.create(switchRepo), (Action1<Throwable>) Logger::error);
    }

    private void saveBusinessList(String json) {
        Logger.info(json);
        // fastjson parses the payload as an array of BusinessEntity before the list is persisted
        // in preferences.
        List<BusinessEntity> list = JSON.parseArray(json, BusinessEntity.class);
        preferences.putList("LaunchActivity#OPEN_CITY_LIST", list);
    }

    private void openNextScreen(List<AdFixedVO> result) {
        // Only the first ad in the list is handed to LaunchAdActivity, and an empty list goes
        // straight to the main screen.
        if (result.isEmpty()) {
            MainActivity.start(this);
        } else {
            LaunchAdActivity.start(this, result.get(0));
        }
        // finish takes the splash off the back stack, so pressing Back on the next screen does not
        // return here.
        finish();
    }

    private void showEmulatorWarning() {
        // The dialog's only button closes the activity, so on an emulator the permission request
        // and navigation are never reached.
        new AlertDialogBuilder(this).setup()
                                    .setTitle("")
                                    .setMessage("检测到您的系统是模拟器，无法运行该应用")
                                    .setPositiveButton(getString(R.string.confirm), dialog -> {
                                        finish();
                                        dialog.dismiss();
                                    })
                                    .show();
    }

    private void showRootWarning() {
        // Unlike the emulator case, the user may continue here: confirm proceeds to the permission
        // request, and cancel closes the activity.
        new AlertDialogBuilder(this).setup()
                                    .setTitle("")
                                    .setMessage("您所使用手机系统已ROOT！"
                                               + "存在数据泄露风险。请确认是否在该环境下运行APP？")
                                    .setNegativeButton(getString(R.string.cancel), dialog -> {
                                        finish();
                                        dialog.dismiss();
                                    })
                                    .setPositiveButton(getString(R.string.confirm), dialog -> {
                                        requestPermissions();
                                        dialog.dismiss();
                                    })
                                    .show();
    }
    private void requestPermissions() {
        // The callback passed here is the only caller of startDelayedNavigation, so nothing past
        // this point runs until requestAppPermissions invokes it.
        requestAppPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        }, () -> {
            startDelayedNavigation();
        }, R.string.base_permission_needed);
    }

    private void startDelayedNavigation() {
        // Startup data is requested first so the business list and limit load during the
        // two-second wait. Navigation does not wait for either request.
        loadStartupData();
        int delay = 2000;
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(tick -> {
                    // The flag defaults to true, so a device with nothing stored under this key
                    // goes to the guide screen instead of the ad lookup.
                    if (preferences.getBoolean("LaunchActivity#FIRST_OPEN_APP", true)) {
                        GuideActivity.start(this);
                        finish();
                    } else {
                        // Each ad entity is mapped to AdFixedVO and collected with toList, so
                        // openNextScreen receives one list. If the ad request fails, the user
                        // still goes to the main screen.
                        adRepo.getAds(userRepo.getCityName(), null, 5)
                              .flatMapIterable(list -> list)
                              .map(AdFixedVO::createFrom)
                              .toList()
                              .compose(RxSchedulers.applySchedulers())
                              .subscribe(this::openNextScreen, error -> {
                                  Logger.error(error);
                                  MainActivity.start(this);
                                  finish();
                              });
                    }
                }, Logger::error);
    }

    private void loadStartupData() {
        switchRepo.getBusinessList()
                  .compose(RxSchedulers.applySchedulers())
                  .subscribe(this::saveBusinessList, Logger::error);
        // Schedulers are set directly here: the request runs on an io thread and saveLimit is
        // called on the main thread.
        switchRepo.getLimit(true)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(switchRepo::saveLimit, Logger::error);

    }

    @Override
    protected void handlePermissionGranted(String[] permissions) {
        super.handlePermissionGranted(permissions);
        new BaseDialog(this, BaseDialog.DialogType.ERROR_TYPE)
                .setContentText("获取权限失败，退出应用？")
                .setConfirmText(getString(R.string.confirm))
                .setConfirmListener(dialog -> {
                    dialog.dismissDialog();
                    finish();
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        // Injection must come before loadSwitchConfig and the security branches, because those
        // paths read preferences and the repositories.
        Application.getAppComponent().injectLaunchActivity(this);
        ImageLoader.getInstance().with(this).load(R.drawable.splash).into(mLaunchBg);
        loadSwitchConfig();
        if (SecurityUtils.isRooted()) {
            showRootWarning();
        } else if (SecurityUtils.isEmulator(this)) {
            showEmulatorWarning();
        } else {
            // Only this branch requests permissions without showing a dialog first. The root
            // branch reaches the same call through its confirm button.
            requestPermissions();
        }
        // The socket service is started on every branch, even when a warning dialog is about to
        // close the activity.
        SocketService.launch(this);
    }
}
