package com.cynemex.yypassenger.common.base;

import android.support.annotation.StringRes;

/**
 * What every screen offers its presenter: the loading box and short messages. The screens'
 * fragments get these from com.cynemex.base.BaseFragment.
 */
public interface BaseView<T> {

    /** Shows (true) or hides (false) the loading box. */
    void showLoadingView(boolean isShow);

    void showToast(@StringRes int message);

    void showToast(String message);
}
