/*
 * Hosts the special-car order detail screen and acts as the presenter's view. onAttach injects the
 * presenter and passes it the order id and car type from the fragment arguments. onCreateView
 * inflates the layout, builds four panel holders that share the presenter, and then starts the
 * presenter. showDetail records the trip status, which decides the visible panel and where later
 * order and driver data go, so it must run before showOrder or showDriver. showOrder also sets the
 * header title from the order's sub-status.
 */
package com.cynemex.yypassenger.module.detail.special;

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
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.pay.ToastHelper;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.needhelp.NeedHelpActivity;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.util.OrderTimeUtil;

import java.util.List;

/**
 * 订单详情
 */

@Route(path = "/special/detail")
public class SpecialDetailFragment extends AuthBaseFragment implements SpecialDetailContract.View2 {

    /**
     * Set by showDetail; showOrder and showDriver switch on it and throw while it is still null.
     */
    private TripStatus currentStatus;

    /**
     * Each holder wraps one region of the layout, and showDetail keeps exactly one of them
     * visible.
     */
    private SpecialDetailHolder comeOverHolder;
    private SpecialDetailPayHolder payHolder;
    private SpecialDetailCompletedHolder completedHolder;
    private SpecialDetailCancelHolder cancelHolder;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    SpecialDetailPresenter presenter;
    /**
     * Taken from the last showOrder and empty until then; share passes it to the help page for
     * canceled orders.
     */
    private String driverMobile = "";
    private long arriveTime;

    private void initHeader() {
        mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
    }

    @Override
    public void showEvaluated(int score, String tags, String content) {
        showToast(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        MainActivity.start(getContext());
    }

    @Override
    public void showDetail(TripStatus status) {
        currentStatus = status;
        // Each case shows one holder and hides the other three; COMPLETED and CANCELED also close
        // any open pay dialog. A status not listed here leaves visibility unchanged.
        switch (status) {
            case ON_GOING:
                comeOverHolder.setVisible(true);
                payHolder.setVisible(false);
                completedHolder.setHolderVisible(false);
                cancelHolder.setHolderVisible(false);
                break;
            case PAYING:
                comeOverHolder.setVisible(false);
                payHolder.setVisible(true);
                completedHolder.setHolderVisible(false);
                cancelHolder.setHolderVisible(false);
                break;
            case COMPLETED:
                comeOverHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setHolderVisible(true);
                cancelHolder.setHolderVisible(false);
                payHolder.dismissPayDialog();
                break;
            case CANCELED:
                comeOverHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setHolderVisible(false);
                cancelHolder.setHolderVisible(true);
                payHolder.dismissPayDialog();
                break;
        }
    }

    public void onPayTypeSelected(PayMethod method) {
        if (method == PayMethod.ALI_PAY) {
            presenter.payWithWechat();
        } else if (method == PayMethod.WECHAT_PAY) {
            presenter.loadPayInfo();
        } else if (method == PayMethod.CASH_PAY) {
            presenter.payWithCoupon();
        }
    }

    @Override
    public void showWechat(WechatEntity payInfo) {
        WechatManager.getInstance(getContext()).pay(payInfo);
    }

    @Override
    public void showCoupon(CouponVO couponVO) {
        payHolder.setCoupon(couponVO);
    }

    @Override
    public void showDriver(DriverVO driver) {
        // Driver data goes to the holder of the current status; for canceled orders it is ignored.
        switch (currentStatus) {
            case ON_GOING:
                comeOverHolder.setDriverInfo(driver);
                break;
            case PAYING:
                payHolder.setDriverInfo(driver);
                break;
            case COMPLETED:
                completedHolder.bindDriver(driver);
                break;
            case CANCELED:
                break;
        }
    }

    @Override
    public void showOrder(OrderVO order) {
        // Dereferences the order's driver, so every order passed in, including a canceled one,
        // needs one.
        driverMobile = order.getDriver().getMobile();
        // Kept for share, which uses it to decide whether the help page may include the
        // driver's number.
        arriveTime = order.arriveOrCloseTime;
        switch (currentStatus) {
            case ON_GOING:
                comeOverHolder.setOrder(order);
                // Within ON_GOING, the sub-status picks the title and the holder state: 200 shows
                // the replied state with the departure time, 210 shows coming over, 220 shows
                // arrived, and 300 and 400 share the on-going state. 610 only retitles, and any
                // other value keeps the previous title.
                switch (order.getSubStatus()) {
                    case 200:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        comeOverHolder.showRepliedState(order.getDepartTime());
                        break;
                    case 210:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        comeOverHolder.showComeOverState();
                        break;
                    case 220:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        comeOverHolder.showArrivedState();
                        break;
                    case 300:
                    case 400:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        comeOverHolder.showOnGoingState();
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.complete_title);
                        break;
                }
                // Runs on every ON_GOING order update, whatever the sub-status.
                presenter.loadLocationAddress();
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.setOrder(order);
                break;
            case COMPLETED:
                // Only the title is chosen here; the holder's bindOrder handles the 600 and 610
                // behavior itself.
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
        }
    }

    @Override
    public void showTags(List<TagVO> tagVOList) {
        // Needs the evaluating dialog that completedHolder created on a 600 bindOrder.
        completedHolder.showEvaluatingWithTags(tagVOList);
    }

    @Override
    public void share(String message) {
        // The driver's number reaches the help page only for a canceled order whose arrive or
        // close time OrderTimeUtil does not treat as expired; otherwise the page opens without it.
        if(currentStatus == TripStatus.CANCELED &&
                !OrderTimeUtil.isExpired(arriveTime))
            NeedHelpActivity.startOrderWithDriver(getContext(), message, driverMobile);
        else
            NeedHelpActivity.startOrder(getContext(), message);
    }

    @Override
    public void showAds(List<AdFixedVO> adList) {
        // Needs the same evaluating dialog as showTags.
        completedHolder.setAdList(adList);
    }

    @Override
    public void hideLoading() {
        payHolder.showPayDialog();
    }

    @Override
    public void showPrompt(String info) {
        ToastHelper.getInstance(getContext()).pay2(info);
    }

    void callPolice(){
        // Asks for confirmation first; only the positive button reports the alarm to the
        // presenter, and the negative one just dismisses.
        new AlertDialogBuilder(getContext())
                .setup()
                .setTitle(getString(R.string.call_police_dialog_title))
                .setMessage(getString(R.string.call_police_dialog_content))
                .setPositiveButton(getString(R.string.confirm),
                        (AlertDialogBuilder.OnPositiveListener) dialog -> {
                            dialog.dismiss();
                            presenter.reportPoliceAlarm();
                        })
                .setNegativeButton(getString(R.string.cancel),
                        (AlertDialogBuilder.OnNegativeListener) AlertDialogBuilder::dismiss)
                .show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, so presenter is set before onCreateView hands it to the
        // holders. The arguments must carry ORDER_ID and CAR_TYPE.
        DaggerSpecialDetailComponent.builder().appComponent(Application.getAppComponent())
                .module(new SpecialDetailModule(this)).build().inject(this);
        presenter.setOrderId(getArguments().getString("ORDER_ID"));
        presenter.setServiceType((CarType) getArguments().getSerializable("CAR_TYPE"));
    }

    @OnClick(R.id.img_head_left)
    public void onClick(View view){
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
        // Binds only the header subtree, so both bound header views must sit inside
        // fl_detail_header; each holder binds its own region.
        ButterKnife.bind(this,rootView.findViewById(R.id.fl_detail_header));
        initHeader();
        // All holders are created before presenter.onStart2, so any callback into the show methods
        // finds them in place.
        comeOverHolder = new SpecialDetailHolder(rootView.findViewById(R.id.rl_come_over), presenter, this);
        payHolder = new SpecialDetailPayHolder(rootView.findViewById(R.id.rl_taxi_paying), presenter, this);
        completedHolder = new SpecialDetailCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new SpecialDetailCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);
        presenter.onStart2();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy, the presenter is stopped and its coupon is cleared.
        presenter.onStop();
        presenter.clearCoupon();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
        // Closes the pay dialog whenever the screen is paused.
        payHolder.dismissPayDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started on every resume, not only the first.
        presenter.onStart();
    }
}
