/*
 * Drives the rental booking panel, which starts collapsed at height 0 and grows or shrinks through
 * animateHeight. It sends requests to the presenter: loadCostByLevel when car types arrive or the
 * pager page changes, estimateRentCost and setTypeTripNew when a package list arrives or the user
 * picks a package, and loadNearbyCars when an origin is known. The presenter feeds results back
 * through setCarTypes, setTimeTypes, showCost, showUnavailable, setOrigin and setLoading. The
 * three package lists are filled and cleared together, so one wheel index reads matching entries
 * from all three. cityStatus, set by setOrigin and showCityClosed, decides whether tapping the
 * origin opens the address picker or shows a toast.
 */
package com.cynemex.yypassenger.module.home.special;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.SpanUtils;
import com.cynemex.utils.TimeUtils;
import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.CityStatus;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassengerActivity;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.view.SelectModel;
import com.cynemex.yypassenger.view.dialog.ScheduleTimeDialog;
import com.cynemex.yypassenger.view.dialog.SingleWheelDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpecialRentHolder {

    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.tv_rent_origin)
    TextView mTvRentOrigin;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.tv_confirm_call)
    TextView mTvCall;

    private final View rootView;
    /**
     * Presenter that receives every request from this panel; onClick also reads its cost field to
     * open the cost detail screen.
     */
    private final SpecialHomePresenter callback;
    private final HolderHost host;
    /**
     * Expanded height in pixels, computed once in the constructor; both directions of
     * animateHeight run between 0 and this value.
     */
    private final int maxHeight;

    /**
     * Starts open; setOrigin and showCityClosed change it, and only the origin click reads it.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN;
    /**
     * Stays 0 until setRentTime or a dialog choice sets it; it is the time the ScheduleTimeDialog
     * opens at.
     */
    private long rentTime;
    private int pendingIndex = 0;
    /**
     * Holds its own copy of the list given to setCarTypes, in the same order passed to
     * mSelectModel, so a pager position p maps to carTypes.get(p).
     */
    private List<CarTypeEntity> carTypes = new ArrayList<>();

    /**
     * timeTypeNames, timeTypeIds and timeTypeTripTypes are parallel: entry i of each belongs to
     * the same package, and they are only ever filled or cleared together.
     */
    private List<String> timeTypeNames = new ArrayList<>();
    private List<String> timeTypeIds = new ArrayList<>();
    private List<Integer> timeTypeTripTypes = new ArrayList<>();
    /**
     * Null until the user picks a package, and read as 0 while null. It survives setTimeTypes, so
     * a new list is read at the position picked last while it holds that many.
     */
    private Integer selectedTypeIndex;

    private int[] modelIcons = {
            R.drawable.zhuanche_icon_shushi,
            R.drawable.zhuanche_icon_shangwu,
            R.drawable.zhuanche_icon_haohua
    };

    public SpecialRentHolder(View rootView, SpecialHomePresenter callback, HolderHost host) {
        this.rootView = rootView;
        this.callback = callback;
        this.host = host;
        // Binding fills the @BindView fields, so it must run before the lines below touch
        // mSelectModel.
        ButterKnife.bind(this, rootView);
        // Converts 330dp to pixels for the current screen; at a density of 3.0 this gives 990px.
        maxHeight = DensityUtils.dp2px(host.getContext(), 330.0F);
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // Height 0 keeps the panel collapsed until animateHeight(true) is called.
        lp.height = 0;
        rootView.setLayoutParams(lp);

        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change asks the presenter to price the car level on that page, looked
                // up by its uuid in carTypes.
                callback.loadCostByLevel(carTypes.get(position).getUuid());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 城市未开通指示
     */
    void showCityClosed() {
        // From now on, tapping the origin shows the city_not_open toast; a later setOrigin with an
        // address switches back to open and restores the text colour.
        cityStatus = CityStatus.CITY_CLOSED;
        mTvRentOrigin.setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
        mTvRentOrigin.setText(R.string.city_not_open_origin);
    }

    /**
     * Undoes the disabling done by showUnavailable and setLoading: the call button and the cost
     * tap work again. The amount is formatted to one decimal, so 12.34 shows as 12.3, drawn at
     * size 25 between the yue and yuan strings.
     */
    void showCost(double cost, Double discount) {
        mTvCall.setEnabled(true);
        mTvCost.setClickable(true);
        SpanUtils.create(rootView.getResources().getString(R.string.yue))
                .append(String.format(Locale.CHINA, "%.01f", cost))
                .setFontSize(25, rootView.getContext())
                .append(rootView.getResources().getString(R.string.yuan))
                .into(mTvCost);
        // A null discount hides the saving line; otherwise it shows the discount with one decimal.
        if (discount != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(host.getResources().getString(R.string.saving_money, String.format(Locale.CHINA, "%.01f", discount)));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }

    void setRentTime(long rentTime) {
        this.rentTime = rentTime;
        mTvRentTime.setText(TimeUtils.formatRelativeTime(rentTime));
    }

    void setOrigin(@Nullable AddressVO address) {
        // A null address marks the lookup as failed, so the origin tap shows the no-car toast; the
        // non-null branch also restores the primary text colour that showCityClosed greyed out and
        // asks for nearby cars.
        if (address == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvRentOrigin.setText(R.string.current_position);
        } else {
            cityStatus = CityStatus.CITY_OPEN;
            mTvRentOrigin.setText(address.getTitle());
            mTvRentOrigin.setTextColor(host.getContext().getResources().getColor(R.color.text_primary));
            callback.loadNearbyCars(address.getLng(), address.getLat());
        }
    }

    void setPassenger(@Nullable PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    /**
     * Clearing the package lists makes a tap on the package row show a toast instead of the wheel;
     * the call button and cost tap stay disabled until showCost runs again. selectedTypeIndex is
     * kept, so the next setTimeTypes reopens at the same position if it still fits.
     */
    void showUnavailable(@NonNull String message) {
        // 清空套餐类型
        timeTypeNames.clear();
        timeTypeIds.clear();
        timeTypeTripTypes.clear();
        mTvTimeType.setText("该车型暂未开通，无法获取价格");
        mTvTimeType.setTextColor(host.getContext().getResources().getColor(R.color.text_aid_minor));
        mTvCall.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText("该车型暂未开通，无法获取价格");
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvCoupons.setVisibility(View.GONE);
    }

    /**
     * Picks the first car type whose default level is 1, or position 0 if none is; for levels [0,
     * 1, 1] the pager opens at position 1. An empty list still reaches setData, but no cost is
     * requested.
     */
    public void setCarTypes(List<CarTypeEntity> list) {
        this.carTypes.clear();
        this.carTypes.addAll(list);
        int defaultLevel = 0;
        for (int i = 0; i < carTypes.size(); i++) {
            if (carTypes.get(i).getDefaultLevel() == 1) {
                defaultLevel = i;
                break;
            }
        }
        mSelectModel.setData(list, defaultLevel);
        if (carTypes.size() > 0) {
            callback.loadCostByLevel(carTypes.get(defaultLevel).getUuid());
        }
    }

    /**
     * Runs for the six bound views; each case either opens a dialog or screen, shows a toast, or
     * hands off to the presenter.
     */
    @OnClick({R.id.ll_rent_time, R.id.rl_rent_origin, R.id.rl_time_type, R.id.ll_confirm_person, R.id.tv_confirm_call, R.id.tv_cost})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_rent_time:
                new ScheduleTimeDialog(host.getContext(),
                        host.getString(R.string.select_start_time), rentTime,
                        time -> {
                            // Only the field and the presenter are updated here; the time label
                            // changes only when setRentTime is called.
                            rentTime = time;
                            callback.setDepartTime(rentTime);
                        }).show();
                break;
            case R.id.rl_rent_origin:
                // A failed lookup is checked before a closed city, so a failed lookup shows the
                // no-car toast even after showCityClosed has run.
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, CarType.SPECIAL);
                }
                break;
            case R.id.rl_time_type:
                // The list is empty before the first setTimeTypes and after showUnavailable.
                if (timeTypeNames.isEmpty()) {
                    host.showToast("该车型暂未开通，无法获取价格");
                    break;
                }
                new SingleWheelDialog(host.getContext(), "选择套餐", (index, item) -> {
                    // The picked index is saved so the wheel reopens at it and setTimeTypes reuses
                    // it; the same index reads the id and the trip type from the parallel lists.
                    selectedTypeIndex = index;
                    mTvTimeType.setText(item);
                    callback.estimateRentCost(timeTypeIds.get(index));
                    callback.setTypeTripNew(timeTypeTripTypes.get(index));
                }).setItems(timeTypeNames, selectedTypeIndex == null ? 0 : selectedTypeIndex).show();
                break;
            case R.id.ll_confirm_person:
                // The presenter's hasPendingOrder result decides which screen opens: the passenger
                // screen when true, the login screen when false.
                if (callback.hasPendingOrder()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.tv_confirm_call:
                callback.submitOrder();
                break;
            case R.id.tv_cost: {
                // Does nothing until the presenter holds a cost.
                if (callback.cost != null) {
                    CostDetailActivity.startWithCost(host.getContext(), CarType.SPECIAL, callback.cost);
                }
            }
            break;
        }
    }

    /**
     * Showing hides the cost and saving lines and disables the call button; hiding brings back
     * only the cost line, so the saving line and the call button wait for showCost.
     */
    void setLoading(boolean show) {
        if (show) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCall.setEnabled(false);
        } else {
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animates the layout height from 0 to maxHeight when showing, or back to 0 when hiding, and
     * calls endCallback once the animation ends. setLoading(show) runs right after start, so
     * expanding starts the spinner and collapsing stops it.
     */
    void animateHeight(boolean show, AnimationEndCallback endCallback) {
        ValueAnimator animator;
        AnimatorListenerAdapter listener;
        if (show) {
            animator = ValueAnimator.ofInt(0, maxHeight);
            animator.addUpdateListener(animation -> {
                // The layout params are rewritten on every frame so the parent lays the panel out
                // again at the new height.
                ViewGroup.LayoutParams lp = rootView.getLayoutParams();
                lp.height = (Integer) animation.getAnimatedValue();
                rootView.setLayoutParams(lp);
            });
            listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endCallback.onEnd();
                }
            };
        } else {
            animator = ValueAnimator.ofInt(maxHeight, 0);
            animator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams lp = rootView.getLayoutParams();
                lp.height = (Integer) animation.getAnimatedValue();
                rootView.setLayoutParams(lp);
            });
            listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endCallback.onEnd();
                }
            };
        }
        animator.addListener(listener);
        animator.start();
        setLoading(show);
    }

    /**
     * types must hold at least one entry; a saved selectedTypeIndex past its end falls back to the
     * first.
     */
    void setTimeTypes(List<ResourcesEntity> types) {
        // Rebuilds all three lists in the same loop so their positions stay aligned.
        timeTypeNames.clear();
        timeTypeIds.clear();
        timeTypeTripTypes.clear();
        for (ResourcesEntity type : types) {
            timeTypeNames.add(type.getName());
            timeTypeIds.add(type.getUuid());
            timeTypeTripTypes.add(type.getTypeTripNew());
        }
        // A saved index that no longer fits falls back to the first entry; with a saved index of 3
        // and a new list of 2, the label and cost use position 0.
        if (selectedTypeIndex != null && selectedTypeIndex >= types.size()) {
            selectedTypeIndex = null;
        }
        // The label, the cost estimate and the trip type all read the same index, so the package
        // shown is the one being priced.
        mTvTimeType.setText(timeTypeNames.get(selectedTypeIndex == null ? 0 : selectedTypeIndex));
        mTvTimeType.setTextColor(host.getContext().getResources().getColor(R.color.text_primary));
        callback.estimateRentCost(timeTypeIds.get(selectedTypeIndex == null ? 0 : selectedTypeIndex));
        callback.setTypeTripNew(timeTypeTripTypes.get(selectedTypeIndex == null ? 0 : selectedTypeIndex));
    }

    /**
     * Called by animateHeight when the height animation ends, in either direction.
     */
    interface AnimationEndCallback {
        void onEnd();
    }
}
