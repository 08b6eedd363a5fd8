/*
 * Declares the two calls the cancel-reason presenter makes on its view: show the loaded reason
 * tags, and close the screen after cancelling.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.List;

public interface CancelOrderReasonContract {
	
	public interface View2 extends BaseView<Object> {
		void showTags(List<TagVO> result);
		
		void close();
	}
}
