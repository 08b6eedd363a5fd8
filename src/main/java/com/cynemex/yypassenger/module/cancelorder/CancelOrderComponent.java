package com.cynemex.yypassenger.module.cancelorder;

/**
 * Dagger component of the cancel-fee screen; DaggerCancelOrderComponent builds it.
 */
public interface CancelOrderComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    void inject(CancelFragment fragment);
}
