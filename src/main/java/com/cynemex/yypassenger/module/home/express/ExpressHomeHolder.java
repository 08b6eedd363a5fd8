/*
 * Controls the express home panel: a tab strip whose positions 0, 1 and 2 mean immediate, booking
 * and rental orders, plus locate and safety icons, with the address area and rental area delegated
 * to ExpressBookingHolder and ExpressRentHolder. Tab selections become order types on the
 * presenter, while outside setters fan out to one or both sub-holders. Switching areas hides the
 * tab strip, runs rentHolder.animateHeight, then in its callback swaps which area is visible and
 * re-anchors the strip above it through setTabAbove. The constructor binds views before creating
 * the sub-holders, which later calls need.
 */
package com.cynemex.yypassenger.module.home.express;

import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynemex.utils.DensityUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.RideType;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpressHomeHolder {

    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.iv_home_locate)
    ImageView ivHomeLocate;
    @BindView(R.id.tl_home_tab)
    SegmentTabLayout tlHomeTab;

    private final ExpressHomePresenter listener;
    private final ExpressHost host;
    private final View rootView;

    private ExpressBookingHolder bookingHolder;
    private ExpressRentHolder rentHolder;

    /**
     * Kept after setup so showRentTab can check how many tabs the array provided.
     */
    private String[] tabTitles;

    public ExpressHomeHolder(View rootView, ExpressHomePresenter listener,
                             ExpressHost host) {
        this.rootView = rootView;
        this.listener = listener;
        this.host = host;

        ButterKnife.bind(this,this.rootView);
        bookingHolder = new ExpressBookingHolder(this.rootView.findViewById(R.id.ll_home_address),listener,host);
        rentHolder = new ExpressRentHolder(this.rootView.findViewById(R.id.ll_rent_lay),listener,host);

        setupTabs();
        setupTabListener();
    }



    /**
     * Replaces llHomeTab's layout params with full-width, wrap-content ones anchored above the
     * given view, with 10dp side margins converted to pixels; the ABOVE rule only takes effect
     * when llHomeTab's parent is a RelativeLayout.
     */
    private void setTabAbove(@IdRes int id) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ABOVE, id);
        lp.setMargins(DensityUtils.dp2px(host.getContext(), 10.0F), 0,
                DensityUtils.dp2px(host.getContext(), 10.0F), 0);
        llHomeTab.setLayoutParams(lp);
    }

    private void setupTabs() {
        tabTitles = host.getResources().getStringArray(R.array.express_home_tab);
        tlHomeTab.setTabData(tabTitles);
    }

    private void setupTabListener() {
        tlHomeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions above 2 set no order type.
                if (position == 0) {
                    listener.setOrderType(RideType.NOW);
                } else if (position == 1) {
                    listener.setOrderType(RideType.BOOKING);
                } else if (position == 2) {
                    listener.setOrderType(RideType.RENT);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    void setPrice(double price, Double onSaleValue) {
        rentHolder.showPrice(price, onSaleValue);
    }

    /**
     * One value feeds both the booking start time and the rental time.
     */
    void setBookingTime(long bookingTime) {
        bookingHolder.setStartTime(bookingTime);
        rentHolder.setRentTime(bookingTime);
    }

    void setAddress(AddressVO address) {
        bookingHolder.setAddress(address);
        rentHolder.setOrigin(address);
    }

    void setPassenger(PassengerVO person) {
        rentHolder.setPassenger(person);
    }

    void setCost(String cost) {
        rentHolder.showNoPackage(cost);
    }

    void setResources(List<ResourcesEntity> carModels) {
        rentHolder.setTypes(carModels);
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the city-not-open state on the booking and rent panels.
     */
    void reset() {
        bookingHolder.showCityClosed();
        rentHolder.showCityNotOpen();
    }

    /**
     * true selects the booking tab, false the immediate tab. When the address area is hidden, it
     * posts an event, hides the tabs and runs animateHeight(false); only when that finishes is the
     * address area shown and the strip re-anchored above it. The time row is expanded or collapsed
     * in every case.
     */
    void setTabMode(boolean booking) {
        if (booking) {
            tlHomeTab.setCurrentTab(1);
        } else {
            tlHomeTab.setCurrentTab(0);
        }

        if (!bookingHolder.isVisible()) {
            EventBus.getDefault().post(new ExtendedMessage(305));
            llHomeTab.setVisibility(View.GONE);
            rentHolder.animateHeight(false, () -> {
                bookingHolder.setVisible(true);
                llHomeTab.setVisibility(View.VISIBLE);
                setTabAbove(R.id.ll_home_address);
            });
        }
        bookingHolder.setTimeExpanded(booking);
    }

    void showRentTab() {
        // fewer than three tabs means renting is not offered
        if (tabTitles.length < 3) {
            listener.setOrderType(RideType.NOW);
            return;
        }

        // Mirror of setTabMode's switch: tab 2 is selected, the tabs hide while
        // animateHeight(true) runs, then the address area is hidden and the tabs anchor above the
        // rental area. Car models are requested at once, without waiting for the animation.
        tlHomeTab.setCurrentTab(2);
        EventBus.getDefault().post(new ExtendedMessage(306));
        llHomeTab.setVisibility(View.GONE);
        rentHolder.animateHeight(true, () -> {
            bookingHolder.setVisible(false);
            llHomeTab.setVisibility(View.VISIBLE);
            setTabAbove(R.id.ll_rent_lay);
        });

        listener.loadCarModels();
    }

    void setRentVisible(boolean show) {
        rentHolder.setLoading(show);
    }

    /**
     * Locate starts locating through the presenter and the security icon opens the safety page;
     * other ids do nothing.
     */
    @OnClick({R.id.iv_home_locate, R.id.iv_security})
    public void onClickHome(View view){
        switch (view.getId()){
            case R.id.iv_home_locate:
                listener.startLocating();
                break;
            case R.id.iv_security:
                listener.openSafetyPage();
                break;
            default:
                break;
        }
    }

}
