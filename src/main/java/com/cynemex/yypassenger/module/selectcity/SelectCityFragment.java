/*
 * Lets the user pick a city before choosing an address or airport. onAttach injects the presenter,
 * and onCreateView reads the address and car types from the arguments. setupList then asks the
 * presenter for cities, which come back through showCities or updateCities, and bindListeners
 * wires item clicks and a debounced search box. Picking a city starts SelectAirportActivity for
 * DEST_SEND and ORIGIN_PICK, or SelectAddressActivity otherwise, then closes the host activity.
 */
package com.cynemex.yypassenger.module.selectcity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.cynemex.utils.DensityUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.selectairport.SelectAirportActivity;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.indexablerv.IndexableLayout;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectCityFragment extends AuthBaseFragment implements SelectCityContract.SelectCityView {

    /**
     * Set by the members injector in onAttach, which runs before onCreateView uses it in
     * setupList.
     */
    SelectCityPresenter presenter;

    @BindView(R.id.indexable_layout)
    IndexableLayout indexableLayout;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_input_origin)
    TextView tvInputOrigin;
    @BindView(R.id.et_city)
    EditText etCity;
    private CityIndexAdapter adapter;

    /**
     * The full list last delivered by the presenter; filterCities always filters from this, while
     * the adapter may hold only a subset.
     */
    private List<ResourcesEntity> cities;

    private AddressType addressType;
    private CarType carType;
    /**
     * Header source holding the single "other city open" entry; only showCities assigns it, so it
     * stays null on the updateCities path.
     */
    private me.yokeyword.indexablerv.SimpleHeaderAdapter<ResourcesEntity> indexableSource;

    /**
     * The two keys written here are the ones onCreateView reads back, so the fragment must be
     * created through this method or given the same arguments.
     */
    public static SelectCityFragment newInstance(AddressType addressType, CarType carType) {

        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putSerializable("CAR_TYPE", carType);
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * An empty query restores the full list. Otherwise an entity is kept when its name contains
     * the text anywhere or its pinyin starts with it, both case-sensitive. Example: "bei" keeps an
     * entity with pinyin "beijing", but "jing" keeps it only if its name contains "jing".
     */
    private void filterCities(CharSequence charSequence) {
        Log.i("SelectCity", "开始筛选--内部");
        List<ResourcesEntity> result = new ArrayList<>();
        if (TextUtils.isEmpty(charSequence)) {
            result = cities;
            Log.e("SelectCity", "城市列表设置 ");
        } else {
            result.clear();
            Log.e("SelectCity", "城市列表置空，开始循环 ");
            for (int i = 0; i < cities.size(); i++) {
                Log.e("SelectCity", "循环中 ");

                String name = cities.get(i).getName();
                String pinyin = cities.get(i).getPinyin();

                // Entries with neither a name nor a pinyin can never match, so they are skipped.
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(pinyin)) {
                    continue;
                }
                // The null checks are needed because only one of the two fields may be missing.
                if ((name != null && name.contains(charSequence))
                        || (pinyin != null && pinyin.startsWith(charSequence.toString()))) {
                    result.add(cities.get(i));
                }
            }
        }

        // set filtered data to list.
        if (indexableSource != null) {
            // The "other city open" footer source is passed to indexableLayout.removeHeaderAdapter each time a
            // filter runs, which happens only once showCities has created it.
            indexableLayout.removeHeaderAdapter(indexableSource);
        }
        // When nothing matches, the empty panel replaces the list and the adapter keeps its
        // previous data until a later non-empty result.
        if (result.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            llCity.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llCity.setVisibility(View.VISIBLE);
            // The adapter is told to redraw only after its data is replaced.
            adapter.setDatas(result);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This must run after view binding and after addressType and carType are read. Origin,
     * origin-pick and dest-send load cities by car type; destination, home and company load the
     * default array. Any other AddressType sets no label and loads nothing.
     */
    private void setupList() {
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CityIndexAdapter(getContext());
        indexableLayout.setAdapter(adapter);
        indexableLayout.setCompareMode(0);
        switch (addressType) {
            case ORIGIN:
            case ORIGIN_PICK:
                tvInputOrigin.setText(getResources().getString(R.string.input_origin));
                presenter.loadCities(carType);
                break;
            case DESTINATION:
                tvInputOrigin.setText(getResources().getString(R.string.input_destination));
                presenter.loadDefaultCities();
                break;
            case DEST_SEND:
                tvInputOrigin.setText(getResources().getString(R.string.input_destination));
                presenter.loadCities(carType);
                break;
            case HOME:
                tvInputOrigin.setText(getResources().getString(R.string.hint_home_address));
                presenter.loadDefaultCities();
                break;
            case COMPANY:
                tvInputOrigin.setText(getResources().getString(R.string.hint_company_address));
                presenter.loadDefaultCities();
                break;
        }
    }


    private void bindListeners() {

        // Clicks on the synthetic "other city open" entry do nothing; it is recognised only by its
        // name matching the string resource.
        adapter.setOnItemContentClickListener((v, viewType, position, entity) -> {

            if (!getString(R.string.other_city_open).equals(entity.getName())) {

                boolean isAirport = false;
                if (addressType == AddressType.DEST_SEND || addressType == AddressType.ORIGIN_PICK) {
                    isAirport = true;
                }
                if (isAirport) {
                    SelectAirportActivity.start(getContext(), addressType, carType, entity.getName());
                } else {
                    SelectAddressActivity.start(getContext(), addressType, carType, entity.getName());
                }

                // Finishing here means leaving the next screen does not return to this picker.
                getActivity().finish();
            }
        });

        // filter the city list while the user types; clearing the box restores the full list (the
        // box's starting text is skipped so the list keeps its footer until the user types)
        RxTextView.textChanges(etCity).skip(1)
                .debounce(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        Log.e("SelectCity", "开始筛选--外部 ");
                        filterCities(charSequence);
                    }
                }, (e) -> com.socks.logger.Logger.error(e));

    }

    /**
     * Builds a one-item list whose entity has only a name set; the click handler relies on that
     * name to ignore it.
     */
    private List<ResourcesEntity> createOpenCityList() {

        List<ResourcesEntity> list = new ArrayList<>();
        ResourcesEntity entity = new ResourcesEntity();
        entity.setName(getString(R.string.other_city_open));
        list.add(entity);
        return list;
    }


    @Override
    public void showCities(List<ResourcesEntity> data) {
        // This path adds the "other city open" header source on top of the city data; it is called
        // from loadCities.
        this.cities = data;
        adapter.setDatas(data);

        indexableSource = new me.yokeyword.indexablerv.SimpleHeaderAdapter<>(adapter, null, null, createOpenCityList());
        indexableLayout.addHeaderAdapter(indexableSource);
    }

    @Override
    public void updateCities(List<ResourcesEntity> data) {
        // Unlike showCities, this path adds no header source, so the default-city list has no
        // "other city open" entry.
        this.cities = data;
        adapter.setDatas(data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach guarantees the presenter exists before onCreateView. The module
        // hands this fragment to the presenter as its view.
        DaggerSelectCityComponent.builder()
                .appComponent(Application.getAppComponent())
                .selectCityModule(new SelectCityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_input_origin})
    public void onClick(View view) {
        // Both the cancel view and the origin label close the host activity.
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_input_origin:
                getActivity().finish();
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_city, container, false);
        ButterKnife.bind(this, rootView);

        // The arguments are required; without newInstance these reads would fail or yield null.
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        carType = (CarType) getArguments().getSerializable("CAR_TYPE");

        // Elevation and translationZ are each 3 dp, converted to pixels for the current density,
        // giving the title bar its shadow.
        ViewCompat.setElevation(llTitle, DensityUtils.dp2px(getContext(), 3.0F));
        ViewCompat.setTranslationZ(llTitle, DensityUtils.dp2px(getContext(), 3.0F));

        // setupList must come before bindListeners, which attaches a click listener to the adapter
        // that setupList creates.
        setupList();
        bindListeners();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is stopped on every pause and started again in onResume.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
