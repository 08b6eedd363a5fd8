/*
 * Drives the airport transfer panel, which has two tabs: tab 0 shows the pick-up block and tells
 * the presenter trip type 5, and tab 1 shows the send-off block with trip type 4. setOrigin stores
 * originAddress, which gives the city for the send-off airport search and also for the pick-up
 * airport search. setPickOrigin stores pickOriginAddress, which gives the city for the pick-up
 * destination search. One cityStatus is shared by both blocks and set by whichever of setOrigin,
 * setPickOrigin or showCityClosed ran last; it gates every address tap except the send-off origin
 * row. One selectedTime serves both time rows.
 */
package com.cynemex.yypassenger.module.home.special;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.CityStatus;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.selectairport.SelectAirportActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.view.dialog.ScheduleTimeWithNowDialog;

public class SpecialTransferHolder {
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    @BindView(R.id.tv_transfer_origin)
    TextView mTvTransferOrigin;
    @BindView(R.id.tv_transfer_dest)
    TextView mTvTransferDest;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTransferTime;
    @BindView(R.id.ll_pick)
    LinearLayout mLlPick;
    @BindView(R.id.tv_transferpick_origin)
    TextView mTvTransferPickOrigin;
    @BindView(R.id.tv_transferpick_dest)
    TextView mTvTransferPickDest;
    @BindView(R.id.tv_transferpick_time)
    TextView mTvTransferPickTime;
    @BindView(R.id.tl_transfer)
    TabLayout mTlTransfer;

    /**
     * Shared by both blocks, so a failed pick-up lookup also blocks the send-off destination tap,
     * and the reverse.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN;
    private final View rootView;
    private final SpecialHomePresenter callback;
    private final HolderHost host;
    /**
     * Only replaced when a non-null address arrives, so after a failed lookup the previous address
     * remains.
     */
    private AddressVO originAddress;
    private AddressVO pickOriginAddress;

    /**
     * The time both dialogs open at; choosing "now" (0) leaves it unchanged.
     */
    private long selectedTime;

    SpecialTransferHolder(View rootView, SpecialHomePresenter callback, HolderHost host) {
        this.rootView = rootView;
        this.callback = callback;
        this.host = host;
        ButterKnife.bind(this, rootView);
        // The tab is selected before the listener is attached, so this first selection makes no
        // presenter calls and does not switch block visibility.
        selectDefaultTab();
        setupTabListener();
    }

    private void selectDefaultTab() {
        // getTabAt returns null if the TabLayout has no tabs, so the layout must define at least
        // one.
        mTlTransfer.getTabAt(0).select();
    }

    private void setupTabListener() {
        mTlTransfer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Choosing pick-up also asks the presenter to locate the origin again; choosing
                // send-off only sets the trip type.
                if (tab.getPosition() == 0) {
                    mLlPick.setVisibility(View.VISIBLE);
                    mLlSend.setVisibility(View.GONE);
                    callback.locateOrigin();
                    callback.setTypeTripNew(5);
                } else if (tab.getPosition() == 1) {
                    mLlPick.setVisibility(View.GONE);
                    mLlSend.setVisibility(View.VISIBLE);
                    callback.setTypeTripNew(4);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Both time labels show the same value: the now-text when the presenter reports no booking,
     * otherwise the formatted time.
     */
    void setTime(long time) {
        selectedTime = time;
        if (!callback.isBooking()) {
            mTvTransferTime.setText("立即用车");
            mTvTransferPickTime.setText("立即用车");
        } else {
            mTvTransferTime.setText(TimeUtils.formatRelativeTime(time));
            mTvTransferPickTime.setText(TimeUtils.formatRelativeTime(time));
        }
    }

    void setOrigin(@Nullable AddressVO origin) {
        if (origin == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvTransferOrigin.setText(R.string.current_position);
            mTvTransferDest.setHint(R.string.no_car_available_nearby);
        } else {
            this.originAddress = origin;
            cityStatus = CityStatus.CITY_OPEN;
            mTvTransferOrigin.setText(origin.getTitle());
            mTvTransferDest.setHint(R.string.hint_dest_address);
            callback.loadNearbyCars(origin.getLng(), origin.getLat());
        }
    }

    /**
     * On show, the trip type is sent again for the current tab, and tab 0 also relocates the
     * origin; hiding makes no presenter calls.
     */
    void setVisible(boolean show) {
        if (show) {
            if (mTlTransfer.getSelectedTabPosition() == 0) {
                callback.setTypeTripNew(5);
                callback.locateOrigin();
            } else {
                callback.setTypeTripNew(4);
            }
        }
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    boolean isShown() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Only the send-off labels change here, but the shared status blocks the gated taps in both
     * blocks until a non-null address arrives.
     */
    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        mTvTransferOrigin.setText(R.string.city_not_open_origin);
        mTvTransferDest.setHint(R.string.city_not_open_dest);
    }

    /**
     * Mirrors setOrigin for the pick-up block; a null address leaves pickOriginAddress as it was.
     */
    void setPickOrigin(@Nullable AddressVO address) {
        if (address == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvTransferPickOrigin.setText(R.string.current_position);
            mTvTransferPickDest.setHint(R.string.no_car_available_nearby);
        } else {
            this.pickOriginAddress = address;
            cityStatus = CityStatus.CITY_OPEN;
            mTvTransferPickOrigin.setText(address.getTitle());
            mTvTransferPickDest.setHint(R.string.hint_dest_address);
            callback.loadNearbyCars(address.getLng(), address.getLat());
        }
    }

    /**
     * The two time rows share one dialog flow; the four address rows each open a picker or show a
     * toast.
     */
    @OnClick({R.id.ll_transfer_time, R.id.tv_transfer_dest, R.id.tv_transferpick_dest, R.id.tv_transfer_origin, R.id.ll_transferpick_time, R.id.tv_transferpick_origin})
    public void onClickHome(View v) {
        ScheduleTimeWithNowDialog dialog;
        switch (v.getId()) {
            case R.id.ll_transfer_time: {
                dialog = new ScheduleTimeWithNowDialog(host.getContext(), host.getString(R.string.select_start_time), selectedTime, (time) -> {
                    // A time of 0 means "now": booking is turned off and 0 is still passed as the
                    // depart time, while selectedTime keeps the last real choice.
                    if (time == 0) {
                        callback.setBooking(false);
                    } else {
                        callback.setBooking(true);
                        selectedTime = time;
                    }
                    callback.setDepartTime(time);
                });
                dialog.show();
                break;
            }

            case R.id.tv_transfer_dest: {
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                } else {
                    if (null != originAddress) {
                        // The send-off destination is an airport searched in the city of the
                        // send-off origin.
                        SelectAirportActivity.start(host.getContext(), AddressType.DEST_SEND, CarType.SPECIAL, originAddress.getCity());
                    } else {
                        host.showToast(R.string.please_select_starting_point);
                    }
                }
                break;
            }

            case R.id.tv_transferpick_dest: {
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                } else {
                    if (null != pickOriginAddress) {
                        // The pick-up destination is searched in the city of the pick-up airport,
                        // not of the send-off origin.
                        SelectAddressActivity.start(host.getContext(), AddressType.DESTINATION, pickOriginAddress.getCity());
                    } else {
                        host.showToast("请选择起点机场");
                    }
                }
                break;
            }

            case R.id.tv_transferpick_origin: {
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                } else {
                    if (null != originAddress) {
                        // The pick-up airport search uses originAddress for its city, so it needs
                        // a send-off origin, not a pick-up one.
                        SelectAirportActivity.start(host.getContext(), AddressType.ORIGIN_PICK, CarType.SPECIAL, originAddress.getCity());
                    } else {
                        host.showToast(R.string.please_select_starting_point);
                    }
                }
                break;
            }

            case R.id.ll_transferpick_time: {
                // Same flow as the send-off time row, updating the same selectedTime.
                dialog = new ScheduleTimeWithNowDialog(host.getContext(), host.getString(R.string.select_start_time), selectedTime, (time) -> {
                    if (time == 0) {
                        callback.setBooking(false);
                    } else {
                        callback.setBooking(true);
                        selectedTime = time;
                    }
                    callback.setDepartTime(time);
                });
                dialog.show();
                break;
            }

            case R.id.tv_transfer_origin: {
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                } else {
                    // Unlike the other address rows, this one needs no stored address; it only
                    // checks the city status.
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, CarType.SPECIAL);
                }
                break;
            }
        }
    }
}
