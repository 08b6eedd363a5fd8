/*
 * Base fragment whose view is whatever rootView a subclass assigns. Loading and permission helpers
 * forward to the host activity when it is a BaseActivity, and toast helpers go to the ToastUtils
 * singleton.
 */
package com.cynemex.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynemex.utils.ToastUtils;

public class BaseFragment extends Fragment {

    /**
     * 界面显示的布局
     */
    protected View rootView;

    @Override
    @VisibleForTesting
    public View getView() {
        // Reports the rootView field instead of the view the framework stored.
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is inflated here: rootView must be set before onCreateView runs, or the fragment
        // shows no UI.
        return rootView;
    }

    /**
     * 释放 Loading 窗口
     */
    public void dismissLoading(){
        // Does nothing under any other activity type.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    public void showToast(@StringRes int message) {
        ToastUtils.getInstance().show(message);
    }

    public void showToast(String message) {
        ToastUtils.getInstance().show(message);
    }

    public void showLoadingView(boolean isShow) {
        // A fragment that is not added may have no activity, so the call is dropped.
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingView2(isShow);
        }
    }

    /**
     * This casts without checking, unlike the other helpers, so the host activity must be a
     * BaseActivity.
     */
    public void requestAppPermissions(String[] permissions, rx.functions.Action0 callback, String rationaleMessage) {
        ((BaseActivity)getActivity()).requestAppPermissions(permissions, callback, rationaleMessage);
    }

    public String getStringById(@StringRes int stringId) {
        return getResources().getString(stringId);
    }
}
