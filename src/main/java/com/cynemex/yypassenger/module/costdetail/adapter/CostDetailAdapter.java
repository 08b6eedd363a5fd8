/*
 * Binds each CostItemsVO to an item_cost row, showing the item name and the cost followed by the
 * yuan string, and colors both texts according to the item's flags.
 */
package com.cynemex.yypassenger.module.costdetail.adapter;

import android.content.Context;

import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.adapter.BaseAdapter;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.CostItemsVO;

import java.util.ArrayList;

public class CostDetailAdapter extends BaseAdapter<CostItemsVO> {
    public CostDetailAdapter(Context context) {
        // Starts with an empty list, so no rows appear until data is given to the base adapter.
        super(context, new ArrayList<>(), R.layout.item_cost);
    }

    @Override
    public void convert(ViewHolder holder, int position, int type, CostItemsVO item) {
        holder.setText(R.id.tv_name, item.getItem());
        // The cost is joined to the R.string.yuan text by string concatenation. For example, a
        // cost of 12.5 shows as "12.5" followed by that text.
        holder.setText(R.id.tv_money, item.getCost() + context.getResources().getString(R.string.yuan));
        // Colored takes precedence over deductible, and a null Colored counts as false. When
        // neither flag applies, no color is set here.
        if (item.getColored() != null && item.getColored()) {
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.aid_hint));
            holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.aid_hint));
        } else if (item.isDeductible()) {
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.aid_minor));
            holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.aid_minor));
        }
    }
}
