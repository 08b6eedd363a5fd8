/*
 * Fills a driver card from a DriverVO and opens the driver's detail screen when the card is
 * tapped. The constructor binds the annotated views through ButterKnife before anything else, so
 * bindDriver and onClick can use them. bindDriver stores the driver's uuid, which onClick later
 * needs. setStatus stores an order status that can block the tap.
 */
package com.cynemex.yypassenger.module.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.ImageLoader;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.driverdetail.DriverDetailActivity;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.util.NameFormatUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DriverInfoHolder {

    @BindView(R.id.iv_ongoing_driver_img)
    ImageView mIvOngoingDriverImg;

    @BindView(R.id.tv_driver_info_name)
    TextView mTvDriverInfoName;

    @BindView(R.id.tv_driver_info_score)
    TextView mTvDriverInfoScore;

    @BindView(R.id.tv_driver_info_order_count)
    TextView mTvDriverInfoOrderCount;

    @BindView(R.id.tv_driver_info_car_info)
    TextView mTvDriverInfoCarInfo;

    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;


    /**
     * Set only by bindDriver. It stays null until a non-null DriverVO is bound, and onClick does
     * nothing while it is empty.
     */
    private String driverUuid;
    private View rootView;
    /**
     * Starts at 0, so taps are allowed until setStatus passes 600 or 610.
     */
    private int status;

    public DriverInfoHolder(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
        init();
    }


    private void init() {

    }


    /**
     * A null argument leaves every view and the stored uuid as they were. The avatar loads through
     * ImageLoader, is cropped to a circle using Glide's shared bitmap pool, and falls back to the
     * driver_pic drawable on error.
     */
    public void bindDriver(DriverVO order) {
        if (order != null) {
            driverUuid = order.getUuid();
            //ui
            ImageLoader.getInstance().with(rootView.getContext())
                    .load(order.getFace())
                    .transform(new CropCircleTransformation(com.bumptech.glide.Glide.get(rootView.getContext()).getBitmapPool()))
                    .setError(R.drawable.driver_pic)
                    .into(mIvOngoingDriverImg);
            mTvDriverInfoName.setText(NameFormatUtil.format(order.getName()));
            mTvDriverInfoScore.setText(order.getScoreStr());
            mTvDriverInfoOrderCount.setText(rootView.getContext().getString(R.string.order_count, order.getOrderCount()));
            // Type decides the car line: type 1 gives plate and short name joined by one space,
            // type 6 gives the plate alone, and any other type adds brand colour and level name.
            if (order.getType() == 1) {
                mTvDriverInfoCarInfo.setText(order.getPlateNum() + " " + order.getShortName());
            } else if (order.getType() == 6) {
                mTvDriverInfoCarInfo.setText(order.getPlateNum());
            } else {
                mTvDriverInfoCarInfo.setText(order.getPlateNum() + " "
                        + order.getCarBrandColor() + " " + order.getCarLevelName());
            }
        }
    }


    @OnClick({R.id.ll_driver_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_driver_detail:
                // Statuses 600 and 610 return before the uuid check, so the detail screen never
                // opens for them.
                if (status == 600 || status == 610) {
                    return;
                }
                if (!TextUtils.isEmpty(driverUuid)) {
                    DriverDetailActivity.start(rootView.getContext(), driverUuid);
                }
                break;
            default:
                break;
        }
    }


    /**
     * A null status is ignored and keeps the previous value, since unboxing null into the int
     * field would throw.
     */
    public void setStatus(Integer status) {
        if (status != null) {
            this.status = status;
        }
    }
}
