/*
 * Drives the express booking panel: departure time, origin, passenger, package choice, price
 * estimate and the call button. The presenter pushes state in through the package-private setters,
 * and the panel's clicks go back to that presenter or open other screens. showNoPackage, setTypes
 * and the package picker share three parallel package lists. cityState, set by setOrigin and
 * showCityNotOpen, decides what tapping the origin row does. animateHeight grows or shrinks the
 * panel between zero and a fixed height and toggles the loading state with it.
 */
package com.cynemex.yypassenger.module.home.express;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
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
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassengerActivity;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.view.dialog.ScheduleTimeDialog;
import com.cynemex.yypassenger.view.dialog.SingleWheelDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpressRentHolder {

    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.tv_rent_origin)
    TextView mTvRentOrigin;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.tv_confirm_call)
    TextView mTvCall;

    /**
     * The panel's root view, whose layout height animateHeight animates; the constructor starts it
     * at zero.
     */
    private final View rootView;
    /**
     * Presenter that receives estimate requests, the chosen trip type, departure time, car polling
     * and order submission.
     */
    private final ExpressHomePresenter listener;
    private final ExpressHost host;

    /**
     * Expanded panel height in pixels, fixed at 290dp for the host's screen density when the
     * holder is built.
     */
    private final int maxHeight;

    /**
     * Last departure time set, used as the initial value of the time picker.
     */
    private long rentTime;

    /**
     * Starts OPEN; setOrigin switches it to OPEN or FAILED and showCityNotOpen to CLOSED, and
     * onClick reads it for the origin row.
     */
    private CityStatus cityState = CityStatus.CITY_OPEN;

    /**
     * typeNames, typeUuids and typeTripTypes are filled together from one resource list, so index
     * i in each describes the same package; selectedTypeIndex points into all three.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<String> typeUuids = new ArrayList<>();
    private List<Integer> typeTripTypes = new ArrayList<>();
    private int selectedTypeIndex = 0;

    public ExpressRentHolder(View rootView, ExpressHomePresenter listener, ExpressHost host) {
        this.rootView = rootView;
        this.listener = listener;
        this.host = host;
        ButterKnife.bind(this, rootView);
        maxHeight = DensityUtils.dp2px(host.getContext(), 290.0F);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Starts collapsed at height 0. rootView must already carry layout params here, or this
        // line throws NullPointerException.
        params.height = 0;
        rootView.setLayoutParams(params);
    }

    void showCityNotOpen() {
        cityState = CityStatus.CITY_CLOSED;
        mTvRentOrigin.setText(R.string.city_not_open_origin);
    }

    /**
     * Re-enables the call button and the price tap that setLoading and showNoPackage turn off. The
     * price gets one decimal, for example 23.46 becomes "23.5". A null discount hides the coupon
     * line.
     */
    void showPrice(double price, Double discount) {
        mTvCall.setEnabled(true);
        mTvCost.setClickable(true);
        SpanUtils.create(rootView.getResources().getString(R.string.yue))
                .append(String.format(Locale.CHINA, "%.01f", price))
                .setFontSize(25, rootView.getContext()).append(rootView.getResources().getString(R.string.yuan)).into(mTvCost);
        if (discount != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(host.getResources().getString(R.string.saving_money, String.format(Locale.CHINA, "%.01f", discount)));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the time for the picker's initial value and shows it through
     * TimeUtils.formatRelativeTime.
     */
    void setRentTime(long time) {
        rentTime = time;
        mTvRentTime.setText(TimeUtils.formatRelativeTime(time));
    }

    /**
     * A known address marks the city open and starts car polling at its coordinates. A null
     * address marks the location as failed, so a later tap on the origin row only shows a toast.
     */
    void setOrigin(AddressVO addr) {
        if (addr != null) {
            cityState = CityStatus.CITY_OPEN;
            mTvRentOrigin.setText(addr.getTitle());
            listener.startCarPolling(addr.getLng(), addr.getLat());
        } else {
            cityState = CityStatus.CITY_FAILED;
            mTvRentOrigin.setText(R.string.current_position);
        }
    }

    void setPassenger(PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    /**
     * Clearing the lists makes the package row ignore taps until setTypes runs again; the call
     * button and price tap stay disabled until showPrice.
     */
    void showNoPackage(String text) {
        typeNames.clear();
        typeUuids.clear();
        typeTripTypes.clear();
        mTvTimeType.setText("暂无套餐");
        mTvCall.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(text);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTvCoupons.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the parallel lists and selects the first package, requesting its estimate and trip
     * type at once. The list must be non-empty: with an empty list typeNames.get(0) throws
     * IndexOutOfBoundsException.
     */
    void setTypes(List<ResourcesEntity> list) {
        typeNames.clear();
        typeUuids.clear();
        typeTripTypes.clear();
        selectedTypeIndex = 0;
        for (ResourcesEntity resource : list) {
            typeNames.add(resource.getName());
            typeUuids.add(resource.getUuid());
            typeTripTypes.add(resource.getTypeTripNew());
        }
        mTvTimeType.setText(typeNames.get(0));
        listener.requestEstimate(typeUuids.get(0));
        listener.setTypeTripNew(typeTripTypes.get(0));
    }

    /**
     * Turning loading off shows the price again but leaves the coupon line hidden and the call
     * button disabled; showPrice restores those.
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
     * Animates the panel height over 500 ms, from 0 to maxHeight when showing and back to 0 when
     * hiding, and writes each frame's value into the layout params. callback is called when the
     * animation ends, so it must not be null.
     */
    void animateHeight(boolean toShow, AnimationEndCallback callback) {
        ValueAnimator valueAnimator;
        AnimatorListenerAdapter listener;
        if (toShow) {
            valueAnimator = ValueAnimator.ofInt(0, maxHeight);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams params = rootView.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                rootView.setLayoutParams(params);
            });
            listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onEnd();
                }
            };
        } else {
            valueAnimator = ValueAnimator.ofInt(maxHeight, 0);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams params = rootView.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                rootView.setLayoutParams(params);
            });
            listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onEnd();
                }
            };
        }
        valueAnimator.addListener(listener);
        valueAnimator.start();
        // Runs as soon as the animation starts, so expanding shows the spinner and collapsing
        // stops it.
        setLoading(toShow);
    }

    /**
     * Single click handler for the six views; the view binding routes each tap here by view id.
     */
    @OnClick({R.id.ll_rent_time, R.id.rl_rent_origin, R.id.rl_time_type, R.id.ll_confirm_person, R.id.tv_cost, R.id.tv_confirm_call})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_rent_time:
                // The picker opens at the last stored time; the chosen time is saved locally and
                // forwarded to the presenter.
                new ScheduleTimeDialog(host.getContext(), host.getString(R.string.select_start_time), rentTime, time -> {
                    rentTime = time;
                    listener.setDepartTime(rentTime);
                }).show();
                break;
            case R.id.rl_rent_origin:
                // Only an OPEN state opens address selection; CLOSED and FAILED each show their
                // own toast.
                if (cityState == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityState == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, CarType.EXPRESS);
                }
                break;
            case R.id.rl_time_type:
                // Empty lists, after showNoPackage or before setTypes, mean there is nothing to
                // pick.
                if (typeNames.isEmpty()) return;
                // The wheel opens on the current selection, and the picked index is used for all
                // three lists, so the estimate and trip type match the label shown.
                new SingleWheelDialog(host.getContext(), "选择套餐", (index, type) -> {
                    selectedTypeIndex = index;
                    mTvTimeType.setText(type);
                    listener.requestEstimate(typeUuids.get(index));
                    listener.setTypeTripNew(typeTripTypes.get(index));
                }).setItems(typeNames, selectedTypeIndex).show();
                break;
            case R.id.ll_confirm_person:
                // Logged-in users pick a passenger; other users are sent to login first.
                if (listener.isLoggedIn()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.tv_confirm_call:
                listener.submitOrder();
                break;
            case R.id.tv_cost:
                // The cost detail screen opens only once the presenter holds a cost.
                if (listener.cost != null) {
                    CostDetailActivity.startWithCost(host.getContext(), CarType.EXPRESS, listener.cost);
                }
                break;
        }
    }

    /**
     * Called when a height animation ends.
     */
    interface AnimationEndCallback {
        void onEnd();
    }
}
