/*
 * Loads the cities shown on the select-city screen and hands them to the view. loadCities reads a
 * cached list of BusinessEntity from storage and takes the resources of the entry whose name
 * equals the car type's string. loadDefaultCities builds entities from a string-array resource.
 * storage is set by the members injector after construction, so loadCities depends on injection
 * having run.
 */
package com.cynemex.yypassenger.module.selectcity;

import android.support.v4.app.Fragment;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.cartype.CarType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectCityPresenter extends BasePresenter {

    private SelectCityContract.SelectCityView view;
    /**
     * Starts empty, so showCities receives an empty list when no cached entry matches.
     */
    private List<ResourcesEntity> cities = new ArrayList<>();


    /**
     * Filled by the members injector, not by the constructor.
     */
    SharedPrefs storage;

    public SelectCityPresenter(SelectCityContract.SelectCityView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    // shows the cities stored for the given car type in the cached open-city list
    public void loadCities(CarType carType) {

        // With a null car type the view is never called, so no list or header appears.
        if (carType != null) {

            List<BusinessEntity> list = storage.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (list != null) {
                for (BusinessEntity businessEntity : list) {
                    // The first entry whose name equals carType.toString() wins and ends the loop.
                    if (carType.toString().equals(businessEntity.getName())) {
                        cities = businessEntity.getResources();
                        break;
                    }
                }
            }

            view.showCities(cities);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadDefaultCities() {

        List<ResourcesEntity> list = new ArrayList<>();

        // The cast requires the view to be a Fragment, which holds for SelectCityFragment;
        // getResources also needs it attached.
        String[] cities = ((Fragment) view).getResources().getStringArray(R.array.city_array);
        for (String city : Arrays.asList(cities)) {
            ResourcesEntity entity = new ResourcesEntity();
            entity.setName(city);
            list.add(entity);
        }

        // Uses updateCities, so this list gets no "other city open" header.
        view.updateCities(list);
    }
}
