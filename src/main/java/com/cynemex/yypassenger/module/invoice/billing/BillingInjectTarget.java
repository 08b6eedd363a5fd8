/*
 * Declares the injection entry point that fills a BillingFragment's dependencies.
 */
package com.cynemex.yypassenger.module.invoice.billing;

public interface BillingInjectTarget {
    void inject(BillingFragment fragment);
}
