package com.cynemex.yypassenger.module.person;

/**
 * Injects PersonFragment; built by DaggerPersonComponent.builder().
 */
public interface PersonComponent {

    /**
     * Sets the fragment's injected fields. Call this before the fragment uses them.
     */
    void inject(PersonFragment fragment);
}
