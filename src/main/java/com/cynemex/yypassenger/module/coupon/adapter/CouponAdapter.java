/*
 * Binds one coupon per row of the item_coupon layout. convert writes the amount, unit, title,
 * validity text, usage rule and city limit from a CouponVO each time a row is bound.
 */
package com.cynemex.yypassenger.module.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.socks.logger.Logger;

import java.util.ArrayList;
import java.util.Locale;

public class CouponAdapter extends BaseAdapter<CouponVO> {

    public CouponAdapter(Context context) {
        // Starts with an empty list, so no rows show until the base adapter is given data.
        super(context, new ArrayList<CouponVO>(), R.layout.item_coupon);
    }

    @Override
    public void convert(ViewHolder holder, int position, int itemType, CouponVO item) {
        // Type 1 shows a money amount with a yuan unit and type 2 shows the discount text with a
        // discount label; any other type writes neither view.
        if (item.getType() == 1) {
            // A precision of zero drops the fraction, so a money of 20.0 shows as "20".
            holder.setText(R.id.tv_money, String.format(Locale.CHINA, "%.00f", item.getMoney()));
            holder.setText(R.id.tv_type, context.getString(R.string.yuan));
        } else if (item.getType() == 2) {
            holder.setText(R.id.tv_money, item.getDiscountStr());
            holder.setText(R.id.tv_type, context.getString(R.string.discount));
        }
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_time, item.getAliveTime());
        String ruleStr;
        // The four branches cover each null/non-null pair of minimum spend and maximum deduction.
        // For example, astrict 50 with highestMoney 10 gives "spend 50 yuan to use, deduct at most
        // 10 yuan".
        if (item.getAstrict() == null && item.getHighestMoney() == null) {
            ruleStr = "无门槛";
        } else if (item.getAstrict() != null && item.getHighestMoney() == null) {
            ruleStr = "满" + item.getAstrict() + "元使用";
        } else if (item.getAstrict() == null && item.getHighestMoney() != null) {
            Logger.d(JSON.toJSONString(item.getHighestMoney()));
            ruleStr = "最高抵扣" + item.getHighestMoney() + "元";
        } else {
            ruleStr = "满" + item.getAstrict() + "元使用，" + "最高抵扣" + item.getHighestMoney() + "元";
        }
        holder.setText(R.id.tv_rule, ruleStr);
        // A null or empty city list means valid nationwide; otherwise the names are wrapped as
        // "limited to ... use".
        holder.setText(R.id.tv_city, TextUtils.isEmpty(item.getCityNames()) ? "全国通用" : "限" + item.getCityNames() + "使用");
    }
}
