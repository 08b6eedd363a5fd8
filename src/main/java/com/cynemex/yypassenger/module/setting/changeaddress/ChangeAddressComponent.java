package com.cynemex.yypassenger.module.setting.changeaddress;

/**
 * Injects ChangeAddressFragment; built by DaggerChangeAddressComponent.builder().
 */
public interface ChangeAddressComponent {

    /**
     * Fills the fragment's injected fields; call it before the fragment uses them.
     */
    void inject(ChangeAddressFragment fragment);
}
