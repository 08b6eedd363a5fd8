/*
 * Shows the canceled-order panel of the special-car detail screen. The fragment builds it on the
 * cancel region of its layout, feeds it each order through bindOrder and shows or hides it with
 * setHolderVisible. bindOrder fills in the time and addresses, then shows either the fare block
 * (when the order has an actual fare) or the plain reason block. It also stores the order uuid
 * that the click handler adds to the cancel-rule page URL and passes to cost details. ButterKnife
 * binding in the constructor has to run before any bound field is touched.
 */
package com.cynemex.yypassenger.module.detail.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.SpanUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.module.web.H5Activity;

/**
 * 订单取消
 */
public class SpecialDetailCancelHolder {

    /**
     * Root of the whole panel; the holder only changes its visibility.
     */
    private final View rootView;

    @BindView(R.id.tv_cancel_time)
    TextView mTvCancelTime;
    @BindView(R.id.tv_cancel_origin_address)
    TextView mTvCancelOriginAddress;
    @BindView(R.id.tv_cancel_dest_address)
    TextView mTvCancelDestAddress;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.tv_cancel_details)
    TextView mTvCancelDetails;
    @BindView(R.id.ll_cancel_cost)
    LinearLayout mLlCancelCost;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_cancel_msg)
    TextView mTvCanMsg;
    @BindView(R.id.tv_cancel_rules)
    TextView mTvCancelRules;

    private final SpecialDetailPresenter listener;
    private final SpecialDetailFragment fragment;
    /**
     * Stays null until bindOrder runs; the rules link and cost details both read it when clicked.
     */
    private String orderUuid;

    public SpecialDetailCancelHolder(View rootView, SpecialDetailPresenter listener,
                              SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.listener = listener;
        this.fragment = fragment;
        // Binding has to come before showCancelRules, because that method reads mTvCancelRules.
        ButterKnife.bind(this, rootView);
        showCancelRules();
    }

    private void showCancelRules() {
        mTvCancelRules.setVisibility(View.VISIBLE);
    }

    public void bindOrder(OrderVO order){
        orderUuid = order.getUuid();
        mTvCancelTime.setText(order.getDepartTimeStr());
        mTvCancelOriginAddress.setText(order.getOriginTitle());
        mTvCancelDestAddress.setText(order.getDestTitle());
        // The two blocks are exclusive: each branch shows one layout and hides the other, so
        // rebinding with a different fare state switches them cleanly. Both branches show the
        // cancel reason, but in different text views.
        if (order.getActualFare() != null) {
            mLlCancel.setVisibility(View.GONE);
            mLlCancelCost.setVisibility(View.VISIBLE);
            // The fare string gets the larger font size of 32, and the unit string is appended
            // after it in the default size.
            SpanUtils.create(order.getActualFareStr()).setFontSize(32, true)
                    .append(fragment.getString(R.string.yuan))
                    .into(mTvCost);
            mTvCanMsg.setText(order.getCancelReason());
        } else {
            mLlCancel.setVisibility(View.VISIBLE);
            mLlCancelCost.setVisibility(View.GONE);

            mTvCancelDetails.setText(order.getCancelReason());
        }
    }

    public void setHolderVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cancel_rules, R.id.tv_cancel_need_help, R.id.tv_cost_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_rules:
                // The page address is the API base URL followed by the page's full path. The uuid
                // is joined with "&", so it relies on that path already carrying a query part.
                String url = ApiUrls.getBaseUrl() + WebPage.CANCEL_RULE.getFullUrl();
                H5Activity.start(fragment.getContext(), WebPage.CANCEL_RULE, url + "&orderUuid=" + orderUuid);
                break;
            case R.id.tv_cancel_need_help:
                // The help action is handed to the presenter's shareOrder.
                listener.shareOrder();
                break;
            case R.id.tv_cost_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), CarType.SPECIAL, orderUuid, null);
                break;
        }
    }

}
