/*
 * Loads a province, city and district tree from an asset JSON file into three parallel lists and
 * hands them to an OptionsPickerView. initData must run before show, and show does nothing while
 * no province is loaded. The listener is read only when the user confirms, so it may be set before
 * or after show. The chosen indexes are mapped back to beans with a bounds check at each level.
 */
package com.example.farmingmasterymaster.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.farmingmasterymaster.bean.CityJsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker over the region list in assets/area.json. Call initData
 * first, then setListener and show; the chosen entries are handed to the listener.
 */
public class MyCityPicker {

    private Context mContext;
    private final List<CityJsonBean> options1Items = new ArrayList<>();
    private final List<List<CityJsonBean.CityBean>> options2Items = new ArrayList<>();
    private final List<List<List<CityJsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    private OnCityPickerClickListener mListener;

    /**
     * Reads and parses the region file. Index i is the same province in all three lists; a city
     * without districts gets one blank district so that the third column is never empty.
     */
    public void initData(Context context) {
        mContext = context;
        // Clearing first makes a second call replace the data instead of appending to it.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        List<CityJsonBean> provinces = null;
        // Gson returns null for empty text and throws a runtime exception for malformed JSON;
        // either way no data is loaded.
        try {
            provinces = new Gson().fromJson(JsonFileReader.getJson(context, "area.json"),
                    new TypeToken<List<CityJsonBean>>() { }.getType());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (provinces == null) {
            return;
        }
        for (CityJsonBean province : provinces) {
            List<CityJsonBean.CityBean> cities = new ArrayList<>();
            List<List<CityJsonBean.CityBean.AreaBean>> provinceAreas = new ArrayList<>();
            // A province without cities still gets an empty city list, so all three lists keep
            // matching indexes.
            if (province.getCity() != null) {
                for (CityJsonBean.CityBean city : province.getCity()) {
                    cities.add(city);
                    List<CityJsonBean.CityBean.AreaBean> areas = new ArrayList<>();
                    if (city.getArea() == null || city.getArea().isEmpty()) {
                        areas.add(new CityJsonBean.CityBean.AreaBean());
                    } else {
                        areas.addAll(city.getArea());
                    }
                    provinceAreas.add(areas);
                }
            }
            options1Items.add(province);
            options2Items.add(cities);
            options3Items.add(provinceAreas);
        }
    }

    public void setListener(OnCityPickerClickListener listener) {
        mListener = listener;
    }

    /**
     * Opens the picker with 1 (province), 2 (province and city) or 3 (down to district) columns.
     * Levels not shown reach the listener as null.
     */
    public void show(int level) {
        // This also covers an initData call that loaded nothing, or none at all.
        if (mContext == null || options1Items.isEmpty()) {
            return;
        }
        OptionsPickerView<Object> pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // mListener is read at confirm time, so whichever listener is set then receives
                // the result.
                if (mListener == null || options1 < 0 || options1 >= options1Items.size()) {
                    return;
                }
                CityJsonBean province = options1Items.get(options1);
                CityJsonBean.CityBean city = null;
                CityJsonBean.CityBean.AreaBean area = null;
                // A province can have an empty city list, so options2 is range-checked before use.
                List<CityJsonBean.CityBean> cities = options2Items.get(options1);
                // Indexes past the level shown are ignored; e.g. level 2 never reads options3, so
                // area stays null.
                if (level >= 2 && options2 >= 0 && options2 < cities.size()) {
                    city = cities.get(options2);
                    List<CityJsonBean.CityBean.AreaBean> areas = options3Items.get(options1).get(options2);
                    if (level >= 3 && options3 >= 0 && options3 < areas.size()) {
                        area = areas.get(options3);
                    }
                }
                mListener.onSelect(province, city, area);
            }
        }).build();
        // Any level of 1 or less shows one column, and any level above 2 shows three.
        if (level <= 1) {
            // Raw casts are needed because the picker is typed Object while the lists hold beans.
            pickerView.setPicker((List) options1Items);
        } else if (level == 2) {
            pickerView.setPicker((List) options1Items, (List) options2Items);
        } else {
            pickerView.setPicker((List) options1Items, (List) options2Items, (List) options3Items);
        }
        pickerView.show();
    }

    public interface OnCityPickerClickListener {
        void onSelect(CityJsonBean province, CityJsonBean.CityBean city, CityJsonBean.CityBean.AreaBean area);
    }

    /**
     * Reads a text file from the app's assets.
     */
    public static class JsonFileReader {

        /**
         * Returns the whole file as UTF-8 text, or an empty string when it cannot be read.
         */
        public static String getJson(Context context, String fileName) {
            StringBuilder builder = new StringBuilder();
            // Try-with-resources closes the asset stream even when reading fails.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line gets a trailing newline, which JSON parsing ignores.
                    builder.append(line).append('\n');
                }
            } catch (IOException e) {
                // If opening fails the result is empty; if reading fails midway, the text read so
                // far is returned.
                e.printStackTrace();
            }
            return builder.toString();
        }
    }
}
