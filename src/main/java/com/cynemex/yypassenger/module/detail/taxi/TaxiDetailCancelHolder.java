/*
 * Shows a cancelled taxi order in the detail screen and routes its three links. setOrder fills in
 * the trip time and addresses and picks one of two panels: a fee panel when the order carries an
 * actual fare, or a plain reason panel otherwise. It also keeps the order uuid for the click
 * handler. The click handler opens the cost detail screen, asks the presenter for order help, or
 * opens the cancel rules web page.
 */
package com.cynemex.yypassenger.module.detail.taxi;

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

public class TaxiDetailCancelHolder {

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

    private final View rootView;
    private final TaxiDetailPresenter listener;
    private final TaxiDetailFragment fragment;
    private String orderUuid;

    /**
     * Views are bound before showCancelRules runs, because that method touches a bound field.
     */
    public TaxiDetailCancelHolder(View root, TaxiDetailPresenter listener, TaxiDetailFragment fragment) {
        this.rootView = root;
        this.listener = listener;
        this.fragment = fragment;
        ButterKnife.bind(this, root);
        showCancelRules();
    }

    private void showCancelRules() {
        mTvCancelRules.setVisibility(View.VISIBLE);
    }

    /**
     * Must run before a click on cost details or rules, since both read orderUuid. Until then
     * orderUuid is null, and the rules URL would end in the text null.
     */
    public void setOrder(OrderVO order) {
        orderUuid = order.getUuid();
        mTvCancelTime.setText(order.getDepartTimeStr());
        mTvCancelOriginAddress.setText(order.getOriginTitle());
        mTvCancelDestAddress.setText(order.getDestTitle());
        // Only one of the two panels stays visible. A non-null actual fare selects the fee panel,
        // and the cancel reason then goes into that panel's message view instead of the details
        // view.
        if (order.getActualFare() != null) {
            mLlCancel.setVisibility(View.GONE);
            mLlCancelCost.setVisibility(View.VISIBLE);
            // The fare amount is drawn at size 32 and followed by the currency suffix, which gets
            // no size of its own.
            SpanUtils.create(order.getActualFareStr()).setFontSize(32, true).append(fragment.getString(R.string.yuan)).into(mTvCost);
            mTvCanMsg.setText(order.getCancelReason());
        } else {
            mLlCancel.setVisibility(View.VISIBLE);
            mLlCancelCost.setVisibility(View.GONE);
            mTvCancelDetails.setText(order.getCancelReason());
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cost_details, R.id.tv_cancel_need_help, R.id.tv_cancel_rules})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cost_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), CarType.TAXI, orderUuid, null);
                break;
            case R.id.tv_cancel_need_help:
                listener.showOrderDetail();
                break;
            case R.id.tv_cancel_rules:
                // The order uuid is joined to the rules page URL as one more query parameter,
                // using '&'.
                String cancelRuleUrl = ApiUrls.getBaseUrl() + WebPage.CANCEL_RULE.getFullUrl();
                H5Activity.start(fragment.getContext(), WebPage.CANCEL_RULE, cancelRuleUrl + "&orderUuid=" + orderUuid);
                break;
        }
    }
}
