/*
 * Runs in two phases. doInBackground parses the whole file on a worker thread into a
 * province-to-cities map; onPostExecute, on the main thread, opens a province picker whose choice
 * opens a city picker. Both text fields are written together only when a city is picked, so
 * closing either picker leaves them unchanged.
 */
package com.alnoto.housekeeper.widget;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnoto.housekeeper.ui.activity.InfomationActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 户籍选择: loads the provinces and their cities from assets/city.json off the main thread, then asks
 * for a province and a city and fills etHujiProvince and etHujiCity. The data holds no counties, so
 * they are hidden whatever hideCounty says.
 */
public class AddressInitTask extends AsyncTask<String, Void, LinkedHashMap<String, List<String>>> {
    private final InfomationActivity activity;

    public AddressInitTask(InfomationActivity activity, boolean hideCounty) {
        this.activity = activity;
    }

    @Override
    protected LinkedHashMap<String, List<String>> doInBackground(String... params) {
        // try-with-resources closes the reader even when parsing fails, and the TypeToken subclass
        // carries the generic map type that Gson needs at runtime.
        try (Reader reader = new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // null signals the failure to onPostExecute, which shows a toast instead of a picker.
            return null;
        }
    }

    @Override
    protected void onPostExecute(final LinkedHashMap<String, List<String>> provinces) {
        if (provinces == null) {
            Toast.makeText(activity, "数据初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Provinces appear in file order because the map is a LinkedHashMap.
        OptionPicker provincePicker = new OptionPicker(activity, provinces.keySet().toArray(new String[0]));
        provincePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(final String province) {
                // province is one of the map's keys, so its city list is present.
                OptionPicker cityPicker = new OptionPicker(activity, provinces.get(province).toArray(new String[0]));
                cityPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String city) {
                        activity.etHujiProvince.setText(province);
                        activity.etHujiCity.setText(city);
                    }
                });
                cityPicker.show();
            }
        });
        provincePicker.show();
    }
}
