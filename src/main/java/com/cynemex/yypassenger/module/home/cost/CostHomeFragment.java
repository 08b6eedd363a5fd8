/*
 * Provides the screen routed at "/cost/home" through ARouter. It inflates the
 * fragment_windmill_home layout without attaching it, binds ButterKnife to that view, and stores
 * it in the inherited rootView field before returning it.
 */
package com.cynemex.yypassenger.module.home.cost;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AuthBaseFragment;

@Route(path = "/cost/home")
public class CostHomeFragment extends AuthBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_windmill_home, container, false);
        ButterKnife.bind(this, root);
        this.rootView = root;
        return rootView;
    }

}
