/*
 * Drives the waiting-for-driver panel of the special home screen. It binds its views with
 * ButterKnife, formats the elapsed wait as minutes and seconds, and opens the dialogs that let the
 * passenger cancel or retry through SpecialHomePresenter. The no-driver dialog and its countdown
 * subscription share the cancelDialog and countdownSubscription fields. A button press clears
 * both, while a countdown that runs out cancels the order automatically. HolderHost provides the
 * Context used for strings and dialogs.
 */
package com.cynemex.yypassenger.module.home.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SpecialWaitingHolder {

    private final View rootView;
    private final SpecialHomePresenter presenter;
    private final HolderHost host;

    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;

    /**
     * Holds the latest no-driver countdown; cancelCountdown stops it, and showNoDriverDialog
     * replaces it.
     */
    private rx.Subscription countdownSubscription;
    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    private AlertDialogBuilder cancelDialog;

    public SpecialWaitingHolder(View rootView, SpecialHomePresenter presenter,
                                HolderHost host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;

        // Binding here fills the @BindView fields and wires onClick, so those fields are usable
        // once the constructor returns.
        ButterKnife.bind(this, rootView
        );
    }

    private String getStringRes(int id) {
        return host.getContext().getString(id);
    }

    /**
     * Safe to call with no countdown running or one already finished; both checks skip the
     * unsubscribe.
     */
    public void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    public void setWaitingTime(int time) {
        // Seconds are split into minutes and seconds, so 125 gives "02:05". %02d sets only a
        // minimum width, so 6000 shows "100:00".
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", time / 60, time % 60));
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The positive button dismisses the dialog and cancels the order; the negative button only
     * dismisses it. The dialog is not stored, so repeated taps can stack copies.
     */
    public void showNoResponseDialog() {
        new AlertDialogBuilder(host.getContext())
                .setup()
                .setTitle(getStringRes(R.string.no_response_title))
                .setMessage(getStringRes(R.string.no_response_content))
                .setPositiveButton("不等了", dialog -> {
                    dialog.dismiss();
                    presenter.cancelOrder();
                })
                .setNegativeButton("再等一会儿", AlertDialogBuilder::dismiss)
                .show();
    }

    public void showNoDriverDialog() {
        // Any earlier no-driver dialog and its countdown are closed first, so only one dialog and
        // one countdown are live at a time.
        if (cancelDialog != null){
            cancelDialog.dismiss();
            cancelCountdown();
        }
        cancelDialog = new AlertDialogBuilder(host.getContext())
                .setup()
                .setTitle(getStringRes(R.string.no_driver_response_title))
                .setMessage(getStringRes(R.string.no_driver_response_content))
                .setNegativeButton("取消叫车(5)", dialog -> {
                    dialog.dismiss();
                    presenter.cancelOrder();
                    cancelDialog = null;
                    cancelCountdown();
                })
                .setPositiveButton("重新叫车", dialog -> {
                    dialog.dismiss();
                    presenter.checkOrderStatus();
                    cancelDialog = null;
                    cancelCountdown();
                })
                .show();
        // Ticks once a second for six ticks, updating the cancel button text; on completion the dialog is closed.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.debounce())
                .take(6)
                .subscribe(t -> {
                    if (cancelDialog != null && cancelDialog.isShowing()) {
                        // The interval emits t = 0 through 5, so the label counts 5, 4, 3, 2, 1,
                        // 0. Updates are skipped once the dialog is no longer showing.
                        cancelDialog.setNegativeText(String.format(Locale.CHINA, "取消叫车(%d)", 5 - t));
                    }
                }, com.socks.logger.Logger::error, () -> {
                    // Reached only when neither button was pressed. Letting the countdown run out
                    // cancels the order automatically.
                    if (cancelDialog != null) {
                        presenter.autoCancelOrder();
                        cancelDialog.dismiss();
                        cancelDialog = null;
                    }
                });

    }

    /**
     * Both ids arrive through the debouncing listeners in the view binding; any other id falls
     * through without action.
     */
    @OnClick({R.id.iv_confirm_locate, R.id.tv_cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.postMapPadding();
                break;
            case R.id.tv_cancel_order:
                showNoResponseDialog();
                break;
        }
    }
}
