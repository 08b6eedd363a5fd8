/*
 * Tests a status int against OrderStatus ordinals, true only for 2 (ARRANGED) or 3 (SET_OUT).
 */
package com.cynemex.yypassenger.cartype;

public class StatusChecks {

	public static boolean isPendingState (int status) {
		// 等待司机接单状态
		return status == OrderStatus.ARRANGED.ordinal() || status == OrderStatus.SET_OUT.ordinal();
	}

}
