/*
 * Hosts the three stage panels and relays presenter calls to them. onAttach builds a new
 * DaggerTaxiComponent with this fragment as the view, which injects a presenter. onCreateView then
 * creates the home, confirm and waiting holders around sub-layouts, each sharing that presenter.
 * View2 callbacks fan out to one or more holders, and some also update the presenter. onResume
 * starts the presenter and onPause stops it and the waiting countdown.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

/**
 * 首页的host fragment，host三种状态的内容显示，同时配合三种状态的内容做一些通用的交互。
 */
@Route(path = "/taxi/home")
public class HostContext extends AuthBaseFragment implements TaxiContract.View2 {
    /**
     * Filled by TaxiFragmentMembersInjector during onAttach; it is package-private so that
     * injector can assign it.
     */
    TaxiHomePresenter presenter;

    /**
     * The holders exist only after onCreateView, and every View2 callback except openOrderDetail
     * uses at least one of them, so those callbacks require onCreateView to have run.
     */
    private TaxiHomeHolder homeHolder;

    private TaxiConfirmHolder confirmHolder;

    private TaxiWaitingHolder waitingHolder;

    /**
     * Each of the three show methods makes exactly one panel visible and hides the other two.
     */
    private void showHomeState() {
        homeHolder.setViewVisible(true);
        confirmHolder.setViewVisible(false);
        waitingHolder.setVisible(false);
    }

    private void showConfirmState() {
        homeHolder.setViewVisible(false);
        confirmHolder.setViewVisible(true);
        waitingHolder.setVisible(false);
    }

    private void showWaitingState() {
        homeHolder.setViewVisible(false);
        confirmHolder.setViewVisible(false);
        waitingHolder.setVisible(true);
    }

    @Override
    public void showTime(long bookingTime) {
        // Both the home and confirm panels receive the same booking time, so they show it
        // consistently.
        homeHolder.showBookingTime(bookingTime);
        confirmHolder.showBookingTime(bookingTime);
    }

    @Override
    public void setPageState(HomeStage state) {
        // A value other than HOME, CONFIRM or WAITING leaves the current visibility unchanged.
        switch (state) {
            case HOME:
                showHomeState();
                break;
            case CONFIRM:
                showConfirmState();
                break;
            case WAITING:
                showWaitingState();
                break;
            default:
                break;
        }
    }

    @Override
    public void setStartAddress(AddressVO vo) {
        homeHolder.showOriginAddress(vo);
    }

    @Override
    public void setPassenger(PassengerVO passengerVO) {
        // The presenter stores the passenger as well as the confirm panel showing it.
        presenter.setPassenger(passengerVO);
        confirmHolder.showPassenger(passengerVO);
    }

    @Override
    public void setOrderNo(String cityName) {
        // The value goes both to presenter.setCityName and to the confirm panel's showWords.
        presenter.setCityName(cityName);
        confirmHolder.showWords(cityName);
    }

    @Override
    public void setProgressVisible(boolean bookingMode) {
        homeHolder.setBookingMode(bookingMode);
        confirmHolder.setBookingMode(bookingMode);
    }

    @Override
    public void resetHomeView() {
        homeHolder.showCityClosed();
    }

    @Override
    public void openOrderDetail(String orderNo) {
        OrderDetailActivity.start(getContext(), CarType.TAXI, orderNo);
    }

    @Override
    public void setWaitingTime(int waitingTime) {
        waitingHolder.setWaitingTime(waitingTime);
    }

    @Override
    public void resetConfirmView() {
        confirmHolder.resetSchedule();
    }

    @Override
    public void showNoResponseDialog() {
        waitingHolder.showNoResponseDialog();
    }

    @Override
    public void showNoDriverDialog() {
        waitingHolder.showNoDriverDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach, and this fragment reaches the presenter's
        // constructor as its view through TaxiViewModule. onAttach runs before onCreateView, so
        // presenter is set before the holders receive it.
        DaggerTaxiComponent.builder()
                .appComponent(Application.getAppComponent())
                .viewModule(new TaxiViewModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_taxi_home, container, false);
        // Each holder binds to its own sub-layout of the inflated root and keeps the presenter and
        // this fragment.
        homeHolder = new TaxiHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new TaxiConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new TaxiWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing calls presenter.onDestroy and cancels any no-driver countdown, so that
        // countdown's completion can no longer cancel the order while paused.
        presenter.onDestroy();
        waitingHolder.cancelCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.onStart runs only when getUserVisibleHint() is true.
        if (getUserVisibleHint()) presenter.onStart();
    }
}
