/*
 * Declares the two callbacks the history presenter's results reach: showList gets a refreshed list
 * and appendList gets a further page.
 */
package com.cynemex.yypassenger.module.invoice.history;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.InvoiceHistoryVO;

import java.util.List;

public interface HistoryContract {
	interface HistoryView extends BaseView<Object> {

		void showList(List<InvoiceHistoryVO> list);

		void appendList(List<InvoiceHistoryVO> list);
	}
}
