/*
 * Fragment that implements the express home view and routes every presenter callback to one of
 * three panel holders. Stage calls pick a panel by stage, while pricing calls pick it by whether
 * the home panel is visible. Injection in onAttach sets the presenter and onCreateView builds the
 * holders with it. onResume and onPause then start and stop the presenter, so callbacks require
 * the view to have been created.
 */
package com.cynemex.yypassenger.module.home.express;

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
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

/**
 * Host fragment of the express tab: holds the home (booking and rent), confirm and waiting
 * panels and passes the presenter's calls on to them.
 */
@Route(path = "/express/home")
public class ExpressHost extends AuthBaseFragment implements HomeControlsModule_ProvideViewFactory.View {
    /**
     * Set by injection in onAttach.
     */
    ExpressHomePresenter presenter;

    /**
     * Null until onCreateView builds it, like the other two holders.
     */
    private ExpressHomeHolder homeHolder;

    private ExpressConfirmHolder confirmHolder;

    private ExpressWaitingHolder waitingHolder;

    /**
     * Each panel's visibility is its own stage compared with the argument, so at most one panel
     * shows at a time.
     */
    @Override
    public void showStage(HomeStage stage) {
        homeHolder.setVisible(stage == HomeStage.HOME);
        confirmHolder.setShown(stage == HomeStage.CONFIRM);
        waitingHolder.setVisible(stage == HomeStage.WAITING);
    }

    @Override
    public void showOrigin(AddressVO origin) {
        homeHolder.setAddress(origin);
    }

    /**
     * Both panels keep the depart time, so the confirm panel matches the home panel when the stage
     * changes.
     */
    @Override
    public void showDepartTime(long departTime) {
        homeHolder.setBookingTime(departTime);
        confirmHolder.setBookingTime(departTime);
    }

    @Override
    public void setBookingMode(boolean booking) {
        homeHolder.setTabMode(booking);
        confirmHolder.setBookingMode(booking);
    }

    @Override
    public void showRentMode() {
        homeHolder.showRentTab();
    }

    /**
     * A null or empty list puts a fixed placeholder text in the home panel's cost in place of
     * packages.
     */
    @Override
    public void showCarModels(List<ResourcesEntity> carModels) {
        if (carModels == null || carModels.isEmpty()) {
            homeHolder.setCost("暂无套餐");
        } else {
            homeHolder.setResources(carModels);
        }
    }

    /**
     * A rental is priced on the home panel, a trip on the confirm panel.
     */
    @Override
    public void showCost(double actPaid, Double couponMoney, Double differFare) {
        // The home holder's visibility at call time picks the panel: visible means the home panel
        // shows the rental price, otherwise the confirm panel shows the trip price.
        if (homeHolder.isVisible()) {
            homeHolder.setPrice(actPaid, couponMoney);
        } else {
            confirmHolder.showPrice(actPaid, couponMoney);
        }
    }

    @Override
    public void showCostLoading(boolean loading) {
        // Same visibility rule as showCost: the home panel's rent area is toggled with loading,
        // otherwise the confirm panel's loading state is set.
        if (homeHolder.isVisible()) {
            homeHolder.setRentVisible(loading);
        } else {
            confirmHolder.setLoading(loading);
        }
    }

    @Override
    public void showPassenger(PassengerVO passenger) {
        homeHolder.setPassenger(passenger);
        confirmHolder.setPerson(passenger);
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
    public void resetView() {
        confirmHolder.reset();
    }

    @Override
    public void showNotice(String orderId) {
        OrderDetailActivity.start(getContext(), CarType.EXPRESS, orderId);
    }

    @Override
    public void showOutOfServiceArea() {
        homeHolder.reset();
    }

    /**
     * Shows the waiting panel's no-response dialog, which the interface describes as the
     * back-press prompt while waiting.
     */
    @Override
    public void fitMapBounds() {
        waitingHolder.showNoResponseDialog();
    }

    /**
     * Injection runs before onCreateView, so presenter is set when the holders are built.
     */
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first. The component is then built from the app graph with a module
        // wrapping this fragment, so the injected presenter drives this fragment as its view.
        super.onAttach(context);
        ExpressComponent.builder()
                .commonComponent(Application.getAppComponent())
                .module(new ExpressModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each holder is bound to its own layout container and gets the injected presenter and
        // this fragment as its host.
        rootView = inflater.inflate(R.layout.fragment_express_home, container, false);
        homeHolder = new ExpressHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new ExpressConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new ExpressWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
        return rootView;
    }

    /**
     * Every pause stops the presenter through onDestroy and cancels the waiting countdown;
     * onResume starts the presenter again.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
        waitingHolder.cancelCountdown();
    }

    /**
     * The presenter restarts only while the fragment is visible to the user, so a hidden tab stays
     * idle after resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) presenter.onStart();
    }
}
