/*
 * Injection entry point that fills the injected fields of a CancelFragment.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

public interface CancelComponent {
    void inject(CancelFragment cancelFragment);
}
