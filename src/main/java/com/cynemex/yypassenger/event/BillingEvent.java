package com.cynemex.yypassenger.event;

/**
 * Tells the invoice billing list to reload (code 1), e.g. after an invoice was requested.
 */
public class BillingEvent extends BaseMessage {
    public BillingEvent(int code) {
        // Carries the code only; the billing list needs no payload.
        super(code);
    }
}
