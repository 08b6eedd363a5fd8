/*
 * Shows the saved home and company addresses and opens the address picker for either one. onAttach
 * injects the presenter through the Dagger component, and onCreateView binds the two labels.
 * onResume starts the presenter and onPause stops it, so the addresses and city are fetched again
 * on every resume. The presenter pushes results back through the view methods, and the city it
 * delivers is passed to the picker when a row is tapped.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;

import javax.inject.Inject;

public class ChangeAddressFragment extends AuthBaseFragment implements ChangeAddressContract.ChangeAddressView {
    @Inject
    ChangeAddressPresenter presenter;

    /**
     * Null until the presenter delivers a city name, so a tap before that passes null to the
     * address picker.
     */
    private String city;
    public ChangeAddressFragment() {
    }

    public static ChangeAddressFragment newInstance() {
        Bundle args = new Bundle();
        ChangeAddressFragment fragment = new ChangeAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.tv_home)TextView tvHome;
    @BindView(R.id.tv_company)TextView tvCompany;

    @Override
    public void showHomeAddress(AddressVO address) {
        // null clears the shown address
        tvHome.setText(address == null ? null : address.getTitle());
    }

    @Override
    public void showCompanyAddress(AddressVO address) {
        tvCompany.setText(address == null ? null : address.getTitle());
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onResume, which calls the injected presenter. The module hands this
        // fragment to the presenter as its view.
        DaggerChangeAddressComponent.builder().appComponent(Application.getAppComponent())
                .module(new ChangeAddressModule(this)).build().inject(this);
    }

    @OnClick({R.id.ll_company, R.id.ll_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                SelectAddressActivity.start(getContext(), AddressType.HOME,city);
                break;
            case R.id.ll_company:
                SelectAddressActivity.start(getContext(), AddressType.COMPANY,city);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_changeaddress, container, false);
        // Fills tvHome and tvCompany, which the show methods write to.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter on every pause, not only on destroy, and pairs with the restart in
        // onResume.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
