package com.cynemex.yypassenger.module.custom;

/**
 * Injects CustomFragment; built by DaggerCustomComponent.builder().
 */
public interface CustomComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    void inject(CustomFragment fragment);
}
