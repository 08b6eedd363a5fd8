package com.cynemex.yypassenger.module.invoice.history;

/**
 * Injects HistoryFragment; built by HistoryComponentImpl.builder().
 */
public interface HistoryComponent {

    /**
     * Fills the fragment's injected fields; call it before the fragment uses them.
     */
    void inject(HistoryFragment fragment);
}
