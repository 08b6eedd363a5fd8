package com.cynemex.yypassenger.module.carpool.selectline;

/**
 * Injects the presenter into SelectLineFragment.
 */
public interface SelectLineComponent {
    /**
     * Sets the fragment's presenter; the fragment calls it from onAttach.
     */
    void inject(SelectLineFragment fragment);
}
