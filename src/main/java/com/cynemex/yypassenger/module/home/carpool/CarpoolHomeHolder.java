/*
 * Drives the carpool home panel, which shows the chosen origin line, origin address, destination
 * line and departure time. Taps on those rows go to line or address selection screens, or to the
 * presenter. State arrives through package-level setters and is kept in fields that onClickHome
 * reads to pick a screen or show a prompt. The booking tab and the time row move together: tab
 * changes are reported to the presenter, and animateTimeLayer keeps the selected tab and the row's
 * scroll in step.
 */
package com.cynemex.yypassenger.module.home.carpool;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.module.carpool.selectline.SelectLineActivity;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarpoolLineVO;
import com.cynemex.yypassenger.util.ResourceUtils;
import com.cynemex.yypassenger.view.dialog.WheelTimeDialog;

public class CarpoolHomeHolder {

  private final View rootView;

  private final CarpoolHomePresenter listener;

  private final CarpoolHomeFragment host;

  @BindView(R.id.tv_home_time)
  TextView mTvTaxiHomeTime;

  @BindView(R.id.tv_origin_area)
  TextView mTvOriginArea;

  @BindView(R.id.tv_origin_address)
  TextView mTvOriginAddress;

  @BindView(R.id.tv_dest_area)
  TextView mTvDestArea;

  @BindView(R.id.tv_dest_address)
  TextView mTvDestAddress;

  @BindView(R.id.ll_taxi_home_address_lay)
  LinearLayout mLlTaxiHomeAddressLay;

  @BindView(R.id.tl_taxi_home_booking_tab)
  SegmentTabLayout mTlTaxiHomeBookingTab;

  @BindView(R.id.iv_home_locate)
  ImageView mIvTaxiHomeLocate;

  @BindView(R.id.ll_taxi_home_time_lay)
  LinearLayout mLLTaxiHomeTimeLay;

  /**
   * Pixel distance the time row scrolls in animateTimeLayer. It is computed once in init from 48.5
   * dp.
   */
  private int scrollOffset;

  /**
   * Last value passed to animateTimeLayer, so a repeated call with the same value skips the
   * animation.
   */
  private boolean timeLayerShown = false;

  private WheelTimeDialog timeDialog;

  /**
   * Chosen departure time in milliseconds. A value of 0 means none is chosen: setStartTime then
   * shows the prompt text, and showTimePicker skips preselection.
   */
  private long startTime;

  /**
   * True when the current line has type 1, meaning a concrete address must still be picked inside
   * it.
   */
  private boolean originIsArea = false;
  private boolean destIsArea = false;
  /**
   * Set by setCityClosed and cleared whenever setOriginLine receives a non-null line.
   */
  private boolean cityClosed = false;

  private CarpoolLineVO originLine;
  private CarpoolLineVO destLine;
  private AddressVO originAddress;


  CarpoolHomeHolder(View rootView, CarpoolHomePresenter listener, CarpoolHomeFragment host) {
    this.rootView = rootView;
    this.listener = listener;
    this.host = host;
    // Binding must come first, because init and bindTabListener use the injected tab view, which
    // stays null until ButterKnife fills it.
    ButterKnife.bind(this, this.rootView);
    init();
    bindTabListener();
  }

  @SuppressLint("NewApi")
  private void init() {
    scrollOffset = DensityUtils.dp2px(host.getContext(), 48.5f);
    String[] mTitles = host.getResources().getStringArray(R.array.taxi_booking_tab);
    mTlTaxiHomeBookingTab.setTabData(mTitles);
  }

  /**
   * Selecting tab 0 turns carpool off in the presenter, and any other tab turns it on. Reselecting
   * the current tab does nothing.
   */
  private void bindTabListener() {
    mTlTaxiHomeBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabReselect(int i) {
      }

      @Override
      public void onTabSelect(int i) {
        if (i == 0) {
          listener.disableCarpool();
        } else {
          listener.enableCarpool();
        }
      }
    });
  }

  @OnClick({R.id.tv_origin_area, R.id.tv_origin_address, R.id.tv_dest_area, R.id.tv_dest_address, R.id.iv_home_locate, R.id.fl_home_time})
  public void onClickHome(View view) {
    switch (view.getId()) {
      case R.id.tv_origin_area:
        // With a closed city, line selection opens without an origin line to centre on. Without a
        // closed city, a missing line only shows a prompt.
        if (cityClosed || originLine != null) {
          SelectLineActivity.start(host.getContext(), AddressType.ORIGIN, 0d, 0d);
        } else {
          host.showToast("暂未开通起点");
        }
        break;
      case R.id.tv_origin_address:
        if (cityClosed) {
          if (!originIsArea) {
            // Coordinates 0, 0 are passed because no origin line is required in the closed-city
            // case.
            SelectLineActivity.start(host.getContext(), AddressType.ORIGIN, 0d, 0d);
          } else {
            // An area origin with no stored line cannot supply the name, city and id that the
            // address screen needs, so the tap is ignored silently.
            if (originLine == null) {
              return;
            }
            SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN,
                CarType.CARPOOL, originLine.getName(), originLine.getLimitCity(), originLine.getUuid());
          }
        } else {
          if (originLine == null) {
            host.showToast("暂未开通起点");
            return;
          }

          // An area line needs a concrete address picked inside it; other lines go to line selection
          if (!originIsArea) {
            SelectLineActivity.start(host.getContext(), AddressType.ORIGIN, originLine.getCenterLat(),
                originLine.getCenterLng());
          } else {
            SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN,
                CarType.CARPOOL, originLine.getName(), originLine.getLimitCity(), originLine.getUuid());
          }
        }
        break;
      case R.id.tv_dest_area:
        // The destination depends on the origin. A line must exist, and for an area line a picked
        // address must also exist, because the origin line's id scopes the destination search.
        if (originLine == null || (originIsArea && originAddress == null)) {
          host.showToast("请先选择起点");
        } else {
          SelectLineActivity.start(host.getContext(), AddressType.DESTINATION, originLine.getUuid());
        }
        break;
      case R.id.tv_dest_address:
        if (originLine == null || (originIsArea && originAddress == null)) {
          host.showToast("请先选择起点");
        } else if (destIsArea) {
          SelectAddressActivity.start(host.getContext(), AddressType.DESTINATION, CarType.CARPOOL,
              destLine.getName(), destLine.getLimitCity(), destLine.getUuid(), originLine.getUuid());
        } else {
          SelectLineActivity.start(host.getContext(), AddressType.DESTINATION, originLine.getUuid());
        }
        break;
      case R.id.iv_home_locate:
        listener.startLocationTracking();
        break;
      case R.id.fl_home_time:
        showTimePicker();
        break;
    }
  }

  private void showTimePicker() {
    // Only one dialog is kept: any earlier dialog is dismissed before a new one replaces it.
    if (timeDialog != null) {
      timeDialog.dismiss();
    }

    timeDialog = new WheelTimeDialog();
    timeDialog
        .initialize(host.getContext(),
            System.currentTimeMillis(),
            ResourceUtils.getString(R.string.select_start_time_carpool),
            20, false, 7)
        .setListener((dialog, millseconds, date) -> {
          dialog.dismiss();
          // The choice is stored locally before it goes to the presenter, so reopening the picker
          // preselects it.
          startTime = millseconds;
          listener.setDepartureTime(startTime);
        })
        .show();

    // Preselect the previously chosen time
    if(startTime != 0){
      timeDialog.selectTime(startTime);
    }
  }

  /**
   * Updates startTime as well as the label, so the next picker opens on this time. For example,
   * passing 0 resets the label to the select-time prompt and clears the preselection.
   */
  void setStartTime(long time) {
    startTime = time;
    if (time == 0) {
      mTvTaxiHomeTime.setText(R.string.select_start_time_carpool);
      return;
    }
    mTvTaxiHomeTime.setText(TimeUtils.formatRelativeTime(time));
  }

  /**
   * A null address clears the stored value but leaves the label's previous text.
   */
  void setOriginAddress(AddressVO addressVO) {
    originAddress = addressVO;
    if (addressVO != null) {
      mTvOriginAddress.setText(addressVO.getTitle());
    }
  }

  /**
   * A line of type 1 is an area: its name goes in the area label with a separator, and the address
   * field is emptied for the user to fill. Any other type shows the line name as the address. A
   * null line resets the labels and originIsArea but keeps the previous originLine.
   */
  void setOriginLine(CarpoolLineVO line) {
    if (line == null) {
      originIsArea = false;
      mTvOriginArea.setText("");
      mTvOriginAddress.setText("");
      mTvOriginAddress.setHint("输入出发地");
    } else {
      cityClosed = false;
      originLine = line;
      int type = line.getType();
      if (type == 1) {
        originIsArea = true;
        mTvOriginArea.setText(line.getName() + " · ");
        mTvOriginAddress.setText("");
        mTvOriginAddress.setHint("输入出发地");
      } else {
        originIsArea = false;
        mTvOriginArea.setText("");
        mTvOriginAddress.setText(line.getName());
      }
      // Any non-null origin line switches the destination hint, even when the destination is
      // unchanged.
      mTvDestAddress.setHint(R.string.hint_dest_address);
    }
  }

  void setRootVisible(boolean isVisible) {
    rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Follows the same type-1 area rule as setOriginLine. A null line clears the label and
   * destIsArea but keeps destLine, which onClickHome reads only when destIsArea is true.
   */
  void setDestLine(CarpoolLineVO line) {
    if (line == null) {
      destIsArea = false;
      mTvDestArea.setText("");
      mTvDestAddress.setHint("输入目的地");
    } else {
      destLine = line;
      int type = line.getType();
      if (type == 1) {
        destIsArea = true;
        mTvDestArea.setText(line.getName() + " · ");
        mTvDestAddress.setHint("输入目的地");
      } else {
        destIsArea = false;
        mTvDestArea.setText("");
      }
    }
  }

  void animateTimeLayer(boolean disableTimeSelection) {
    // The tab is synced on every call, even when the animation below is skipped: true selects tab
    // 1 and false selects tab 0.
    if (disableTimeSelection) {
      if (mTlTaxiHomeBookingTab.getCurrentTab() != 1) {
        mTlTaxiHomeBookingTab.setCurrentTab(1);
      }
    } else {
      if (mTlTaxiHomeBookingTab.getCurrentTab() != 0) {
        mTlTaxiHomeBookingTab.setCurrentTab(0);
      }
    }

    // timeLayerShown starts false, so a first call with false only syncs the tab.
    if (timeLayerShown == disableTimeSelection) {
      return;
    }

    ValueAnimator anim;

    // Slide the time row in or out by scrolling its content
    if (disableTimeSelection) {
      // Example with scrollOffset 97: true animates scrollY from -97 up to 0. False animates the
      // value from 0 to 97 and applies its negation, moving scrollY from 0 down to -97.
      anim = ValueAnimator.ofInt(-scrollOffset, 0);
      anim.addUpdateListener(valueAnimator -> {
        int value = (int) valueAnimator.getAnimatedValue();
        mLLTaxiHomeTimeLay.setScrollY(value);
      });
    } else {
      anim = ValueAnimator.ofInt(0, scrollOffset);
      anim.addUpdateListener(valueAnimator -> {
        int value = (int) valueAnimator.getAnimatedValue();
        mLLTaxiHomeTimeLay.setScrollY(-value);
      });
    }

    anim.start();
    timeLayerShown = disableTimeSelection;
  }

  public void setCityClosed(boolean cityClosed) {
    // Closing the city drops the origin line, so onClickHome takes its closed-city branches.
    // Passing false only clears the flag and leaves the label text until a new origin line is set.
    this.cityClosed = cityClosed;
    if (cityClosed) {
      originLine = null;
      mTvOriginAddress.setText("请选择已开通城市");
    }
  }
}
