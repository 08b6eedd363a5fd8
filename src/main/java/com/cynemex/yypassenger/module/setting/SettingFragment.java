/*
 * Settings screen for changing the address, checking for updates, opening the about page and
 * logging out. On attach it builds a SettingComponent to get its presenter. On resume the
 * presenter shows the logout row if the user is logged in, and that also sets the loggedIn flag
 * guarding the address entry. Logout runs from the dialog to presenter.logout() and then to
 * onLogoutSuccess, which hides the row, has the presenter clear stored data and opens the login
 * screen.
 */
package com.cynemex.yypassenger.module.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.setting.changeaddress.ChangeAddressActivity;
import com.cynemex.yypassenger.module.web.H5Activity;
import com.cynemex.yypassenger.util.AppUpdater;

public class SettingFragment extends AuthBaseFragment implements Contract.PersonView {

    /**
     * Set by SettingFragmentMembersInjector during onAttach, so it is present before any view or
     * lifecycle callback below uses it.
     */
    SettingPresenter presenter;

    /**
     * Becomes true only in showLogoutButton and false again in onLogoutSuccess; it is not saved,
     * so each new instance starts false until onResume asks the presenter.
     */
    private boolean loggedIn = false;

    @BindView(R.id.ll_logout) LinearLayout llLogout;

    public static SettingFragment newInstance() {
        Bundle arguments = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on every attach, which builds a new component and so a new presenter each
        // time the fragment attaches.
        SettingComponent.builder()
                .appComponent(Application.getAppComponent())
                .viewModule(new ViewModule(this))
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must follow inflation because the @BindView and @OnClick targets are looked up
        // in rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is checked again on each resume; when the user is logged out, the row stays
        // as the layout defines it.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onStart in onResume, so the presenter's onDestroy runs on every pause, not
        // only when the fragment goes away.
        presenter.onDestroy();
    }

    @OnClick({R.id.ll_address, R.id.ll_logout, R.id.ll_rules, R.id.ll_about, R.id.ll_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // While loggedIn is still false, tapping the address row calls logout() and
                // returns without opening ChangeAddressActivity.
                if (!loggedIn) {
                    logout();
                    return;
                }
                ChangeAddressActivity.start(getContext());
                break;
            case R.id.ll_update:
                AppUpdater.checkUpdate();
                break;
            case R.id.ll_rules:
                // no action bound to the rules entry
                break;
            case R.id.ll_about:

                // The URL joins the API base URL, the about page path and fixed query parameters.
                String pageUrl = ApiUrls.getBaseUrl() + WebPage.ABOUT_US.getFullUrl() + "&version=1.1.3&identify=2&apptype=2";
                H5Activity.start(getContext(), WebPage.ABOUT_US, pageUrl);
                break;
            case R.id.ll_logout:
                showLogoutDialog();
                break;
        }
    }


    private void showLogoutDialog() {
        // Only the positive button reaches the presenter; cancel just closes the dialog.
        new AlertDialogBuilder(getContext())
                .setup()
                .setTitle(getString(R.string.logout))
                .setMessage(getString(R.string.sure_logout))
                .setNegativeButton(getString(R.string.cancel), AlertDialogBuilder::dismiss)
                .setPositiveButton(getString(R.string.confirm), dialog -> {
                    dialog.dismiss();
                    presenter.logout();
                }).show();
    }

    @Override
    public void showLogoutButton() {
        loggedIn = true;
        llLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLogoutSuccess() {
        showToast(R.string.logout_success);
        loggedIn = false;
        llLogout.setVisibility(View.GONE);
        // Stored addresses and user data are cleared only after the presenter reports success, and
        // before the login screen opens.
        presenter.clearLoginData();
        LoginActivity.start(getContext());
    }

}
