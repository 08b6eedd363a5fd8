/*
 * Renders each cancellation reason TagVO as a row showing its name and an icon that reflects its
 * selected flag.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import android.content.Context;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.ArrayList;

public class CancelOrderReasonAdapter extends BaseAdapter<TagVO> {
	
	public CancelOrderReasonAdapter(Context context) {
		// Starts with an empty list; the fragment fills it later by calling setData.
		super(context, new ArrayList<>(), R.layout.item_cancel_order_reason);
	}
	
	@Override
	public void convert(ViewHolder holder, int position, int itemType, TagVO data) {
		holder.setText(R.id.tv_cancel_order_info, data.getTagName());
		// Selected rows show the check drawable and all others the round checkbox, so a redraw
		// after the flags change moves the mark.
		holder.setImageResource(R.id.iv_cancel_order_icon, data.isSelected() ? R.drawable.check : R.drawable.checkbox_round);
	}
}
