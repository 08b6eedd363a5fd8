package com.cynemex.yypassenger.module.selectcity;

/**
 * Injects SelectCityFragment; built by DaggerSelectCityComponent.builder().
 */
public interface SelectCityComponent {

    /**
     * Fills the fragment's injected fields; call it before the fragment uses them.
     */
    void inject(SelectCityFragment fragment);
}
