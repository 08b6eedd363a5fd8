/*
 * Binds each MoneyVO recharge option to an item_money row: the amount with a yuan suffix, a
 * selected look and an optional gift line. The adapter starts with an empty list, so rows appear
 * only after data is added through BaseAdapter.
 */
package com.cynemex.yypassenger.module.recharge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.MoneyVO;

import java.util.ArrayList;

/**
 * 充值时不同金额的选择列表适配器
 */
public class MoneyAdapter extends BaseAdapter<MoneyVO> {

    public MoneyAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_money);
    }

    @Override
    public void convert(ViewHolder holder, int position, int type, MoneyVO t) {

        LinearLayout llMoney = holder.getView(R.id.ll_money);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvGift = holder.getView(R.id.tv_gift);

        holder.setText(R.id.tv_money, t.getMoneyStr() + context.getString(R.string.yuan));
        // The container and both text views get the same selected flag, so the whole row changes
        // look together. Both branches set all three views because a holder may be reused from an
        // item with the other state.
        if (t.isSelected()) {
            llMoney.setSelected(true);
            tvMoney.setSelected(true);
            tvGift.setSelected(true);
        } else {
            llMoney.setSelected(false);
            tvMoney.setSelected(false);
            tvGift.setSelected(false);
        }
        // A gift of 0 hides the gift line with GONE, so it takes no space. Any other value, for
        // example 5, shows the giving text, the gift string and the yuan text joined together.
        if (t.getGift() != 0) {
            holder.setVisibility(R.id.tv_gift, View.VISIBLE);
            holder.setText(R.id.tv_gift, context.getString(R.string.giving) + t.getGiftStr() + context.getString(R.string.yuan));
        } else {
            holder.setVisibility(R.id.tv_gift, View.GONE);
        }
    }

}
