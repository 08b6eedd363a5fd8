/*
 * Renders one invoice history row. The creation date, amount, header and taxpayer number are
 * always shown, while the recipient, courier and email lines appear only when their values are
 * non-null. A state label takes its text and color from the status and check type. The adapter
 * starts from an empty list and uses item_invoice_history for each row.
 */
package com.cynemex.yypassenger.module.invoice.history;

import android.content.Context;
import android.view.View;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.InvoiceHistoryVO;
import com.cynemex.yypassenger.util.PhoneUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InvoiceHistoryAdapter extends BaseAdapter<InvoiceHistoryVO> {

	/**
	 * A single SimpleDateFormat per adapter, with a year-month-day pattern and the Chinese locale,
	 * reused for every row's creation time.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

	public InvoiceHistoryAdapter(Context context) {
		super(context, new ArrayList<InvoiceHistoryVO>(), R.layout.item_invoice_history);
	}

	@Override
	public void convert(ViewHolder holder, int position, int itemViewType, final InvoiceHistoryVO item){
		holder.setText(R.id.tv_time, dateFormat.format(item.getCreateTime()));
		holder.setText(R.id.tv_money, context.getString(R.string.invoice_money, item.getMoneyStr()));
		holder.setText(R.id.tv_title, context.getString(R.string.invoice_rise, item.getHeader()));
		holder.setText(R.id.tv_payer_number, context.getString(R.string.invoice_payer_number, item.getTaxpayerNo()));
		if (item.getRecipient() != null) {
			holder.setVisibility(R.id.tv_content, View.VISIBLE);
			holder.setText(R.id.tv_content, context.getString(R.string.invoice_recipient, item.getRecipient() + " " + PhoneUtils.format(item.getMobile())));
		} else {
			holder.setVisibility(R.id.tv_content, View.GONE);
		}
		if (item.getLogisticsCompany() != null) {
			holder.setVisibility(R.id.tv_express, View.VISIBLE);
			holder.setText(R.id.tv_express, item.getLogisticsCompany() + ": " + item.getLogisticsOrderNo());
		} else {
			holder.setVisibility(R.id.tv_express, View.GONE);
		}
		// tv_email's text is set in both branches, so a recycled row never keeps an earlier item's
		// address. A null email leaves it cleared and hidden.
		String emailStr = "";
		if (item.getEmail() != null) {
			holder.setVisibility(R.id.tv_email, View.VISIBLE);
			emailStr = "电子邮箱：" + item.getEmail();
		} else {
			holder.setVisibility(R.id.tv_email, View.GONE);
		}
		holder.setText(R.id.tv_email, emailStr);
		String typeText = "";
		// Every state uses the primary color except statuses 3 and 4, which switch to
		// text_aid_minor. Status 1 splits on checkType: 1 gives to_be_sent, and any other value
		// gives to_email.
		int colorResId = R.color.primary;
		if (item.getStatus() == 0) {
			typeText = context.getString(R.string.to_be_invoiced);
		} else if (item.getStatus() == 1) {
			if (item.getCheckType() == 1) {
				typeText = context.getString(R.string.to_be_sent);
			} else {
				typeText = context.getString(R.string.to_email);
			}
		} else if (item.getStatus() == 2) {
			typeText  = context.getString(R.string.it_has_been_sent);
		} else if (item.getStatus() == 3) {
			colorResId = R.color.text_aid_minor;
			typeText = context.getString(R.string.has_been_cancelled);
		} else if (item.getStatus() == 4) {
			colorResId = R.color.text_aid_minor;
			typeText = context.getString(R.string.has_been_obsolete);
		} else {
			// A status outside 0 to 4 returns before tv_state is written, so that view keeps
			// whatever text and color it already had.
			return;
		}
		holder.setText(R.id.tv_state, typeText);
		holder.setTextColor(R.id.tv_state, context.getResources().getColor(colorResId));
	}
}
