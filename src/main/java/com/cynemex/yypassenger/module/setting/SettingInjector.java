package com.cynemex.yypassenger.module.setting;

/**
 * Injects SettingFragment; built by SettingComponent.builder().
 */
public interface SettingInjector {

    /**
     * Fills the fragment's injected fields; call it before the fragment uses them.
     */
    void inject(SettingFragment fragment);
}
