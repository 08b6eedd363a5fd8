/*
 * Drives the home screen's ride-mode area: a segmented tab bar over three cards for booking, rent
 * and transfer, each with its own child holder. Tab selections and the locate and security buttons
 * are forwarded to the SpecialHomePresenter. The presenter pushes time, address, passenger,
 * car-type and resource data back through the package methods, which pass it on to the matching
 * child holders. Switching cards hides the tab bar, posts an ExtendedMessage on the default
 * EventBus, sometimes animates the rent card's height, then shows the chosen card and re-anchors
 * the tab bar above it. The constructor must finish first, since it creates the child holders and
 * loads the tab titles.
 */
package com.cynemex.yypassenger.module.home.special;

import android.view.View;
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
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Special service home holder
 */
public class SpecialHomeHolder {
    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.iv_home_locate)
    ImageView ivHomeLocate;
    @BindView(R.id.tl_home_tab)
    SegmentTabLayout tlHomeTab;
    @BindView(R.id.iv_security)
    ImageView ivSecurity;

    /**
     * Root of the whole area; setVisible and isVisible act on its visibility.
     */
    private final View rootView;

    private final SpecialHomePresenter callback;
    private final HolderHost hostContext;

    // 下单区域
    private SpecialBookingHolder bookingHolder;
    // 日租区域
    private SpecialRentHolder rentHolder;
    // 接机区域
    private SpecialTransferHolder transferHolder;

    /**
     * Loaded from a string-array resource in initTabs. Its length decides which index showRentTab
     * selects, and its entries decide the ride type for positions 2 and up.
     */
    private String[] tabTitles;

    public SpecialHomeHolder(View rootView, SpecialHomePresenter callback, HolderHost hostContext) {
        this.rootView = rootView;
        this.callback = callback;
        this.hostContext = hostContext;

        // Binding must come before initTabs, which uses tlHomeTab; the child holders find their
        // roots directly on rootView instead.
        ButterKnife.bind(this, this.rootView);

        bookingHolder = new SpecialBookingHolder(this.rootView.findViewById(R.id.ll_home_address), this.callback, hostContext);
        rentHolder = new SpecialRentHolder(this.rootView.findViewById(R.id.ll_rent_lay), this.callback, hostContext);
        transferHolder = new SpecialTransferHolder(this.rootView.findViewById(R.id.ll_transfer_lay), this.callback, hostContext);

        initTabs();
        setupTabListener();
    }

    /**
     * Place the tab bar above the given view
     */
    private void alignTabBelow(int viewId) {
        // New params replace whatever the bar had, so only the ABOVE rule and the 10 dp side
        // margins set here apply afterwards, with no leftover anchor to another card.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ABOVE, viewId);
        lp.setMargins(DensityUtils.dp2px(hostContext.getContext(), 10.0F), 0, DensityUtils.dp2px(hostContext.getContext(), 10.0F), 0);
        llHomeTab.setLayoutParams(lp);
    }

    /**
     * Set tab item titles
     */
    private void initTabs() {
        tabTitles = hostContext.getResources().getStringArray(R.array.booking_transfer_rent_tab);
        tlHomeTab.setTabData(tabTitles);
    }

    /**
     * Set tab selected listener
     */
    private void setupTabListener() {
        tlHomeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The first two positions map by index and later ones by title. A tab whose title
                // matches neither string sets no ride type but is still made current.
                if (position == 0) {
                    callback.setRideType(RideType.NOW);
                } else if (position == 1) {
                    callback.setRideType(RideType.BOOKING);
                } else {
                    if ("接送机".equals(tabTitles[position])) {
                        callback.setRideType(RideType.TRANSFER);
                    } else if ("日租".equals(tabTitles[position])) {
                        callback.setRideType(RideType.RENT);
                    }
                }
                tlHomeTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Set current location
     */
    void setLocation(double lat, Double lng) {
        rentHolder.showCost(lat, lng);
    }

    /**
     * Set booking time
     */
    void setTime(long calendar) {
        // The same value reaches all three cards, so whichever card is visible shows it.
        bookingHolder.showTime(calendar);

        rentHolder.setRentTime(calendar);
        transferHolder.setTime(calendar);
    }

    /**
     * Set address entity
     */
    void setAddress(AddressVO addressVO) {
        bookingHolder.setOrigin(addressVO);

        rentHolder.setOrigin(addressVO);
        transferHolder.setOrigin(addressVO);
    }

    /**
     * Set passenger
     */
    void setPassenger(PassengerVO passenger) {
        rentHolder.setPassenger(passenger);
    }

    /**
     * Show unavailable warning
     */
    void setKeyword(String keyword) {
        rentHolder.showUnavailable(keyword);
    }

    /**
     * Set car types
     */
    public void setCarTypes(List<CarTypeEntity> carTypes) {
        rentHolder.setCarTypes(carTypes);
    }

    /**
     * Set home visible
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Reset the child holders
     */
    void reset() {
        // All three cards are switched to their city-closed state.
        bookingHolder.showCityClosed();
        rentHolder.showCityClosed();
        transferHolder.showCityClosed();
    }

    /**
     * Set transfer pick-up origin
     */
    void setDropoffAddress(AddressVO officialAddressVO) {
        transferHolder.setPickOrigin(officialAddressVO);
    }

    /**
     * Set rent resources
     */
    void setRentResources(List<ResourcesEntity> resources) {
        rentHolder.setTimeTypes(resources);
    }

    /**
     * Set booking mode
     */
    void setBookingMode(boolean bookingMode) {
        if (bookingMode) {
            tlHomeTab.setCurrentTab(1);
        } else {
            tlHomeTab.setCurrentTab(0);
        }

        // A card switch happens only when another card is showing; if the booking card is already
        // visible, only the tab and the time row change.
        if (!bookingHolder.isVisible()) {
            EventBus.getDefault().post(new ExtendedMessage(305));
            llHomeTab.setVisibility(View.GONE);

            // With the transfer card showing, the swap is immediate. Otherwise the rent card's
            // height is animated closed first, and the swap runs in the animation's callback.
            if (transferHolder.isShown()) {

                bookingHolder.setVisible(true);
                transferHolder.setVisible(false);
                llHomeTab.setVisibility(View.VISIBLE);
                alignTabBelow(R.id.ll_home_address);
            } else {
                rentHolder.animateHeight(false, () -> {
                    bookingHolder.setVisible(true);
                    transferHolder.setVisible(false);
                    llHomeTab.setVisibility(View.VISIBLE);
                    alignTabBelow(R.id.ll_home_address);
                });
            }
        }

        // This runs right away, not after the animation, so the time row can change while the rent
        // card is still collapsing.
        bookingHolder.setTimeExpanded(bookingMode);
    }

    /**
     * Show rent card
     */
    void showRentTab() {
        // With fewer than three titles the call only sets the NOW ride type and switches no card.
        // Three titles select index 2, and four or more select index 3; for example, length 4
        // selects tab 3.
        if (tabTitles.length < 3) {
            callback.setRideType(RideType.NOW);
            return;
        }
        if (tabTitles.length <= 3) {
            tlHomeTab.setCurrentTab(2);
        } else {
            tlHomeTab.setCurrentTab(3);
        }
        EventBus.getDefault().post(new ExtendedMessage(306));
        llHomeTab.setVisibility(View.GONE);
        // The rent card expands by animation; the other two cards are hidden and the tab bar is
        // re-anchored above it only once that finishes.
        rentHolder.animateHeight(true, () -> {
            bookingHolder.setVisible(false);
            transferHolder.setVisible(false);
            llHomeTab.setVisibility(View.VISIBLE);
            alignTabBelow(R.id.ll_rent_lay);
        });

        // Requested immediately, without waiting for the animation.
        callback.loadCarLevels();
    }

    void setRentVisible(boolean visible) {
        rentHolder.setLoading(visible);
    }

    /**
     * Show transfer card
     */
    void showTransferTab() {
        // Index 2 is used whatever number of tab titles was loaded.
        tlHomeTab.setCurrentTab(2);
        EventBus.getDefault().post(new ExtendedMessage(305));
        llHomeTab.setVisibility(View.GONE);
        // A visible booking card is swapped out at once; otherwise the rent card is collapsed
        // first, as in setBookingMode.
        if (bookingHolder.isVisible()) {
            bookingHolder.setVisible(false);
            transferHolder.setVisible(true);
            llHomeTab.setVisibility(View.VISIBLE);
            alignTabBelow(R.id.ll_transfer_lay);
        } else {
            rentHolder.animateHeight(false, () -> {
                bookingHolder.setVisible(false);
                transferHolder.setVisible(true);
                llHomeTab.setVisibility(View.VISIBLE);
                alignTabBelow(R.id.ll_transfer_lay);
            });
        }
    }

    @OnClick({R.id.iv_home_locate, R.id.iv_security})
    public void onClickHome(View view) {
        // Only the two bound ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_home_locate:
                callback.locateCurrent();
                break;
            case R.id.iv_security:
                callback.openEmergency();
                break;
        }
    }
}
