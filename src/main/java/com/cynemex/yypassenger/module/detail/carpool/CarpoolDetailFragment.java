/*
 * Shows one carpool order's detail screen as a fragment reached through the /carpool/detail route.
 * onAttach injects the presenter and gives it the order id and car type from the arguments;
 * onCreateView inflates the layout and builds five section holders that share the presenter and
 * this fragment. The presenter then calls back through the View2 methods. showCarpoolInfo has to
 * come first, because it records orderStatus and toggles which section is visible, and showOrder,
 * showDriver and showTitle branch on that stored status. Actions taken in the holders go back to
 * the presenter, for example through startPay.
 */
package com.cynemex.yypassenger.module.detail.carpool;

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
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.pay.ToastHelper;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.OrderStatus;
import com.cynemex.yypassenger.cartype.PayMethod;
import com.cynemex.yypassenger.cartype.TripStatus;
import com.cynemex.yypassenger.cartype.WechatManager;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.needhelp.NeedHelpActivity;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.util.OrderTimeUtil;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/carpool/detail")
public class CarpoolDetailFragment extends AuthBaseFragment implements CarpoolDetailContract.View2 {
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_center)
    TextView mTvHeadTitle;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.tv_appointment_success)
    TextView mTvAppointMentSuccess;
    @BindView(R.id.iv_security)
    ImageView ivSecurity;

    /**
     * Filled in onAttach, which runs before onCreateView, so it is already set when the holders
     * are built with it.
     */
    @Inject
    CarpoolDetailPresenter presenter;
    private CarpoolPayHolder payHolder;
    private CarpoolSubscribeHolder subscribeHolder;
    private CarpoolDetailHolder detailHolder;
    private CarpoolCompletedHolder completedHolder;
    private CarpoolCancelHolder cancelHolder;
    /**
     * Last status given to showCarpoolInfo. showOrder and showDriver switch on it, and a switch on
     * a null enum throws NullPointerException, so those calls need showCarpoolInfo to have run
     * first.
     */
    private OrderStatus orderStatus;
    /**
     * Starts empty. showOrder overwrites it from the presenter, and showTitle passes it to the
     * help screen.
     */
    private String driverMobile = "";
    /**
     * Copied from the order in showOrder; showTitle checks it with OrderTimeUtil.isExpired to
     * decide whether the driver's mobile goes along.
     */
    private long arriveOrCloseTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is not declared in this class. ButterKnife.bind must follow inflation because
        // it looks up the title views inside rootView.
        rootView = inflater.inflate(R.layout.fragment_carpool_detail, container, false);
        ButterKnife.bind(this, rootView);
        // Each holder gets only its own section of the layout, together with the shared presenter
        // and this fragment.
        payHolder = new CarpoolPayHolder(rootView.findViewById(R.id.rl_carpool_paying), presenter, this);
        subscribeHolder = new CarpoolSubscribeHolder(rootView.findViewById(R.id.rl_carpool_subscribe), presenter, this);
        detailHolder = new CarpoolDetailHolder(rootView.findViewById(R.id.rl_come_over), presenter, this);
        completedHolder = new CarpoolCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new CarpoolCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);
        mTvAppointMentSuccess.setText(getResources().getString(R.string.appointment_success_carpool));
        // Registered here and unregistered in onDestroy rather than onDestroyView, so the
        // subscription spans the whole fragment lifetime.
        presenter.registerBus();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
        payHolder.dismissPayDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterBus();
        presenter.clearCoupon();
    }

    /**
     * title_right is visible only in APPOINTMENT and PAYING, as set by showCarpoolInfo, so the
     * cancel dialog can only be opened from those states.
     */
    @OnClick({R.id.title_left, R.id.title_right,R.id.iv_security})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_security:
                presenter.onDestroyView();
                break;
            case R.id.title_left:
                getActivity().finish();
                break;
            case R.id.title_right:
                subscribeHolder.showCancelDialog();
                break;
        }
    }

    @Override
    public void showCarpoolInfo(OrderStatus order) {
        orderStatus = order;
        // Each case sets every section's visibility. For example, SET_OUT shows only the detail
        // root and hides the right title button. Cases that break fall through to hiding
        // cancelHolder after the switch. CANCELED returns early because it is the only case that
        // shows cancelHolder, and any status not listed returns without changing anything.
        switch (order) {
            case APPOINTMENT:
                mTitleRight.setVisibility(View.VISIBLE);
                payHolder.setCountdownVisible(false);
                subscribeHolder.setCountdownVisible(true);
                detailHolder.setRootVisible(false);
                completedHolder.setVisible(false);
                break;
            case PAYING:
                mTitleRight.setVisibility(View.VISIBLE);
                payHolder.setCountdownVisible(true);
                subscribeHolder.setCountdownVisible(false);
                detailHolder.setRootVisible(false);
                completedHolder.setVisible(false);
                break;
            case ARRANGED:
            case SET_OUT:
            case ON_GOING:
                mTitleRight.setVisibility(View.GONE);
                payHolder.setCountdownVisible(false);
                subscribeHolder.setCountdownVisible(false);
                detailHolder.setRootVisible(true);
                completedHolder.setVisible(false);
                break;
            case COMPLETED:
            case EVALUATE:
                mTitleRight.setVisibility(View.GONE);
                payHolder.setCountdownVisible(false);
                subscribeHolder.setCountdownVisible(false);
                detailHolder.setRootVisible(false);
                completedHolder.setVisible(true);
                break;
            case CANCELED:
                mTitleRight.setVisibility(View.GONE);
                payHolder.setCountdownVisible(false);
                subscribeHolder.setCountdownVisible(false);
                detailHolder.setRootVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                return;
            default:
                return;
        }
        cancelHolder.setVisible(false);
    }

    public void startPay(PayMethod payMethod) {
        // A PayMethod other than these three does nothing.
        if (payMethod == PayMethod.ALI_PAY) {
            presenter.payWithAlipay();
        } else if (payMethod == PayMethod.WECHAT_PAY) {
            presenter.payWithWechat();
        } else if (payMethod == PayMethod.CASH_PAY) {
            presenter.payWithBalance();
        }
    }

    @Override
    public void showWechat(WechatEntity wechat) {
        WechatManager.getInstance(getContext()).pay(wechat);
    }

    @Override
    public void showOrder(CarpoolOrderVO order) {
        // Empty while the order has no driver yet (before it is arranged).
        driverMobile = presenter.getDriverMobile();
        // Kept for showTitle, which runs later when the help screen is requested.
        arriveOrCloseTime = order.arriveOrCloseTime;
        // The title text and the holder that binds the order follow the status stored by
        // showCarpoolInfo; a status not listed leaves the screen untouched apart from the two
        // fields above.
        switch (orderStatus) {
            case APPOINTMENT:
                mTvHeadTitle.setText(R.string.waiting_for_confirmation);
                subscribeHolder.bindOrder(order);
                break;
            case ARRANGED:
            case SET_OUT:
            case ON_GOING:
                // The ids are stored before the joinStatus check, so cancelling works even when
                // joinStatus matches no case.
                detailHolder.setOrderIds(order.getWayUuid(), order.getUuid());
                // joinStatus 300, 400 and 500 select the title and the detail layout. Any other
                // value leaves the title and the layout as they were.
                switch (order.getJoinStatus()) {
                    case 300:
                        mTvHeadTitle.setText(R.string.successful_appointment);
                        detailHolder.showAppointmentSuccess();
                        break;
                    case 400:
                        mTvHeadTitle.setText(R.string.waiting_for_departure);
                        detailHolder.showWaitingForDeparture();
                        break;
                    case 500:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        detailHolder.showOnGoing();
                        break;
                }
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.bindOrder(order);
                break;
            case COMPLETED:
                mTvHeadTitle.setText(R.string.complete_title);
                completedHolder.bindOrder(order);
                break;
            case EVALUATE:
                mTvHeadTitle.setText(R.string.evaluating_title);
                completedHolder.bindOrder(order);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.bindOrder(order);
                break;
        }
    }

    @Override
    public void showCoupon(CouponVO coupon) {
        payHolder.applyCoupon(coupon);
    }

    @Override
    public void showDriver(DriverVO driver) {
        // The driver goes to the detail holder while the trip is active and to the completed
        // holder once it is done; in APPOINTMENT, PAYING and CANCELED it is ignored.
        switch (orderStatus) {
            case ARRANGED:
            case SET_OUT:
            case ON_GOING:
                detailHolder.showDriver(driver);
                break;
            case COMPLETED:
            case EVALUATE:
                completedHolder.bindDriver(driver);
                break;
        }
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // The tags go straight into the evaluation dialog of the completed holder.
        completedHolder.showEvaluatingDialog(tags);
    }

    @Override
    public void showTitle(String wayUuid) {
        // Only a canceled order still inside its arrive-or-close window passes the driver's mobile
        // to the help screen.
        if (orderStatus == OrderStatus.CANCELED && !OrderTimeUtil.isExpired(arriveOrCloseTime)) {
            // Example: for a canceled order whose arriveOrCloseTime is still in the future, the
            // help screen receives wayUuid and the mobile saved in showOrder.
            NeedHelpActivity.startOrderWithDriver(getContext(), wayUuid, driverMobile);
        } else {
            NeedHelpActivity.startOrder(getContext(), wayUuid);
        }
    }

    @Override
    public void showAds(List<AdFixedVO> ads) {
        completedHolder.setAds(ads);
    }

    @Override
    public void showEvaluated(int score, String content, String tags) {
        // After a successful evaluation the title is reset to complete and MainActivity is
        // started. The score, content and tags are not used here.
        showToast(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.complete_title);
        MainActivity.start(getContext());
    }

    @Override
    public void showMessage(String s) {
        ToastHelper.getInstance(getContext()).pay2(s);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The module is given this fragment as its view, so the injected presenter calls back into
        // it.
        DaggerCarpoolDetailComponent.builder().appComponent(Application.getAppComponent())
                .carpoolDetailModule(new CarpoolDetailModule(this)).build()
                .injectFragment(this);
        // Requires arguments that carry an ORDER_ID string and a CAR_TYPE Serializable.
        // getArguments() returns null when no bundle was set, which would throw here.
        presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
        presenter.setOrderType((CarType) getArguments().getSerializable("CAR_TYPE"));
    }
}
