package com.cynemex.yypassenger.module.details.adapter;

import android.content.Context;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.DetailsVO;

import java.util.ArrayList;

/**
 * One line of the wallet's account (余额明细): what it was for, when, and the amount, which the
 * server sends signed (a payment is negative).
 */
public class DetailsAdapter extends BaseAdapter<DetailsVO> {

    public DetailsAdapter(Context context) {
        super(context, new ArrayList<DetailsVO>(), R.layout.item_details);
    }

    @Override
    public void convert(ViewHolder holder, int position, int itemType, DetailsVO item) {
        String money = item.getFlowMoney();
        holder.setText(R.id.tv_remark, item.getRemark());
        holder.setText(R.id.tv_time, TimeUtils.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        // Amounts not starting with "-" get a "+": "12.5" shows "+12.5", while "-3" stays "-3";
        // the yuan label follows either way.
        holder.setText(R.id.tv_money, (money != null && money.startsWith("-") ? money : "+" + money)
                + context.getString(R.string.yuan));
    }
}
