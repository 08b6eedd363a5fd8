/*
 * Shows the wallet balance and coupon count, and routes taps to the coupon, recharge, details,
 * invoice and exchange screens. On attach it builds a DaggerWalletComponent with itself as the
 * view, which sets presenter. onCreateView binds the views. Each onResume starts a presenter load
 * that ends in showWallet, and onPause calls the presenter's onDestroy. presenter stays null until
 * onAttach has run.
 */
package com.cynemex.yypassenger.module.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.coupon.CouponActivity;
import com.cynemex.yypassenger.module.details.DetailsActivity;
import com.cynemex.yypassenger.module.exchange.ExchangeActivity;
import com.cynemex.yypassenger.module.invoice.InvoiceActivity;
import com.cynemex.yypassenger.module.recharge.RechargeActivity;
import com.cynemex.yypassenger.module.vo.WalletVO;

public class WalletFragment extends AuthBaseFragment implements
        WalletContract.View2 {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;

    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    WalletPresenter presenter;

    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the presenter with a loaded wallet; both text views must already be bound, so this
     * only works after onCreateView.
     */
    @Override
    public void showWallet(WalletVO walletVO) {
        tvMoney.setText(walletVO.getBalanceStr());
        tvCouponCount.setText(walletVO.getCouponStr());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs on every attach, so each attach builds a new component and replaces presenter
        // with a fresh instance whose view is this fragment.
        DaggerWalletComponent.builder().appComponent(Application
                .getAppComponent()).walletModule(new WalletModule(this)).build().inject(this);
    }

    @OnClick({R.id.ll_coupon, R.id.tv_recharge, R.id.tv_details,
            R.id.ll_invoice, R.id.ll_exchange})
    public void onClick(View view) {
        // Ids other than these five fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_coupon:
                CouponActivity.start(getContext());
                break;
            case R.id.tv_recharge:
                RechargeActivity.start(getContext());
                break;
            case R.id.tv_details:
                DetailsActivity.start(getContext());
                break;
            case R.id.ll_invoice:
                InvoiceActivity.start(getContext());
                break;
            case R.id.ll_exchange:
                ExchangeActivity.start(getContext());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet, container,
                false);
        // Binding after inflating fills the @BindView fields and attaches the click listeners that
        // forward to onClick.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which starts a new load through onStart each time it runs.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
