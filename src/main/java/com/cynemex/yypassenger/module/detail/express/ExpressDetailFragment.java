/*
 * Express-order detail screen that swaps between four holder panels (ongoing, paying, completed,
 * canceled) according to the TripStatus the presenter reports. onAttach injects the presenter and
 * hands it the order id and car type from the fragment arguments. onCreateView builds the holders
 * and only then registers the presenter. The presenter calls back through the View2 methods, and
 * showPromotion must come before showDriver or showOrder, because those switch on the stored
 * status and switching on a null enum throws NullPointerException. onResume and onPause start and
 * stop the presenter.
 */
package com.cynemex.yypassenger.module.detail.express;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

@Route(path = "/express/detail")
public class ExpressDetailFragment extends AuthBaseFragment implements ExpressDetailContract.View2 {
    /**
     * Filled by the component's injectFragment call in onAttach, before onCreateView passes it to
     * each holder.
     */
    ExpressDetailPresenter presenter;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    /**
     * The four panels are created in onCreateView, one per section of fragment_taxi_detail.
     * showPromotion decides which of them is visible.
     */
    private ExpressDetailHolder ongoingHolder;
    private ExpressDetailPayHolder payHolder;
    private ExpressDetailCompletedHolder completedHolder;
    private ExpressDetailCancelHolder cancelHolder;
    /**
     * Last status passed to showPromotion. showDriver, showOrder and showPrice use it to choose
     * which panel or flow receives the data.
     */
    private TripStatus orderState;
    /**
     * Starts empty and is overwritten by each showOrder. showPrice forwards it only for
     * non-expired canceled orders.
     */
    private String driverMobile = "";
    private long arriveOrCloseTime;

    private void initBackIcon() {
        mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
    }

    /**
     * The score, tags and content are not used. It confirms with a toast, sets the completed title
     * and returns to MainActivity.
     */
    @Override
    public void showEvaluated(int score, String tags, String content) {
        showToast(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        MainActivity.start(getContext());
    }

    /**
     * ON_GOING and PAYING break out to the shared tail that hides the completed and cancel panels.
     * For example, PAYING hides ongoing, shows pay, then hides completed and cancel. COMPLETED and
     * CANCELED set all four panels themselves, close any open coupon dialog and return. Any other
     * status leaves both orderState changed and the visibility untouched.
     */
    @Override
    public void showPromotion(TripStatus status) {
        orderState = status;
        switch (status) {
            case ON_GOING:
                ongoingHolder.setVisible(true);
                payHolder.setVisible(false);
                break;
            case PAYING:
                ongoingHolder.setVisible(false);
                payHolder.setVisible(true);
                break;
            case COMPLETED:
                ongoingHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setVisible(true);
                cancelHolder.setVisible(false);
                payHolder.dismissCouponDialog();
                return;
            case CANCELED:
                ongoingHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                payHolder.dismissCouponDialog();
                return;
            default:
                return;
        }
        completedHolder.setVisible(false);
        cancelHolder.setVisible(false);

    }

    /**
     * Maps each pay method to one presenter call exactly as the branches below do. A PayMethod
     * outside these three, or null, triggers nothing.
     */
    public void onPayTypeSelected(PayMethod payMethod) {
        if (payMethod == PayMethod.ALI_PAY) {
            presenter.payByBalance();
        } else if (payMethod == PayMethod.WECHAT_PAY) {
            presenter.payByCard();
        } else if (payMethod == PayMethod.CASH_PAY) {
            presenter.payOrder();
        }
    }

    @Override
    public void showWechatShare(WechatEntity entity) {
        // Forwards the entity unchanged to WechatManager's pay call.
        WechatManager.getInstance(getContext()).pay(entity);
    }

    @Override
    public void showCoupon(CouponVO coupon) {
        payHolder.updateCoupon(coupon);
    }

    /**
     * Routes the driver to the panel matching orderState. CANCELED and any other status ignore it.
     */
    @Override
    public void showDriver(DriverVO driverVO) {
        switch (orderState) {
            case ON_GOING:
                ongoingHolder.setDriver(driverVO);
                break;
            case PAYING:
                payHolder.setDriver(driverVO);
                break;
            case COMPLETED:
                completedHolder.bindDriver(driverVO);
                break;
            case CANCELED:
                break;
        }

    }

    /**
     * The driver mobile and arriveOrCloseTime are stored before the status switch, so showPrice
     * sees them whatever the status is. Under ON_GOING the sub-status chooses the title and tip.
     * Sub-statuses 200 and 210 share one title, but only 200 shows the depart time. Sub-status 610
     * changes only the title, and an unlisted sub-status keeps the previous title. Every ON_GOING
     * order also reaches setOrder and loadCurrentAddress.
     */
    @Override
    public void showOrder(OrderVO order) {
        driverMobile = order.getDriver().getMobile();
        arriveOrCloseTime = order.arriveOrCloseTime;
        switch (orderState) {
            case ON_GOING:
                switch (order.getSubStatus()) {
                    case 210:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        ongoingHolder.showComeOverTip();
                        break;
                    case 200:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        ongoingHolder.showReplyTip(order.getDepartTime());
                        break;
                    case 300:
                    case 400:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        ongoingHolder.showOnGoingTip();
                        break;
                    case 220:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        ongoingHolder.showArrivedTip();
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.complete_title);
                        break;
                }

                ongoingHolder.setOrder(order);
                presenter.loadCurrentAddress();
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.setOrder(order);
                break;
            case COMPLETED:
                // Under COMPLETED only sub-status 600 and 610 change the title; the order is bound
                // to the completed panel either way.
                switch (order.getSubStatus()) {
                    case 600:
                            mTvHeadTitle.setText(R.string.evaluating_title);
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.completed_title);
                        break;
                }
                completedHolder.bindOrder(order);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.bindOrder(order);
                break;
        }
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // Evaluation tags go straight to the completed panel, which opens its rating dialog with
        // them.
        completedHolder.openEvaluatingDialog(tags);
    }

    @Override
    public void showPrice(String price) {
        // For a canceled order where OrderTimeUtil.isExpired is false for arriveOrCloseTime,
        // the help page also gets the driver's mobile. Every other case passes only the price.
        if (orderState == TripStatus.CANCELED) {
            if (!OrderTimeUtil.isExpired(arriveOrCloseTime)) {
                NeedHelpActivity.startOrderWithDriver(getContext(), price, driverMobile);
                return;
            }
        }
        NeedHelpActivity.startOrder(getContext(), price);
    }

    @Override
    public void showAds(List<AdFixedVO> ads) {
        completedHolder.showAds(ads);
    }

    @Override
    public void dismissLoading() {
        // Opens the pay panel's coupon dialog.
        payHolder.showCouponDialog();
    }

    @Override
    public void handlePayData(String msg) {
        ToastHelper.getInstance(getContext()).pay2(msg);
    }


    /**
     * Package-private because ExpressDetailHolder calls it for its quick-help button. The positive
     * button closes the dialog and then calls presenter.callPolice, and the negative button only
     * closes it.
     */
    void showCallPoliceDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setup().setTitle(getString(R.string.call_police_dialog_title))
                .setMessage(getString(R.string.call_police_dialog_content))
                .setPositiveButton(getString(R.string.confirm), dialog -> {
                    dialog.dismiss();
                    presenter.callPolice();
                })
                .setNegativeButton(getString(R.string.cancel), AlertDialogBuilder::dismiss)
                .show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter must be injected before the argument lines use it. The arguments must
        // carry ORDER_ID and CAR_TYPE, because getArguments() is dereferenced without a null
        // check.
        ExpressDetailComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new ExpressDetailModule(this))
                .build().injectFragment(this);
        presenter.setOrderId(getArguments().getString("ORDER_ID"));
        presenter.setOrderType((CarType) getArguments().getSerializable("CAR_TYPE"));
    }

    /**
     * Only the header back icon is routed here, and it closes the hosting activity.
     */
    @OnClick(R.id.img_head_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                getActivity().finish();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);
        // ButterKnife is bound only to the header container, so this binding covers just the title
        // and back icon. Each holder binds its own section.
        ButterKnife.bind(this, rootView.findViewById(R.id.fl_detail_header));
        initBackIcon();

        // register runs after all four holders exist, because the View2 callbacks it can lead to
        // dereference them.
        ongoingHolder = new ExpressDetailHolder(rootView.findViewById(R.id.rl_come_over), presenter, this);
        payHolder = new ExpressDetailPayHolder(rootView.findViewById(R.id.rl_taxi_paying), presenter, this);
        completedHolder = new ExpressDetailCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new ExpressDetailCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);
        presenter.register();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter and clears its coupon state when the fragment is destroyed.
        presenter.unregister();
        presenter.clearCoupon();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with presenter.onStart in onResume. The coupon dialog is also closed so it is not
        // left showing while the screen is paused.
        presenter.onDestroy();
        payHolder.dismissCouponDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }


}
