/*
 * Shows the recharge amounts in a three-column grid, tracks the chosen one and starts an Alipay or
 * WeChat payment for it through RechargePresenter. The presenter, built in onCreate and injected
 * by RechargeMembersInjector, calls back showMoney, showAlipay and showWechatPay, which hand the
 * server's order to the pay helpers. The activity listens on the default EventBus from onCreate
 * until onDestroy, and a CodeMessage with code 1 closes it.
 */
package com.cynemex.yypassenger.module.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.WechatManager;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.event.CodeMessage;
import com.cynemex.yypassenger.module.recharge.adapter.MoneyAdapter;
import com.cynemex.yypassenger.module.vo.MoneyVO;
import com.cynemex.yypassenger.pay.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 充值: the server's denominations (the first one chosen), paid by Alipay or WeChat. The pay SDK
 * reports its answer as a CodeMessage (1 paid); a paid recharge closes the screen, so the wallet
 * shows the new balance.
 */
public class RechargeActivity extends PortraitActivity implements BaseView<Object> {

    RechargePresenter presenter;
    private MoneyAdapter adapter;
    /**
     * Null until showMoney delivers a non-empty list or a row is tapped; the pay buttons do
     * nothing while it is null.
     */
    private MoneyVO selected;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        adapter = new MoneyAdapter(this);
        RecyclerView moneys = (RecyclerView) findViewById(R.id.rv_money);
        moneys.setLayoutManager(new GridLayoutManager(this, 3));
        moneys.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view, money) -> select(money));
        // The null check covers taps before the amounts arrive or when the server returns none.
        findViewById(R.id.tv_alipay).setOnClickListener(v -> {
            if (selected != null) presenter.payByAlipay(selected);
        });
        findViewById(R.id.tv_wechat).setOnClickListener(v -> {
            if (selected != null) presenter.payByWechat(selected);
        });

        AppComponent app = Application.getAppComponent();
        presenter = new RechargePresenter(this, app.getFlightRepository());
        RechargeMembersInjector.create(app::getPaymentRepository, app::getUserRepository).injectMembers(presenter);
        // Registered before loadMoney, so the subscriber is in place before any payment can start;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        presenter.loadMoney(app.getCarRepository().getAdCode2());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
    }

    private void select(MoneyVO money) {
        for (MoneyVO vo : adapter.getAll()) {
            // Compared by identity: exactly the tapped object is marked and every other row is
            // cleared.
            vo.setSelected(vo == money);
        }
        selected = money;
        adapter.notifyDataSetChanged();
    }

    void showMoney(List<MoneyVO> moneys) {
        adapter.setData(moneys);
        // The first amount is preselected, e.g. amounts 50, 100, 200 leave 50 chosen; an empty
        // list leaves nothing selected.
        if (!moneys.isEmpty()) {
            select(moneys.get(0));
        }
    }

    void showAlipay(String orderInfo) {
        ToastHelper.getInstance(this).pay2(orderInfo);
    }

    void showWechatPay(WechatEntity order) {
        WechatManager.getInstance(this).pay(order);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(CodeMessage event) {
        // Any other code leaves the screen open.
        if (event.code == 1) {
            finish();
        }
    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoadingView2(isShow);
    }

    @Override
    public void showToast(int message) {
        ToastUtils.getInstance().show(message);
    }
}
