package com.cynemex.yypassenger.module.cancelorderreason;

/**
 * Dagger component of the cancel-reason screen; DaggerCancelOrderReasonComponent builds it.
 */
public interface CancelOrderReasonComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    void inject(CancelOrderReasonFragment fragment);
}
