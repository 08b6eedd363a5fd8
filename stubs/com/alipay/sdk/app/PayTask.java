package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (the SDK and the Alipay cashier can't be had here): every
 * payment answers unpaid, as when the payer leaves the cashier ("6001", cancelled). Only a test
 * may switch it to answer paid ("9000"), by its own call to answerPaid(true).
 */
public class PayTask {

    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether later payments answer paid. */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** Blocks like the SDK and returns its result string for the order string. */
    public String pay(String orderInfo, boolean showLoading) {
        // Opens no cashier and ignores showLoading, unlike the SDK.
        if (answerPaid && orderInfo != null && !orderInfo.isEmpty()) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
