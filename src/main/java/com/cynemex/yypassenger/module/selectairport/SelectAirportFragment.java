/*
 * Shows airports for a city and lets the user pick one as origin or destination. onAttach builds
 * the component to inject the presenter, reads car type, default city and address type from the
 * arguments, and gives the city to the presenter. onCreateView binds the views and sets up the
 * icon, city label and list. onResume calls the presenter's onStart and onPause calls its
 * onDestroy, and the presenter's callbacks fill either the list or the empty text. Tapping a row
 * stores the choice through the presenter and finishes the activity.
 */
package com.cynemex.yypassenger.module.selectairport;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.selectcity.SelectCityActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.LimitVO;

import java.util.List;

public class SelectAirportFragment extends AuthBaseFragment implements AirportContract.View2 {

    /**
     * Set by FragmentMembersInjector during onAttach and null before that.
     */
    AirportPresenter presenter;

    @BindView(R.id.img_airport_icon) ImageView mImgAirportIcon;
    @BindView(R.id.tv_select_airport_city) TextView mTvSelectAirportCity;
    @BindView(R.id.rv_airport) RecyclerView mRvAirport;
    @BindView(R.id.tv_empty) TextView mTvEmpty;
    private AddressType addressType;
    private String defaultCity;
    private CarType carType;
    private AddressAdapter adapter;

    /**
     * The argument keys match the activity's extras; the city is stored with putSerializable and
     * read back with getSerializable, then cast to String.
     */
    public static SelectAirportFragment newInstance(CarType carType, String city, AddressType addressType) {
        Bundle args = new Bundle();
        SelectAirportFragment fragment = new SelectAirportFragment();
        args.putSerializable("CAR_TYPE", carType);
        args.putSerializable("DEFAULT_CITY", city);
        args.putSerializable("ADDRESS_TYPE", addressType);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupList() {
        adapter = new AddressAdapter(getContext());
        mRvAirport.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAirport.setAdapter(adapter);
        // The chosen address is stored for the current addressType before the activity finishes.
        adapter.setOnItemClickListener((position, view, vo) -> {
            presenter.select(addressType, vo);
            getActivity().finish();
        });
    }

    private void setupIcon() {
        // addressType is read in onAttach, which runs before onCreateView, and it must not be null
        // because a switch on a null enum throws NullPointerException. Any other type leaves the
        // image unchanged.
        switch (addressType) {
            case ORIGIN_PICK:
                mImgAirportIcon.setImageResource(R.drawable.dra_address_origin_flag);
                break;
            case DEST_SEND:
                mImgAirportIcon.setImageResource(R.drawable.dra_address_dest_flag);
                break;
        }
    }

    @Override
    public void showLimit(LimitVO limit) {
        if (limit == null) return;
        // A getTheSameCity value of 1 marks the city label as not clickable; any other value
        // leaves it as it was.
        if (1 == limit.getTheSameCity()) {
            mTvSelectAirportCity.setClickable(false);
        }
    }

    @Override
    public void showAddresses(List<AddressVO> addresses) {
        // An empty list hides the RecyclerView and shows tv_empty, and the adapter keeps whatever
        // data it held before.
        if (addresses.isEmpty()) {
            mRvAirport.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mRvAirport.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            adapter.setData(addresses);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens before the arguments are read, so presenter exists for the setCity
        // call below. A new component and ViewModule wrapping this fragment are built on every
        // attach.
        SelectAirportComponent.builder().appComponent(Application.getAppComponent())
                .module(new ViewModule(this)).build().inject(this);
        carType = (CarType) getArguments().getSerializable("CAR_TYPE");
        defaultCity = (String) getArguments().getSerializable("DEFAULT_CITY");
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        presenter.setCity(defaultCity);
    }

    @OnClick({R.id.tv_select_airport_city, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_airport_city:
                // Opens the city picker with the current address type and car type; this screen
                // stays open.
                SelectCityActivity.start(getActivity(), addressType, carType);
                // 替换城市
                break;
            case R.id.tv_cancel:
                getActivity().finish();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_airport, container, false);
        ButterKnife.bind(this, rootView);
        setupIcon();
        // defaultCity was read in onAttach, which runs before onCreateView.
        mTvSelectAirportCity.setText(defaultCity);
        setupList();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause calls onDestroy and each resume calls onStart again, so the airport and limit
        // requests run again every time the fragment comes back to the foreground.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

}
