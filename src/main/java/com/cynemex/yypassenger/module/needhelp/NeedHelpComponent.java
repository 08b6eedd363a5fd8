package com.cynemex.yypassenger.module.needhelp;

/**
 * Dagger component of the need-help screen; DaggerNeedHelpComponent builds it.
 */
public interface NeedHelpComponent {

    /**
     * Sets the fragment's injected fields. Call this before the fragment uses them.
     */
    void inject(NeedHelpFragment fragment);
}
