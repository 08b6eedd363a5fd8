package com.cynemex.yypassenger.module.selectairport;

/**
 * Injects SelectAirportFragment; built by SelectAirportComponent.builder().
 */
public interface AirportComponent {

    /**
     * Fills the fragment's injected fields; call it before the fragment uses them.
     */
    void inject(SelectAirportFragment fragment);
}
