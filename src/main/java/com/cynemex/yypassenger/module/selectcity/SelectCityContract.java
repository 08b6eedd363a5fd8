/*
 * Defines what the select-city presenter may call on its view: showCities delivers the first list
 * of selectable cities and updateCities replaces it.
 */
package com.cynemex.yypassenger.module.selectcity;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;

import java.util.List;

public interface SelectCityContract {

    interface SelectCityView extends BaseView<Object> {

        void showCities(List<ResourcesEntity> data);

        void updateCities(List<ResourcesEntity> data);
    }
}
