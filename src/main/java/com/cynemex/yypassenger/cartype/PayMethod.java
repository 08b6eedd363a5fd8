/*
 * Lists the payment choices: Alipay, WeChat Pay and cash.
 */
package com.cynemex.yypassenger.cartype;

public enum PayMethod {
	ALI_PAY, WECHAT_PAY, CASH_PAY;
}
