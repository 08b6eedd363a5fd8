package com.cynemex.yypassenger.pay;

/**
 * Alipay's answer to PayTask.pay, read from its result string
 * "resultStatus={9000};memo={...};result={...}" (9000 paid, 8000 being confirmed, 6001 cancelled).
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        // A null result leaves resultStatus null.
        if (rawResult == null) {
            return;
        }
        // For example, "resultStatus={9000};memo={};result={}" gives "9000". Parts without both
        // braces are skipped, and a later match overwrites an earlier one.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
