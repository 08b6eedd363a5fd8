/*
 * Shows one splash advertisement passed in the launch intent, with a countdown that opens the main
 * screen when it reaches zero. Tapping the image reports the click, stops the countdown and opens
 * the ad's link in a web page, and the main screen opens once the user comes back. Tapping the
 * counter skips straight to the main screen. Back is ignored, so these are the only ways onward.
 */
package com.cynemex.yypassenger.module.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynemex.utils.ImageLoader;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.web.H5Activity;
import com.socks.logger.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class LaunchAdActivity extends PortraitActivity {

    SharedPrefs preferences;
    com.cynemex.yypassenger.data.ad.AdRepository adRepo;

    @BindView(R.id.iv_launch_ad)
    ImageView mIvLaunchAd;
    @BindView(R.id.tv_launch_count)
    TextView mTvLaunchCount;

    private AdFixedVO ad;
    private Subscription countdownSubscription;
    /**
     * Set when the ad link is opened. onResume then sends the user on to the main screen instead
     * of leaving them on the stopped ad.
     */
    private boolean isNavigated = false;

    public static void start(Context packageContext, AdFixedVO ad) {
        Intent intent = new Intent(packageContext, LaunchAdActivity.class);
        Bundle extras = new Bundle();
        // The extras key here must match the one that getSerializableExtra reads in onCreate.
        extras.putSerializable("", ad);
        intent.putExtras(extras);
        packageContext.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
    }

    private void showAd(AdFixedVO ad) {
        // A null ad returns before any image is loaded or any countdown is scheduled.
        if (ad == null) return;
        this.ad = ad;
        ImageLoader loader = ImageLoader.getInstance();
        loader.with(this).load(ad.getImg()).into(mIvLaunchAd);
        Logger.d(JSON.toJSONString(ad));
        long initialDelay = 0;
        int countdownInSeconds = 3;
        // With a zero initial delay and a one-second period, ticks 0, 1, 2, 3 map to 3, 2, 1, 0.
        // take(4) completes after 0 is shown, at about three seconds, and the completion handler
        // opens the main screen.
        countdownSubscription = Observable.interval(initialDelay,
                1L,
                TimeUnit.SECONDS)
                                   .compose(RxSchedulers.applySchedulers())
                                   .map(tick -> countdownInSeconds - tick.intValue())
                                   .take(countdownInSeconds + 1)
                                   .subscribe(integer -> mTvLaunchCount.setText(String.valueOf(integer)
                                           + ""),
                                           Logger::error,
                                           () -> {
                                               MainActivity.start(this);
                                               finish();
                                           });
    }

    private void cancelCountdown() {
        // The guard makes this a no-op before showAd has started a countdown and after the
        // countdown has ended.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launchad);
        ButterKnife.bind(this);
        Application.getAppComponent().injectLaunchAdActivity(this);
        AdFixedVO adFixedVO = (AdFixedVO) getIntent().getSerializableExtra("");
        showAd(adFixedVO);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, while the flag is still false. It is true only
        // after the user returns from the ad's web page.
        if (isNavigated) {
            MainActivity.start(this);
            finish();
        }
    }

    @OnClick({R.id.iv_launch_ad, R.id.tv_launch_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_launch_ad:
                // If the ad has no link, taps on the image are ignored and the countdown keeps
                // running.
                if (!TextUtils.isEmpty(ad.getLink())) {
                    isNavigated = true;
                    cancelCountdown();
                    // The click report is fire-and-forget: its result is discarded and errors are
                    // only logged, so it never delays opening the page.
                    adRepo.reportAdClick(ad.getUuid())
                          .compose(RxSchedulers.applySchedulers())
                          .subscribe(v -> {
                          }, Logger::error);
                    H5Activity.start(this, WebPage.ACTIVITY_CENTER, ad.getLink(), ad.getTitle());
                }
                break;
            case R.id.tv_launch_count:
                cancelCountdown();
                MainActivity.start(this);
                finish();
                break;
        }
    }
}
