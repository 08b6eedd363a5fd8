/*
 * Shows the address search screen. The fragment configures its layout from the address type in its
 * arguments, forwards typed queries, clears and list taps to the presenter, and renders what the
 * presenter sends back through the View2 methods. Dependencies are injected in onAttach, before
 * onCreateView builds the views. The presenter gets onStart in onResume and onDestroy in onPause.
 * The home and company rows either select a saved address or, when none is saved, open another
 * copy of this screen to set one, sending logged-out users to login first.
 */
package com.cynemex.yypassenger.module.selectaddress;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.carpool.selectline.SelectLineActivity;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.selectcity.SelectCityActivity;
import com.cynemex.yypassenger.module.selectairport.AddressAdapter;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.LimitVO;
import com.cynemex.yypassenger.util.AddressInputView;

import java.util.List;

public class SelectAddressFragment extends AuthBaseFragment implements SelectAddressContract.View2 {

    @BindView(R.id.address_input_view)
    AddressInputView mAddressInputView;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.lay_common)
    View mLayCommon;
    @BindView(R.id.divider_below_common)
    View mDividerBelowCommon;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    private AddressType addressType;
    private CarType carType;
    private String limitCity;
    private String targetSiteUuid, originLimitUuid;

    SelectAddressPresenter presenter;

    PassengerRepository userManager;

    private AddressAdapter adapter;
    private AddressVO homeAddress;
    private AddressVO companyAddress;
    private boolean firstLoad = true;

    /**
     * Every value is stored as a Serializable argument under the same keys the activity used, so
     * the values survive fragment recreation; onAttach and onCreateView read them back.
     */
    public static SelectAddressFragment newInstance(AddressType addressType, String defaultCity, String limitCity,
            CarType carType, String targetSiteUuid, String originUuidLimitDest) {

        Bundle args = new Bundle();
        SelectAddressFragment fragment = new SelectAddressFragment();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putSerializable("DEFAULT_CITY", defaultCity);
        args.putSerializable("KEY_LIMIT_CITY", limitCity);
        args.putSerializable("CAR_TYPE", carType);
        args.putSerializable("KEY_TARGET_SITE_UUID", targetSiteUuid);
        args.putSerializable("KEY_ORIGIN_UUID_LIMIT_DEST", originUuidLimitDest);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The later carpool check decides the common-address row's final visibility: visible for any
     * non-carpool type, gone for carpool. flag still decides the divider.
     */
    private void setOriginLayout(boolean flag) {
        mLayCommon.setVisibility(flag ? View.VISIBLE : View.GONE);
        mLayCommon.setVisibility(carType != CarType.CARPOOL ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(flag ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_origin_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_origin_flag);
    }

    /**
     * This follows the same visibility rules as setOriginLayout, but with the destination hint and
     * icon.
     */
    private void setDestinationLayout(boolean flag) {
        mLayCommon.setVisibility(flag ? View.VISIBLE : View.GONE);
        mLayCommon.setVisibility(carType != CarType.CARPOOL ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(flag ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_dest_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_dest_flag);
    }

    private void setupViews() {
        adapter = new AddressAdapter(getContext());
        mRvAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAddressList.setAdapter(adapter);

        // Home and company stay disabled until showAddress and showCommonAddress enable them.
        mTvHome.setEnabled(false);
        mTvCompany.setEnabled(false);

        // addressType must be non-null here, since a switch over a null enum throws
        // NullPointerException.
        switch (addressType) {
            case ORIGIN: {
                setOriginLayout(true);
            }
            break;
            case DESTINATION: {
                setDestinationLayout(true);
            }
            break;
            case HOME: {
                setupHomeLayout();
            }
            break;
            case COMPANY: {
                setupCompanyLayout();
            }
            break;
            case ORIGIN_NO_COMMON: {
                setOriginLayout(false);
            }
            break;
            case DEST_NO_COMMON: {
                setDestinationLayout(false);
            }
            break;
        }
    }

    private void setupHomeLayout() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_home_address);
        mAddressInputView.setImgIcon(R.drawable.home_icon);
    }

    private void setupCompanyLayout() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_company_address);
        mAddressInputView.setImgIcon(R.drawable.office_icon);
    }

    private void bindEvents() {
        mAddressInputView.setOnActionListener(new AddressInputView.OnActionListener() {
            @Override
            public void onCityClick() {
                // Carpool trips pick a line instead of a city, passing the target and origin-limit
                // uuids from the arguments.
                if (carType == CarType.CARPOOL) {
                    SelectLineActivity
                            .start(getContext(), addressType, targetSiteUuid, originLimitUuid,
                                    "START_TYPE_SELECT_CITY");
                } else {
                    SelectCityActivity.start(getContext(), addressType, carType);
                }

            }

            @Override
            public void onSearch(String s) {
                // firstLoad is cleared before the search, so any empty result from now on shows
                // the empty-list text.
                firstLoad = false;
                // Carpool searches use the city from KEY_LIMIT_CITY; other types use the city
                // currently shown in the input view.
                if (carType == CarType.CARPOOL) {//拼车
                    presenter.searchAddress(s, limitCity);
                } else {
                    presenter.searchAddress(s, mAddressInputView.getCity());
                }
            }

            @Override
            public void onCancel() {
                getActivity().finish();
            }

            @Override
            public void onClear() {
                presenter.searchAddress(null, null);
            }
        });

        // The tapped item is passed with this screen's addressType, the same way the home and
        // company rows do it.
        adapter.setOnItemClickListener((position, view, data) -> {
            presenter.selectAddress(addressType, data);
        });

    }

    public void clearInput() {
        mAddressInputView.clearInput();
    }

    @Override
    public void showAddressEntity(AddressEntity address) {
        // The screen finishes first, and recent entries are cleared only when an address came
        // back.
        getActivity().finish();

        if (address != null) {
            presenter.clearRecent();
        }
    }

    @Override
    public void showAddress(AddressVO addressEntity) {

        homeAddress = addressEntity;

        mTvHome.setEnabled(true);
        // Selected marks whether a home address exists. With null, the old label text stays, and
        // homeAddress becomes null, so the next tap on the row opens the HOME editor.
        mTvHome.setSelected(addressEntity != null);
        if (addressEntity != null) {
            // An address with an empty title shows the not_set string instead of a blank label.
            tvHomeAddress.setText(TextUtils.isEmpty(addressEntity.getTitle())
                    ? getContext().getResources().getString(R.string.not_set) : addressEntity.getTitle());
        }
    }

    @Override
    public void showLimit(LimitVO limitVO) {
        if (limitVO == null) {
            return;
        }

        // Only a destination pick with theSameCity equal to 1 turns off the city selector; any
        // other value or type leaves it as it is.
        if (addressType == AddressType.DESTINATION && 1 == limitVO.getTheSameCity()) {
            mAddressInputView.setClick(false);
        }
    }

    @Override
    public void showMessage(String message, boolean remove) {
        mAddressInputView.showMessage(message, remove);
    }

    @Override
    public void showAddressList(List<AddressVO> list) {

        if (list != null && list.size() > 0) {

            tvEmpty.setVisibility(View.GONE);
        } else {

            // Before the first search, an empty or null list leaves tvEmpty as it is, so opening
            // the screen does not show the empty message. The adapter still receives the list,
            // null included.
            if (!firstLoad) {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }

        adapter.setData(list);
    }

    @Override
    public void setLoading(boolean flag) {
        if (flag) {
            mAddressInputView.showLoading();
        } else {
            // When loading ends, the loading indicator is replaced with the current city name,
            // passed with remove set to true.
            mAddressInputView.showMessage(mAddressInputView.getCity(), true);
        }
    }

    @Override
    public void showCommonAddress(AddressVO addressEntity) {

        // Mirrors showAddress for the company slot, and drives the company row's click branch the
        // same way.
        companyAddress = addressEntity;

        mTvCompany.setEnabled(true);
        mTvCompany.setSelected(addressEntity != null);
        if (addressEntity != null) {
            tvCompanyAddress.setText(TextUtils.isEmpty(addressEntity.getTitle())
                    ? getContext().getResources().getString(R.string.not_set) : addressEntity.getTitle());
        }

    }

    @Override
    public CarType getServiceType() {
        return carType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must run first, because presenter is used a few lines below and in every later
        // callback.
        DaggerSelectAddressComponent.builder().appComponent(Application.getAppComponent())
                .module(new ViewModule(this)).build().inject(this);
        carType = (CarType) getArguments().getSerializable("CAR_TYPE");
        String cityCode = (String) getArguments().getSerializable("DEFAULT_CITY");
        // limitCity is read only for carpool. For other types it stays null, and onSearch does not
        // use it then.
        if (carType == CarType.CARPOOL) {
            limitCity = (String) getArguments().getSerializable("KEY_LIMIT_CITY");
        }
        targetSiteUuid = (String) getArguments().getSerializable("KEY_TARGET_SITE_UUID");
        originLimitUuid = (String) getArguments().getSerializable("KEY_ORIGIN_UUID_LIMIT_DEST");
        presenter.setKeyword(cityCode);
        presenter.setCityCode(targetSiteUuid);
    }

    @OnClick({R.id.lay_home, R.id.lay_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_home:
                // With no saved home, a logged-in user opens this screen again with type HOME to
                // set one, and others go to login. With one saved, it is selected for this
                // screen's addressType, for example as origin when the screen was opened for
                // ORIGIN.
                if (homeAddress == null) {
                    if (userManager.isLoggedIn()) {

                        SelectAddressActivity.start(getContext(), AddressType.HOME, carType);
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else {
                    presenter.selectAddress(addressType, homeAddress);
                }
                break;
            case R.id.lay_company:
                if (companyAddress == null) {
                    if (userManager.isLoggedIn()) {

                        SelectAddressActivity.start(getContext(), AddressType.COMPANY, carType);
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else {
                    presenter.selectAddress(addressType, companyAddress);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field declared outside this class, and ButterKnife must bind before
        // setupViews touches any view.
        rootView = inflater.inflate(R.layout.fragment_select_address, container, false);
        ButterKnife.bind(this, rootView);

        // The address type is read here, before setupViews, whose switch needs it.
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");

        setupViews();
        // This must come after setupViews, which creates the adapter that receives the item click
        // listener.
        bindEvents();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onDestroy runs on every pause and onStart on every resume, so one screen can go through
        // many start and destroy cycles.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
