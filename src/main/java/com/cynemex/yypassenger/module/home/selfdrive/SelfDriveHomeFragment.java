/*
 * Provides the screen routed at "/selfdrive/home". onCreateView inflates the
 * fragment_windmill_home layout unattached, binds ButterKnife to it, and saves it in the inherited
 * rootView field, which is also what it returns.
 */
package com.cynemex.yypassenger.module.home.selfdrive;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AuthBaseFragment;

/**
 * 自驾租车
 */
@Route(path = "/selfdrive/home")
public class SelfDriveHomeFragment extends AuthBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_windmill_home, container, false);
        ButterKnife.bind(this, root);
        this.rootView = root;
        return rootView;
    }

}
