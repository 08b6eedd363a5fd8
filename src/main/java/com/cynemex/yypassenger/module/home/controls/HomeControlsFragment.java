/*
 * Shows the top part of the home screen: header icons and title, a row of car-type tabs, a rolling
 * notice card, a carpool order hint and a network-error tip. Taps and tab selections are forwarded
 * to HomeControlsPresenter. onAttach injects the presenter and repositories through
 * DaggerHomeControlsComponent, and onCreateView binds the views and attaches the tab listener.
 * onResume and onPause call the presenter's onStart and onDestroy, and the presenter then drives
 * the screen through the View2 methods. carTypes is null until showCarTypes runs, and every method
 * that indexes it depends on that call having happened first.
 */
package com.cynemex.yypassenger.module.home.controls;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.view.NoticeView;
import com.cynemex.view.admanager.AdDialog;
import com.cynemex.view.admanager.AdEntity;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.OrderStatus;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.message.MessageActivity;
import com.cynemex.yypassenger.module.route.RouteActivity;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;
import com.cynemex.yypassenger.module.web.H5Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.选择车型 Tab
 * 2.顶部通知栏 noticeCard
 * 3.确认用车
 */

public class HomeControlsFragment extends AuthBaseFragment implements HomeControlsContract.View2 {

    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.iv_head_title)
    ImageView mIvHeadTitle;
    @BindView(R.id.img_head_left)
    ImageView mIvHeadLeft;
    @BindView(R.id.img_head_right)
    ImageView mIvHeadRight;
    @BindView(R.id.msg_flag)
    ImageView mMsgFlag;
    @BindView(R.id.tl_car_types)
    TabLayout mTlCarTypes;
    @BindView(R.id.iv_car_types_more)
    ImageView mIvCarTypesMore;
    @BindView(R.id.tv_home_network_error_tip)
    TextView mTvHomeNetworkErrorTip;
    @BindView(R.id.notice_view)
    NoticeView mNoticeView;
    @BindView(R.id.card_notice)
    CardView mCardView;
    @BindView(R.id.tv_home_order)
    TextView mTvHomeOrder;

    HomeControlsPresenter presenter;
    SharedPrefs preferences;
    AdRepository orderRepository;
    OrderFlowManager orderStatusRepository;

    /**
     * Holds the array last passed to showCarTypes. That call creates tab i from carTypes[i], and
     * tab positions are used as indexes into this array.
     */
    private CarType[] carTypes;
    /**
     * Holds the last non-empty order list shown by showOrders. The order-hint click reads it to
     * choose where to go.
     */
    private List<CarpoolOrderVO> carpoolOrders;

    /**
     * Starts the fragment with an empty argument Bundle.
     */
    public static HomeControlsFragment newInstance() {
        Bundle args = new Bundle();
        HomeControlsFragment fragment = new HomeControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The home stage shows the profile icon; every other stage shows the back icon.
     */
    private void updateHeadLeftIcon(boolean isHome) {
        mIvHeadLeft.setImageResource(isHome ? R.drawable.home_icon_profile : R.drawable.nav_icon_back_press);
    }

    /**
     * The row is shown only when is is true and there are at least two car types. For example,
     * carTypes of length 1 keeps it GONE even when is is true.
     */
    private void setCarTypesVisible(boolean is) {
        mTlCarTypes.setVisibility((carTypes.length > 1 && is) ? View.VISIBLE : View.GONE);
    }

    private void setupListeners() {
        mTlCarTypes.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 通知Presenter选择了新的车型
                presenter.postUiEvent(carTypes[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Sets the header to its home look before the presenter reports any stage.
        updateHeadLeftIcon(true);
        mIvHeadRight.setImageResource(R.drawable.home_icon_message);
    }

    @Override
    public void selectCarType(CarType carType) {
        // Compares enum constants by identity and selects each matching tab. If carType is not in
        // the array, the current selection is left as it is.
        for (int i = 0; i < carTypes.length; i++) {
            if (carTypes[i] == carType)
                mTlCarTypes.getTabAt(i).select();
        }
    }

    @Override
    public void showState(HomeStage state) {
        // HOME and CONFIRM break out of the switch and then make the right header icon visible.
        // WAITING hides that icon and returns early. Any other stage changes nothing.
        switch (state) {
            case HOME:
                updateHeadLeftIcon(true);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText(R.string.app_name);
                // This local variable shadows the field. It reads the configured
                // AppConfig.carTypes, not the array from showCarTypes, to decide whether the
                // carpool tab belongs in the row.
                CarType[] carTypes = AppConfig.carTypes;
                for (int i = 0; i < carTypes.length; i++) {
                    if (carTypes[i] == CarType.CARPOOL) {
                        addCarpoolTab();
                    }
                }
                setCarTypesVisible(true);
                // Ads and carpool orders are reloaded each time the home stage is shown. The
                // results come back through showNotices and showOrders.
                presenter.loadNearbyAds();
                presenter.loadCarpoolOrders();
                break;
            case CONFIRM:
                updateHeadLeftIcon(false);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText(R.string.confirm_title);
                // When confirming a carpool service, the tab row is hidden. For any other service
                // type, the carpool tab is removed and the row stays visible, provided carTypes
                // has more than one entry.
                if(orderStatusRepository.getServiceType() == CarType.CARPOOL) {
                    setCarTypesVisible(false);
                } else {
                    removeCarpoolTab();
                    setCarTypesVisible(true);
                }
                mCardView.setVisibility(View.GONE);
                mTvHomeOrder.setVisibility(View.GONE);
                break;
            case WAITING:
                updateHeadLeftIcon(false);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText(R.string.waiting_title);
                setCarTypesVisible(false);
                mCardView.setVisibility(View.GONE);
                mIvHeadRight.setVisibility(View.GONE);
                return;
            default:
                return;
        }
        mIvHeadRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotices(List<AdFixedVO> adFixedVOList) {
        // 显示通知栏
        com.socks.logger.Logger.d(JSON.toJSONString(adFixedVOList));
        // A notice list that arrives while the presenter is not in home mode still hides the card
        // instead of showing it.
        if (!presenter.isHomeMode()) {
            mCardView.setVisibility(View.GONE);
            return;
        }
        if (adFixedVOList.isEmpty()) {
            mCardView.setVisibility(View.GONE);
        } else {
            mCardView.setVisibility(View.VISIBLE);
            List<String> content = new ArrayList<>();
            for (AdFixedVO advo : adFixedVOList) {
                content.add(advo.getTitle());
            }
            mNoticeView.setNotices(content);
            // The index i follows the order of content, which matches adFixedVOList. A notice with
            // an empty link ignores the tap, so no click is reported and no page opens.
            mNoticeView.setOnNoticeClickListener((i, text) -> {
                if (!TextUtils.isEmpty(adFixedVOList.get(i).getLink())) {
                    presenter.onAdClicked(adFixedVOList.get(i).getUuid());
                    H5Activity.start(getContext(), WebPage.ACTIVITY_CENTER, adFixedVOList.get(i).getLink(), adFixedVOList.get(i).getTitle());
                }
            });
            mNoticeView.startFlipping();
        }
    }

    @Override
    public void showCarTypes(CarType[] carTypes) {
        // Clearing all tabs first makes the new tabs start at position 0, so tab i lines up with
        // carTypes[i].
        this.carTypes = carTypes;
        mTlCarTypes.removeAllTabs();
        this.setCarTypesVisible(true);
        for (CarType carType : carTypes) {
            mTlCarTypes.addTab(mTlCarTypes.newTab().setText(carType.toString()));
        }
        // Up to four types share the width in fixed mode; five or more switch to a scrolling row.
        if (carTypes.length <= 4)
            mTlCarTypes.setTabMode(TabLayout.MODE_FIXED);
        else
            mTlCarTypes.setTabMode(TabLayout.MODE_SCROLLABLE);
        mIvCarTypesMore.setVisibility(View.GONE);
    }

    @Override
    public void onCarTypeChanged(CarType carType) {
        // Any car-type change hides the notice card and the order hint.
        mCardView.setVisibility(View.GONE);
        mTvHomeOrder.setVisibility(View.GONE);
        // A select() is issued only when the selected tab shows a different type. Selecting
        // another tab fires onTabSelected, which posts that type back to the presenter.
        if (carTypes[mTlCarTypes.getSelectedTabPosition()] != carType) {
            for (int i = 0; i < carTypes.length; i++) {
                if (carTypes[i] == carType)
                    mTlCarTypes.getTabAt(i).select();
            }
        }
    }

    @Override
    public void showAdDialog(List<AdEntity> adEntities) {
        // An empty list shows no dialog at all.
        if (adEntities.isEmpty()) return;
        AdDialog dialog = new AdDialog(getActivity(), adEntities);
        dialog.show();
        // The dialog closes only after a tap on an ad that has a link. Taps on ads without a link
        // leave it open.
        dialog.setOnAdClickListener((v, adEntity) -> {
            com.socks.logger.Logger.d(JSON.toJSON(adEntity));
            if (!TextUtils.isEmpty(adEntity.getLink())) {
                presenter.onAdClicked(adEntity.getUuid());
                H5Activity.start(getContext(), WebPage.ACTIVITY_CENTER, adEntity.getLink(), adEntity.getTitle());
                dialog.dismissDialog();
            }
        });
    }

    @Override
    public void setNetworkErrorVisible(boolean isVisible) {
        mTvHomeNetworkErrorTip.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOrders(List<CarpoolOrderVO> carpoolOrders) {
        // The hint appears only in home mode with at least one order. An empty list returns before
        // carpoolOrders is reassigned, so the field keeps the earlier list.
        if (!presenter.isHomeMode() || carpoolOrders.isEmpty()) {
            mTvHomeOrder.setVisibility(View.GONE);
            return;
        }
        mTvHomeOrder.setVisibility(View.VISIBLE);
        this.carpoolOrders = carpoolOrders;
        // With exactly one order, its status is derived from the close and join codes and named in
        // the text. With several orders, only the count is shown; for example, three orders
        // produce "您有3个订单".
        if(carpoolOrders.size() == 1) {
            CarpoolOrderVO order = carpoolOrders.get(0);
            OrderStatus status = OrderStatus.fromStatusCodes(order.getCloseStatus(), order.getJoinStatus());
            String statusStr = status == null ? null : status.toString();
            mTvHomeOrder.setText("您有1个" + statusStr + "的订单");
        } else {
            mTvHomeOrder.setText("您有" + carpoolOrders.size() + "个订单");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach. inject sets the presenter, preferences,
        // orderRepository, orderStatusRepository and the inherited user repository.
        DaggerHomeControlsComponent.builder()
                .appComponent(Application.getAppComponent())
                .homeControlsModule(new HomeControlsModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.img_head_left, R.id.img_head_right, R.id.iv_car_types_more, R.id.tv_home_order})
    public void onClick(View view) {
        // The left header icon asks the presenter to refresh the order state. The right icon opens
        // messages when presenter.isCarpoolEnabled() is true and the login screen otherwise.
        switch (view.getId()) {
            case R.id.img_head_left:
                presenter.refreshOrderState();
                break;
            case R.id.img_head_right:
                if (presenter.isCarpoolEnabled()) {
                    MessageActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.iv_car_types_more:
                showToast("显示车型列表");
                break;
            case R.id.tv_home_order:
                // One order opens its carpool detail screen directly; several orders open the
                // route list. The hint is only visible after showOrders stored a non-empty list.
                if(carpoolOrders.size() == 1) {
                    CarpoolOrderVO order = carpoolOrders.get(0);
                    OrderDetailActivity.start(getContext(), CarType.CARPOOL, order.getUuid());
                } else {
                    RouteActivity.start(getContext());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containerGroup, Bundle savedInstanceState) {
        // The inflated layout is stored in the inherited rootView field before it is bound.
        rootView = inflater.inflate(R.layout.fragment_home_controls, containerGroup, false);
        ButterKnife.bind(this, rootView);
        // The listeners are attached after binding because they use the bound views.
        setupListeners();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's onDestroy runs on every pause, and onStart on every resume. The pair
        // therefore repeats each time the fragment leaves and returns to the foreground.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    public void removeCarpoolTab() {
        for (int i = 0; i < mTlCarTypes.getTabCount(); i++) {
            if (mTlCarTypes.getTabAt(i).getText() == CarType.CARPOOL.toString())
                mTlCarTypes.removeTabAt(i);
        }
    }

    /**
     * Appends a carpool tab at the end of the row if the loop finds none already there.
     */
    public void addCarpoolTab() {
        boolean isCarpool = false;
        for (int i = 0; i < mTlCarTypes.getTabCount(); i++) {
            if (CarType.CARPOOL.toString() == mTlCarTypes.getTabAt(i).getText()) {
                isCarpool = true;
                break;
            }
        }
        if (!isCarpool) {
            mTlCarTypes
                    .addTab(mTlCarTypes.newTab().setText(CarType.CARPOOL.toString()));
        }
    }
}
