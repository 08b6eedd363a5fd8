/*
 * Fragment that implements the special-car home view and routes each presenter callback to its
 * home, confirm or waiting panel holder. The presenter comes from the component built in onAttach,
 * and the holders are built with it in onCreateView. onResume and onPause start and stop the
 * presenter. Several callbacks choose a panel by whether the home holder is visible rather than by
 * stage, so their effect depends on the last showStage call.
 */
package com.cynemex.yypassenger.module.home.special;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.FlightNoVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

/**
 * Host fragment of the special-car tab: holds the home (booking, transfer, rent), confirm and
 * waiting panels and passes the presenter's calls on to them.
 */
@Route(path = "/special/home")
public class HolderHost extends AuthBaseFragment implements SpecialContract.PresenterActions {
    /**
     * Set by injection in onAttach.
     */
    SpecialHomePresenter presenter;

    /**
     * Built in onCreateView, like the other holders; presenter callbacks need the view to exist
     * first.
     */
    private SpecialHomeHolder homeHolder;

    private SpecialConfirmHolder confirmHolder;

    private SpecialWaitingHolder waitingHolder;

    /**
     * Each panel's visibility is its own stage compared with the argument, so at most one panel
     * shows at a time.
     */
    @Override
    public void showStage(HomeStage stage) {
        homeHolder.setVisible(stage == HomeStage.HOME);
        confirmHolder.setVisible(stage == HomeStage.CONFIRM);
        waitingHolder.setVisible(stage == HomeStage.WAITING);
    }

    @Override
    public void showOrigin(AddressVO origin) {
        homeHolder.setAddress(origin);
    }

    /**
     * The picked airport goes into the home panel's drop-off address field.
     */
    @Override
    public void showPickOrigin(AddressVO airport) {
        homeHolder.setDropoffAddress(airport);
    }

    /**
     * Both panels receive the time, so the confirm panel matches the home panel when the stage
     * changes.
     */
    @Override
    public void showDepartTime(long departTime) {
        homeHolder.setTime(departTime);
        confirmHolder.showBookingTime(departTime);
    }

    @Override
    public void setBookingMode(boolean booking) {
        homeHolder.setBookingMode(booking);
        confirmHolder.setBookingMode(booking);
    }

    @Override
    public void showTransferMode() {
        homeHolder.showTransferTab();
    }

    @Override
    public void showRentMode() {
        homeHolder.showRentTab();
    }

    /**
     * Car levels go to the confirm pager in confirm, to the rent pager otherwise.
     */
    @Override
    public void showList(List<CarTypeEntity> carTypes) {
        if (homeHolder.isVisible()) {
            homeHolder.setCarTypes(carTypes);
        } else {
            confirmHolder.setCarTypes(carTypes);
        }
    }

    /**
     * A null or empty list puts a fixed text on the home panel in place of rent packages;
     * otherwise the packages are shown.
     */
    @Override
    public void hideList(List<ResourcesEntity> resources) {
        if (resources == null || resources.isEmpty()) {
            homeHolder.setKeyword("该车型暂未开通，无法获取价格");
        } else {
            homeHolder.setRentResources(resources);
        }
    }

    /**
     * A rental is priced on the home panel, a trip on the confirm panel.
     */
    @Override
    public void showCost(double actPaid, Double couponMoney) {
        if (homeHolder.isVisible()) {
            homeHolder.setLocation(actPaid, couponMoney);
        } else {
            confirmHolder.showCost(actPaid, couponMoney);
        }
    }

    /**
     * Clears the confirm panel's loading state first, then shows the text in place of the price;
     * the home panel is left as it is.
     */
    @Override
    public void showCostText(String message) {
        confirmHolder.setLoading(false);
        confirmHolder.showCostText(message);
    }

    /**
     * Both estimate callbacks share setCostLoading: a started estimate passes true and an ended
     * one passes false.
     */
    @Override
    public void clearState() {
        setCostLoading(true);
    }

    @Override
    public void notifyLifecycle() {
        setCostLoading(false);
    }

    /**
     * For example, with the home panel visible, clearState turns the rent area on; in the confirm
     * stage it sets the confirm panel to loading instead.
     */
    private void setCostLoading(boolean loading) {
        if (homeHolder.isVisible()) {
            homeHolder.setRentVisible(loading);
        } else {
            confirmHolder.setLoading(loading);
        }
    }

    @Override
    public void showPassenger(PassengerVO passenger) {
        homeHolder.setPassenger(passenger);
        confirmHolder.showPassenger(passenger);
    }

    /**
     * Flight numbers are shown only on the confirm panel.
     */
    @Override
    public void showFlightNo(FlightNoVO flightNo) {
        confirmHolder.showFlightNo(flightNo);
    }

    @Override
    public void showWaitingTime(int seconds) {
        waitingHolder.setWaitingTime(seconds);
    }

    @Override
    public void onWaitingTimeout() {
        waitingHolder.showNoDriverDialog();
    }

    @Override
    public void showNoResponse() {
        waitingHolder.showNoResponseDialog();
    }

    @Override
    public void resetView() {
        confirmHolder.reset();
    }

    @Override
    public void openOrderDetail(String orderId) {
        OrderDetailActivity.start(getContext(), CarType.SPECIAL, orderId);
    }

    @Override
    public void showOutOfServiceArea() {
        homeHolder.reset();
    }

    /**
     * Injection runs before onCreateView, so presenter is set when the holders are built.
     */
    @Override
    public void onAttach(Context context) {
        // Builds the special component from the app graph and a SpecialModule wrapping this
        // fragment, then injects this fragment, so the presenter drives this fragment as its view.
        super.onAttach(context);
        DaggerSpecialComponent.builder()
                .appComponent(Application.getAppComponent())
                .specialModule(new SpecialModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each holder gets its layout container, the injected presenter and this fragment.
        rootView = inflater.inflate(R.layout.fragment_special_home, container, false);
        homeHolder = new SpecialHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new SpecialConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new SpecialWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
        return rootView;
    }

    /**
     * Every pause stops the presenter and the waiting countdown; onResume starts the presenter
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
        waitingHolder.cancelCountdown();
    }

    /**
     * The presenter restarts on resume only while the fragment is visible to the user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) presenter.onStart();
    }
}
