/*
 * Presents the order's amount due and a choice of Alipay, WeChat or balance payment in a
 * full-screen dialog, then reports the chosen method. The constructor runs initPayOptions,
 * bindData and bindListeners in that order. Options and their row views must exist before bindData
 * works out the amount after any coupon and pre-selects a method. That step also sets the
 * insufficientBalance flag that onPayOptionSelected checks on later taps. Confirming passes
 * selectedType to the listener and closes; the other rows open cost details or coupon selection.
 */
package com.cynemex.yypassenger.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.SpanUtils;
import com.cynemex.utils.ToastUtils;
import com.cynemex.view.dialog.BaseDialog;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.PayMethod;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.selectcoupon.SelectCouponActivity;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.OrderVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 订单支付
 */
public class PayDialog extends BaseDialog {

    //支付选项的图片和文字
    private class PayOption{
        int iconRes;
        String label;
        PayMethod payType;
        PayOption(int icon, String text,PayMethod payType) {
            iconRes = icon;
            label = text;
            this.payType=payType;
        }
    }
    private Context context;
    private OrderVO order;
    private CouponVO coupon;
    /**
     * Set by bindData. While true, taps on the balance option are refused with a toast.
     */
    private boolean insufficientBalance=false;//余额是否不足
    private List<PayOption> payOptions;
    private PayMethod selectedType;//选中的支付类型
    private ViewGroup container;
    private double balance;//账户余额
    /**
     * Coupon passed to the details and coupon screens. "-1" marks an explicit choice of no coupon,
     * and null means none was chosen.
     */
    private String selectedCouponUuid;
    //选择支付类型的监听
    public interface OnPayTypeSelectedListener {
        /**
         * 支付类型选择的回调
         *
         * @param type 支付类型
         */
        void onPayTypeSelected(PayMethod type);
    }

    private PayDialog.OnPayTypeSelectedListener listener;


    public PayDialog(Context context, OrderVO order,CouponVO selectedCoupon, OnPayTypeSelectedListener listener){
        super(context, R.layout.dialog_pay);
        this.listener = listener;
        this.context=context;
        this.order=order;
        coupon=selectedCoupon;
        balance=order.getPassenger().getBalance();
        initPayOptions();
        bindData();
        bindListeners();
    }

    /**
     * Updates the check mark on every row by position. This relies on the container's i-th child
     * being the row for the i-th option, which is the order initPayOptions adds them in.
     */
    private void onPayOptionSelected(PayOption option){
        if(option.payType==PayMethod.CASH_PAY&&insufficientBalance){
            ToastUtils.getInstance().show(context.getResources().getString(R.string.your_account_balance_is_insufficient));
            return;
        }
        selectedType = option.payType;
        for(int i=0;i<payOptions.size();i++){
            View optionView = container.getChildAt(i);
            boolean isChecked=(selectedType==payOptions.get(i).payType);
            View checkBox = optionView.findViewById(R.id.cb_pay_type_check);
            checkBox.setSelected(isChecked);
        }
    }

    private void initPayOptions() {
        payOptions = new ArrayList<>();
        payOptions.add(new PayOption(R.drawable.order_pay_icon_alipay, getContext().getString(R.string.pay_by_alipay),PayMethod.ALI_PAY));
        payOptions.add(new PayOption(R.drawable.order_pay_icon_wechat, getContext().getString(R.string.pay_by_wechat),PayMethod.WECHAT_PAY));
        payOptions.add(new PayOption(R.drawable.order_pay_wallet, getContext().getString(R.string.pay_by_balance),PayMethod.CASH_PAY));
        // Default choice until bindData applies the balance rule.
        selectedType=payOptions.get(0).payType;
        container = (ViewGroup) findViewById(R.id.ll_pay_type_container);
        for (int i = 0; i < payOptions.size(); i++) {
            PayOption option = payOptions.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_type, container, false);
            ((ImageView) view.findViewById(R.id.iv_pay_type_icon)).setImageResource(option.iconRes);
            ((TextView) view.findViewById(R.id.tv_pay_type_name)).setText(option.label);
            // Each lambda captures its own option, so a row always selects the method it displays.
            view.setOnClickListener(v -> onPayOptionSelected(option));
            container.addView(view);
        }
    }

    private void bindData() {
        setWidth(DensityUtils.getScreenWidth(context));
        setHeight(DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);

        Double payMoney=null;
        String coupDeductionStr=null;
        String payMoneyStr;
        // Four cases pick the amount due and the coupon label. With no newly chosen coupon, the
        // order's coupon is subtracted: a fare of 30 minus a coupon of 5 gives "25.0". A chosen
        // coupon of type -1 means no coupon, so the full fare is due.
        if (coupon == null) {
            if (!TextUtils.isEmpty(order.getCouponUuid())) {
                selectedCouponUuid=order.getCouponUuid();
                coupDeductionStr=order.getCouponFareStr();
                payMoney = order.getTotalFare() - order.getCouponFare();
                payMoneyStr = String.format(Locale.CHINA, "%.01f", payMoney > 0 ? payMoney.doubleValue() : 0.0);
            } else {
                payMoney = order.getTotalFare();
                coupDeductionStr = context.getString(R.string.is_to_use_coupons);
                payMoneyStr = order.getTotalFareStr();
            }
        } else {
            if (coupon.getType() != -1) {
                selectedCouponUuid=coupon.getUuid();
                // A coupon worth more than the fare leaves a negative amount. The text is then
                // clamped to "0.0" and the deduction label shows the whole fare instead of the
                // coupon value, as with a fare of 12 and a coupon of 15.
                payMoney = order.getTotalFare() - coupon.getMoney();
                coupDeductionStr = payMoney > 0 ? coupon.getMoneyStr() : order.getTotalFareStr();
                payMoneyStr = String.format(Locale.CHINA, "%.01f", payMoney > 0 ? payMoney.doubleValue() : 0.0);
            } else {
                selectedCouponUuid="-1";
                coupDeductionStr = context.getString(R.string.do_not_use_coupons);
                payMoney = order.getTotalFare();
                payMoneyStr = order.getTotalFareStr();
            }
        }

        setPayMoney(payMoneyStr);
        setCouponText(coupDeductionStr);
        // Compared against the passenger balance read in the constructor.
        double payFare=payMoney==null?0.0:payMoney.doubleValue();
        // Balance pay, wherever it stands among the options, is pre-selected when the balance
        // covers the fare; otherwise the first other option is selected and balance pay is refused.
        PayOption balanceOption = null;
        for (PayOption option : payOptions) {
            if (option.payType == PayMethod.CASH_PAY) balanceOption = option;
        }
        if(balanceOption!=null){
            if(payFare<=balance){
                //余额足够则选中余额支付
                onPayOptionSelected(balanceOption);
                // The flag is written after each call because onPayOptionSelected reads it. When
                // the balance is short, another option is chosen first and the flag is raised
                // afterwards, so setup never triggers the refusal toast. Example: a fare of 35.5
                // against a balance of 20 selects Alipay at index 0 and refuses later taps on
                // balance pay.
                insufficientBalance=false;
            }else {//否则选中第一个其他方式
                // Index 1 is used only when the balance option sits first, so the fallback is
                // never the balance option itself.
                onPayOptionSelected(payOptions.get(payOptions.get(0) == balanceOption ? 1 : 0));
                insufficientBalance=true;
            }
        }else {//默认选中第一个
            onPayOptionSelected(payOptions.get(0));
        }
        // Carpool orders hide the cost-details link.
        if(order.getTypeTrip()== CarType.CARPOOL){
            findViewById(R.id.tv_paying_view_details).setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        setClickListener(R.id.tv_dialog_pay_cancel, BaseDialog::dismissDialog);
        // throttleFirst drops any further taps within one second of an accepted tap, so a quick
        // double tap reports the method once.
        com.jakewharton.rxbinding.view.RxView.clicks((TextView) findViewById(R.id.tv_confirm_pay)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(
                v -> {
                    if (selectedType == null) {
                        ToastUtils.getInstance().show(getContext().getString(R.string.select_pay_type_hint));
                        return;
                    }
                    if (listener != null) {
                        listener.onPayTypeSelected(selectedType);
                    }
                    dismissDialog();
                });
        //支付详情
        setClickListener(R.id.tv_paying_view_details, v -> {
            // Both "-1" and null send no coupon to the details screen.
            if ("-1".equals(selectedCouponUuid)||selectedCouponUuid==null) {
                CostDetailActivity.startWithOrder(context, order.getTypeTrip(), order.getUuid(), null);
            }else  {
                CostDetailActivity.startWithOrder(context, order.getTypeTrip(), order.getUuid(),selectedCouponUuid);
            }
        });
        //优惠券
        setClickListener(R.id.tv_coupon_deduction, v -> {
            // The coupon screen opens only when the order carries a coupon uuid. Otherwise the
            // hint string is shown as a toast.
            if (!TextUtils.isEmpty(order.getCouponUuid())) {
                SelectCouponActivity.start(context,order.getTypeTrip(),order.getTotalFare(),selectedCouponUuid,order.getOriginCityUuid());
            } else {
                ToastUtils.getInstance().show(R.string.is_to_use_coupons);
            }
        });
        //优惠券
        setClickListener(R.id.tv_paying_coupon, v -> {
            // Same behaviour as the deduction row, bound to the coupon text view.
            if (!TextUtils.isEmpty(order.getCouponUuid())) {
                SelectCouponActivity.start(context,order.getTypeTrip(),order.getTotalFare(),selectedCouponUuid,order.getOriginCityUuid());
            } else {
                ToastUtils.getInstance().show(R.string.is_to_use_coupons);
            }
        });
    }

    /**
     * Builds one spanned string: a size-13 prefix and suffix around the size-25 amount.
     */
    private void setPayMoney(String finalMoney) {
        TextView tvMoney = (TextView) findViewById(R.id.tv_paying_money);
        SpanUtils.create(context.getString(R.string.pay_money_prefix))
                .setFontSize(13, context)
                .append(finalMoney)
                .setFontSize(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .setFontSize(13, context)
                .into(tvMoney);
    }

    private void setCouponText(String txtCoupon) {
        TextView tvCoupon = (TextView) findViewById(R.id.tv_paying_coupon);
        tvCoupon.setText(txtCoupon);
    }

}
