package com.cynemex.yypassenger.module.selectaddress;

/**
 * Injects SelectAddressFragment; built by DaggerSelectAddressComponent.builder().
 */
public interface SelectAddressComponent {

    /**
     * Fills the fragment's injected fields; call it before the fragment uses them.
     */
    void inject(SelectAddressFragment fragment);
}
