/*
 * Pairs each in-app web page with a Chinese title, shown through toString, and a server-relative
 * path.
 */
package com.cynemex.yypassenger.cartype;

import java.io.Serializable;

/**
 * Represent web page displayed within the app
 */

public enum WebPage implements Serializable {

	USER_AGREEMENT("用户协议", "/h5/passenger/userAgreement.yueyue"), PRICING_RULE("计价规则", "/h5/common/rulePrice.yueyue"), CANCEL_RULE("取消规则", "/h5/passenger/cancelRule.yueyue"), 
	ABOUT_US("关于我们", "/h5/common/about.yueyue"), WALLET_RULE("充值协议", "/h5/common/rechargeExplain.yueyue"), ACTIVITY_CENTER("活动中心", null), 
	COMMON_PROBLEMS("常见问题", null), POPULAR_ACTIVITIES("热门活动", null),
	USER_AGREEMENT_YXT("用户协议", "/h5/agreement/passenger.yueyue");

    private String title;
    private String url;

    WebPage(String displayTitle, String targetUrl) {
        this.title = displayTitle;
		this.url = targetUrl;
    }

    @Override
    public String toString() {
        return title;
    }

    /**
     * Appends the current AppConfig.appId as the appid query parameter, read on every call;
     * USER_AGREEMENT gives "/h5/passenger/userAgreement.yueyue?appid=" followed by that id.
     */
    public String getFullUrl() {
        return url + "?appid=" + AppConfig.appId;
    }
}
