package com.cynemex.yypassenger.module.message;

/**
 * Injects MessageFragment; built by DaggerMessageComponent.builder().
 */
public interface MessageComponent {

    /**
     * Sets the fragment's injected fields. Call this before the fragment uses them.
     */
    void inject(MessageFragment fragment);
}
