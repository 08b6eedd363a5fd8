/*
 * Drives the taxi order detail screen: a header with a title and back icon sits above four
 * sub-layouts, one per trip phase (waiting or under way, paying, evaluating or completed,
 * canceled), and each sub-layout is wrapped in a holder that shares the injected presenter. The
 * presenter first reports the phase through showPromotion, which stores it in orderStatus and
 * shows exactly one holder. showOrder and showDriver then send data to the holder for that stored
 * phase, so they rely on showPromotion having run first. onAttach injects the presenter and hands
 * it the order id and car type before onCreateView builds the holders, and the resume, pause and
 * destroy callbacks start, stop and release the presenter.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.PayMethod;
import com.cynemex.yypassenger.cartype.TripStatus;
import com.cynemex.yypassenger.cartype.WechatManager;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.needhelp.NeedHelpActivity;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.pay.ToastHelper;
import com.cynemex.yypassenger.util.OrderTimeUtil;

import java.util.List;

/**
 * 出租车订单详情界面
 */
@Route(path = "/taxi/detail")
public class TaxiDetailFragment extends AuthBaseFragment implements TaxiDetailContract.View2 {

    /**
     * Injected in onAttach, which runs before onCreateView, so it is already set when the holders
     * are built with it.
     */
    @Inject
    TaxiDetailPresenter presenter;

    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;

    /**
     * Each holder owns one sub-layout of the root view, and showPromotion keeps only one of them
     * visible at a time.
     */
    private TaxiDetailHolder taxiHolder; //待出行
    private TaxiDetailPayHolder payHolder; //支付中
    private TaxiDetailCompletedHolder completedHolder; //评价中和完成
    private TaxiDetailCancelHolder cancelHolder; //已取消

    /**
     * Set only by showPromotion; showOrder, showDriver and showTitle all branch on it.
     */
    private TripStatus orderStatus; //订单状态

    /**
     * Copied from the last order shown; in the canceled phase it decides whether the help screen
     * also gets the driver's number.
     */
    private long arriveOrCloseTime; //到达时间或者关单时间

    /**
     * Stays empty until showOrder copies the driver's mobile from an order.
     */
    private String driverMobile = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);

        // Binds only inside the header layout, so the title and back icon must sit under
        // fl_detail_header; each holder binds its own sub-layout separately.
        ButterKnife.bind(this, rootView.findViewById(R.id.fl_detail_header));
        initBackIcon();
        taxiHolder = new TaxiDetailHolder(rootView.findViewById(R.id.rl_come_over), presenter, this);
        payHolder = new TaxiDetailPayHolder(rootView.findViewById(R.id.rl_taxi_paying),
                presenter, this);
        completedHolder = new TaxiDetailCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed),
                presenter, this);
        cancelHolder = new TaxiDetailCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel),
                presenter, this);

        // This registration is undone in onDestroy.
        presenter.registerEventBus();

        return rootView;
    }

    /**
     * 初始化返回图片
     */
    private void initBackIcon() {
        mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
    }

    @OnClick(R.id.img_head_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_left:
                // Finishes the whole host activity rather than just removing this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerTaxiDetailComponent.builder().appComponent(Application.getAppComponent())
                .taxiDetailModule(new TaxiDetailModule(this))
                .build()
                .inject(this);

        // The arguments must carry ORDER_ID and CAR_TYPE; the presenter gets them before onResume
        // starts it.
        presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
        presenter.setServiceType((CarType) getArguments().getSerializable("CAR_TYPE"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts the presenter again, and onPause stops it through
        // presenter.onDestroy.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
        // Also refreshes the pay holder's payment dialog whenever the screen leaves the
        // foreground.
        payHolder.refreshPayDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
        // Undoes the event bus registration made in onCreateView, then calls clearCoupon on the
        // presenter.
        presenter.clearCoupon();
    }

    @Override
    public void showOrder(OrderVO order) {
        // The driver's mobile and the arrive/close time are stored before branching, so showTitle
        // can use them later whatever the phase is.
        driverMobile = order.getDriver().getMobile();
        arriveOrCloseTime = order.arriveOrCloseTime;
        // Branches on the phase stored by showPromotion, not on a status read from the order.
        switch (orderStatus) {
            case ON_GOING: //待司机接单或者已接单
                int subStatus = order.getSubStatus();
                // The sub status picks the title and the tip. For example, 200 shows the replied
                // tip with the depart time, 220 the arrived tip, and 300 or 400 the in-trip tip
                // with no cancel button. 610 changes only the title, and any other value leaves
                // both as they were.
                switch (subStatus) {
                    case 200:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        taxiHolder.showOnGoingReplied(order.getDepartTime());
                        break;
                    case 210:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        taxiHolder.showOnGoingComeOver();
                        break;
                    case 220:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        taxiHolder.showArrived();
                        break;
                    case 300:
                    case 400:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        taxiHolder.showOnGoing();
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.complete_title);
                        break;

                }
                // Runs for every sub status, so the holder always has the order that its cancel
                // button needs.
                taxiHolder.setOrder(order);
                presenter.loadCurrentAddress();
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.setOrder(order);
                break;
            case COMPLETED:
                int completedSubStatus = order.getSubStatus();
                // 600 shows the evaluating title and 610 the completed one; any other value keeps
                // the previous title, while the holder still gets the order.
                switch (completedSubStatus) {
                    case 600:
                        mTvHeadTitle.setText(R.string.evaluating_title);
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.completed_title);
                        break;
                }
                completedHolder.setOrder(order);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.setOrder(order);
                break;
        }
    }

    @Override
    public void showDriver(DriverVO driver) {
        switch (orderStatus) {
            case ON_GOING:
                taxiHolder.setDriver(driver);
                break;
            case PAYING:
                payHolder.setDriver(driver);
                break;
            case COMPLETED:
                completedHolder.setDriver(driver);
                break;
            case CANCELED:
                // The canceled phase takes no driver data.
                break;
        }
    }

    @Override
    public void showCoupon(CouponVO couponVO) {
        payHolder.applyCoupon(couponVO);
    }

    @Override
    public void showWechatPay(WechatEntity entity) {
        WechatManager.getInstance(getContext()).pay(entity);
    }

    @Override
    public void showTags(List<TagVO> tags) {
        completedHolder.showEvaluatingDialog(tags);
    }

    @Override
    public void showAds(List<AdFixedVO> ads) {
        completedHolder.setAds(ads);
    }

    @Override
    public void showTitle(String title) {
        if ((orderStatus == TripStatus.CANCELED)
                && !OrderTimeUtil.isExpired(arriveOrCloseTime)) {
            NeedHelpActivity.startOrderWithDriver(getContext(), title, driverMobile);
        } else {
            NeedHelpActivity.startOrder(getContext(), title);
        }
    }

    @Override
    public void showPromotion(TripStatus newStatus) {
        orderStatus = newStatus;
        switch (newStatus) {
            case ON_GOING:
                taxiHolder.setVisible(true);
                payHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case PAYING:
                taxiHolder.setVisible(false);
                payHolder.setVisible(true);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case COMPLETED:
                taxiHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setVisible(true);
                cancelHolder.setVisible(false);
                // Moving to completed or canceled also calls refreshPayDialog on the pay holder,
                // as onPause does.
                payHolder.refreshPayDialog();
                break;
            case CANCELED:
                taxiHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                payHolder.refreshPayDialog();
                break;
        }
    }

    @Override
    public void showEvaluated(int score, String tags, String comment) {
        // The score, tags and comment are not inspected. Every call shows the success toast and
        // returns to the main screen.
        showToast(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        MainActivity.start(getContext());
    }

    /** Hands the Alipay order string from the server to the Alipay runner. */
    @Override
    public void handlePayData(String message) {
        ToastHelper.getInstance(getContext()).pay2(message);
    }

    public void payWith(PayMethod payMethod) {
        // Each payment method starts a different presenter request; any other value, null
        // included, does nothing.
        if (payMethod == PayMethod.ALI_PAY) {
            presenter.payWithCoupon();
        } else if (payMethod == PayMethod.WECHAT_PAY) {
            presenter.loadPayInfo();
        } else if (payMethod == PayMethod.CASH_PAY) {
            presenter.payOrder();
        }
    }

    /**
     * 拨打报警
     */
    void callPolice() {
        // Confirming dismisses the dialog and then calls presenter.callPoliceOnly; cancelling only
        // dismisses it.
        new AlertDialogBuilder(getContext())
                .setup()
                .setTitle(getString(R.string.call_police_dialog_title))
                .setMessage(getString(R.string.call_police_dialog_content))
                .setPositiveButton(getString(R.string.confirm), (alertDialog) -> {
                    alertDialog.dismiss();
                    presenter.callPoliceOnly();
                })
                .setNegativeButton(getString(R.string.cancel), (alertDialog) -> {
                    alertDialog.dismiss();
                })
                .show();
    }

    @Override
    public void hideLoading() {
        // Whatever orderStatus is, this callback opens the pay holder's dialog.
        payHolder.showPayDialog();
    }

}
