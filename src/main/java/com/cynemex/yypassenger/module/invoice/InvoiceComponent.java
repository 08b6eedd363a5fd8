package com.cynemex.yypassenger.module.invoice;

/**
 * Injects InvoiceFragment; built by DaggerInvoiceComponent.builder().
 */
public interface InvoiceComponent {

    /**
     * Fills the fragment's injected fields; call it before the fragment uses them.
     */
    void inject(InvoiceFragment fragment);
}
