package com.cynemex.yypassenger.module.setting;

import com.cynemex.yypassenger.common.base.BaseView;

/**
 * What SettingPresenter asks of the settings screen.
 */
public interface Contract {

    /**
     * The settings screen implements this and hands itself to the presenter through ViewModule.
     */
    interface PersonView extends BaseView<Object> {

        void showLogoutButton();

        void onLogoutSuccess();
    }
}
