/*
 * Shows a three-wheel picker for province, city and district, anchored to the bottom of the screen
 * and filled from the city.json asset, and reports the picked names as one joined string. create()
 * must run before show(). It inflates the layout, loads and parses the JSON into a province array
 * and two maps keyed by name, then fills the wheels. Wheel changes cascade downward through
 * onChanged, which rebuilds the lower wheels' adapters from the maps and keeps the three selected*
 * fields current. onClick reads those fields on confirm.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynemex.view.wheel.adapter.ArrayWheelAdapter;
import com.cynemex.view.wheel.widget.OnWheelChangedListener;
import com.cynemex.view.wheel.widget.WheelView;
import com.cynemex.yypassenger.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市选择
 */

public class CityPickerDialog implements View.OnClickListener, OnWheelChangedListener {

    private Context context;

    private Display display;

    private Dialog dialog;

    private WheelView provinceWheel; // 省对应的wheelview
    private WheelView cityWheel; // 市对应的wheelview
    private WheelView areaWheel; // 区或县对应的wheelview

    private String[] provinces; // 所有省
    /**
     * Keyed by province name. A province whose JSON entry has no "c" array gets no entry here, and
     * readers substitute a single blank item.
     */
    private Map<String, String[]> cityMap = new HashMap<>(); // key-省 value-市
    /**
     * Keyed by city name alone, so two cities with the same name in different provinces share one
     * entry, and the one parsed later wins.
     */
    private Map<String, String[]> areaMap = new HashMap<>(); // key-市 value-区或县

    private OnCityPickedListener listener; // 确定按钮点击事件

    private JSONObject cityData;

    private String selectedProvince;
    private String selectedCity;
    /**
     * Assigned only in onChanged and onCityChanged, never in updateAreas. onClick drops the
     * district from the result when this is null.
     */
    private String selectedArea;


    /**
     * Looked up with indexOf when the wheels are first positioned. A null or unmatched name puts
     * the wheel on its first item.
     */
    private String initialProvince;
    private String initialCity;
    private String initialArea;


    public CityPickerDialog(Context context) {
        this.context = context;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Linear search that returns the position of value, or 0 when value is absent or null. Callers
     * therefore get a usable wheel index whenever values is non-empty.
     */
    private int indexOf(String value, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Resolves the city at currentCityIndex within the selected province, then loads its districts
     * and positions the wheel on initialArea. A city with no district list gets one blank item. A
     * province missing from cityMap throws inside the try and is silently skipped, which leaves
     * the district wheel unchanged.
     */
    private void updateAreas(int currentCityIndex) {
        try {
            selectedCity = cityMap.get(selectedProvince)[currentCityIndex];
            String[] areas = areaMap.get(selectedCity);
            if (areas == null) {
                areas = new String[]{""};
            }
            areaWheel.setViewAdapter(new ArrayWheelAdapter<>(context, areas));
            int index = indexOf(initialArea, areas);
            areaWheel.setCurrentItem(index);
        } catch (Exception ignored) {
        }
    }

    /**
     * Positions the province wheel first, then rebuilds the city wheel for that province, then
     * hands the district wheel to updateAreas. Each wheel is filled only after the one above it is
     * settled. Requires provinces to be non-empty.
     */
    private void setInitialSelection() {
        int index = indexOf(initialProvince, provinces);
        provinceWheel.setCurrentItem(index); // 设置省
        selectedProvince = provinces[index];
        String[] cities = cityMap.get(selectedProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(context, cities)); // 设置市
        index = indexOf(initialCity, cities);
        cityWheel.setCurrentItem(index);
        updateAreas(index);
    }

    /**
     * Expects {"citylist":[{"p":province,"c":[{"n":city,"a":[{"s":district}]}]}]}. A missing "c"
     * or "a" skips only that level through continue, and the name is still recorded one level up.
     * A JSONException anywhere stops parsing and leaves the later slots of provinces null.
     */
    private void parseCityData() {
        try {
            JSONArray provinceArray = cityData.getJSONArray("citylist");
            provinces = new String[provinceArray.length()];
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject jp = provinceArray.getJSONObject(i);
                String province = jp.getString("p");
                provinces[i] = province;

                JSONArray cityArray;
                try {
                    cityArray = jp.getJSONArray("c");
                } catch (Exception e) {
                    continue;
                }
                String[] cities = new String[cityArray.length()];
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject jc = cityArray.getJSONObject(j);
                    String city = jc.getString("n");
                    cities[j] = city;

                    JSONArray areaArray;
                    try {
                        areaArray = jc.getJSONArray("a");
                    } catch (Exception e) {
                        continue;
                    }
                    String[] areas = new String[areaArray.length()];
                    for (int k = 0; k < areaArray.length(); k++) {
                        JSONObject ja = areaArray.getJSONObject(k);
                        String area = ja.getString("s");
                        areas[k] = area;
                    }
                    areaMap.put(city, areas);
                }

                cityMap.put(province, cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Releases the parsed JSON tree once the array and maps hold everything the wheels need.
        cityData = null;
    }

    /**
     * Reads the whole asset line by line into one string. On an I/O or JSON error the stack trace
     * is printed and cityData keeps its previous value.
     */
    private void loadCityData() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = context.getAssets().open("city.json");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line + "\r\n");
            }
            br.close();

            cityData = new JSONObject(sb.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the cities for the new province, resets to the first one, then cascades to the
     * district wheel.
     */
    private void onProvinceChanged() {
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        String[] cities = cityMap.get(selectedProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(context, cities));
        cityWheel.setCurrentItem(0);
        onCityChanged();
    }

    /**
     * Reloads the district wheel for the current city and selects its first entry. When the city
     * has no districts, the wheel shows one blank item and the final lookup throws, so
     * selectedArea keeps the empty string that onChanged set.
     */
    private void onCityChanged() {
        try {
            int currentItem = cityWheel.getCurrentItem();
            selectedCity = cityMap.get(selectedProvince)[currentItem];
            String[] areas = areaMap.get(selectedCity);
            if (areas == null) {
                areas = new String[]{""};
            }
            areaWheel.setViewAdapter(new ArrayWheelAdapter<>(context, areas));
            areaWheel.setCurrentItem(0);
            selectedArea = areaMap.get(selectedCity)[0];
        } catch (Exception ignored) {
        }
    }

    public interface OnCityPickedListener {
        /**
         * @param city 省市名称拼接，选了区或县时再拼接区或县
         */
        void onCityPicked(String city);
    }

    public CityPickerDialog setOnCityPickedListener(OnCityPickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Clears the fields below the changed wheel before cascading, so a city or district from
     * before a higher-level change never survives it. For the district wheel, newValue indexes
     * straight into the current city's district array.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            selectedCity = "";
            selectedArea = "";
            onProvinceChanged();
        } else if (wheel == cityWheel) {
            selectedArea = "";
            onCityChanged();
        } else if (wheel == areaWheel) {
            try {
                selectedArea = areaMap.get(selectedCity)[newValue];
            } catch (Exception ignored) {
            }
        }
    }

    public CityPickerDialog create() {
        // 获取Dialog布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_city, null);
        view.setMinimumWidth(display.getWidth());

        // Bottom-left gravity with zero offsets, plus a minimum width equal to the display width,
        // makes the dialog a full-width sheet at the bottom of the screen.
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);

        TextView txt_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        txt_cancel.setOnClickListener(this);

        TextView txt_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        txt_confirm.setOnClickListener(this);

        // Order matters here. The JSON must be loaded before parseCityData, and provinces must be
        // filled before the province adapter and setInitialSelection use it.
        loadCityData();
        provinceWheel = (WheelView) dialog.findViewById(R.id.id_province);
        cityWheel = (WheelView) dialog.findViewById(R.id.id_city);
        areaWheel = (WheelView) dialog.findViewById(R.id.id_area);
        parseCityData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(context, provinces));
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);
        provinceWheel.setVisibleItems(5);
        cityWheel.setVisibleItems(5);
        areaWheel.setVisibleItems(5);
        setInitialSelection();

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break, so after notifying the listener, confirm falls through to the
            // cancel case and both buttons dismiss. Example: selections A, B and C give "ABC".
            // With selectedArea null, only "AB" is passed.
            case R.id.tv_confirm:
                if (listener != null) {
                    if (selectedArea != null) {
                        listener.onCityPicked(selectedProvince + selectedCity + selectedArea);
                    } else {
                        listener.onCityPicked(selectedProvince + selectedCity);
                    }
                }
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
