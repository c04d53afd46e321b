/*
 * Parses the weather response for CityChannel. It fills weatherCity and weather_list from the
 * first result entry, and calls updateWeather only when that list has entries. Failures only show
 * a message.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.WeatherDataModel;
import com.dalvabex.mywuxi.model.WeatherModel;
import com.dalvabex.mywuxi.model.WeatherResultModel;

import java.util.List;

class CityChannelWeatherListener implements ApiClient.ResponseListener {
    final CityChannel activity;

    CityChannelWeatherListener(CityChannel activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessWithData(int returnCode, String result) {
        switch (returnCode) {
            // Return code 50 is the only one handled; other codes are ignored.
            case 50:
                String returnValue = JSON.parseObject(result).toString();
                WeatherResultModel wrm = JSON.parseObject(returnValue,
                        WeatherResultModel.class);
                // An error value of 0 means success; any other value skips the update without a
                // message.
                if (wrm.getError() == 0) {
                    String results = wrm.getResults().toString();
                    List<WeatherDataModel> list = JSON.parseArray(results, WeatherDataModel.class);
                    // Requires at least one entry in results. Only the first entry's city and
                    // weather_data are used.
                    activity.weatherCity = list.get(0).getCurrentCity();
                    String weatherdata = list.get(0).getWeather_data();
                    activity.weather_list = JSON
                            .parseArray(weatherdata.toString(), WeatherModel.class);
                    // updateWeather is skipped when the parsed list is null or empty.
                    if (activity.weather_list != null
                            && activity.weather_list.size() > 0) {
                        activity.updateWeather();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(int returnCode) {
        activity.showTip("天气加载失败");
    }

    @Override
    public void onFailure(int returnCode) {
        activity.showTip("未检查到网络，请检查网络！");
    }

    @Override
    public void onCancel(int returnCode) {
        activity.showTip("网络不给力！");
    }
}
