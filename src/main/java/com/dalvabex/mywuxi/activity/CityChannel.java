/*
 * Shows a grid of city channels built from JSON cached in preferences, plus a weather panel filled
 * from a remote weather request. onCreate keeps a strict order: the image loader is set up first
 * because the grid adapter takes its options and loader, and the views are bound before initData
 * fills that adapter. updateWeather reads the first four forecast entries from weather_list and
 * derives the text and background images from them. Tapping the weather bar slides the panel and
 * grid, Back twice within two seconds clears preferences and exits, and updateUI re-requests
 * weather and channel types.
 */
package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.ActivityStack;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.CityChannelAdapter2;
import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.WeatherModel;
import com.dalvabex.mywuxi.model.channel.CityChanal;
import com.dalvabex.mywuxi.model.channel.Root;
import com.dalvabex.mywuxi.model.channel.list;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.views.MyGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市频道
 * 
 */
public class CityChannel extends BaseActivity implements View.OnClickListener {
    MyGridView channel_gridview;
    Context mContext;
    RelativeLayout weather_linear;
    private CityChannelAdapter2 cladapter;
    // ImageLoader初始化
    private ImageLoader imageLoader;

    // 图片加载属性设置
    private DisplayImageOptions pic_options;
    /**
     * Starts empty and is replaced wholesale by initData, so the adapter gets an empty list when
     * nothing is cached.
     */
    List<CityChanal> cc_list = new ArrayList<CityChanal>();

    /**
     * Channel type codes kept as strings; per their comments, "3" marks a function channel and "4"
     * a web page channel.
     */
    public static final String CHANNEL_ISFUNC = "3";// 功能
    public static final String CHANNEL_ISWEBVIEW = "4";// 页面

    /**
     * Kept in a field because updateUI calls fetchWeather on it again; it is null until onCreate
     * runs.
     */
    private CityServiceApi remote;

    /**
     * updateWeather reads indexes 0 to 3 with get calls outside any try, so the list must hold at
     * least four entries, or an IndexOutOfBoundsException escapes.
     */
    List<WeatherModel> weather_list;
    String weatherCity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citychannel);
        mContext = this;
        // 图片加载设置
        initImageLoader();
        initView();
        initData();
        // 请求
        remote = new CityServiceApi(weatherListener);
        remote.fetchWeather();
    }

    /**
     * 图片加载配置
     */
    private void initImageLoader() {
        // The loader is the library's process-wide singleton, shared with the adapter created in
        // initView.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this
                .getApplicationContext()));
        imageLoader.init(ImageLoaderConfiguration.createDefault(this
                .getApplicationContext()));
        // One drawable covers loading, empty URI and failure, images are cached in memory and on
        // disc, and EXIF orientation is honoured.
        pic_options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.city_01)
                .showImageForEmptyUri(R.drawable.city_01)
                .showImageOnFail(R.drawable.city_01).cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(true).build();
    }

    /**
     * Channels come only from the string cached under "channel_data"; the grid shows the A201 list
     * of the first element in the parsed root list. Malformed JSON makes fastjson throw, and an
     * empty root list makes get(0) throw.
     */
    public void initData() {
        cc_list = new ArrayList<CityChanal>();
        String response = PrefUtils.getChannelString(this, "channel_data", null);
        if (response != null) {
            Root classify = JSON.parseObject(response, Root.class);
            cc_list = ((list) classify.getList().get(0)).getA201();
        }
        // The adapter already exists, because initView must run before this method.
        cladapter.setItems(cc_list);
        cladapter.notifyDataSetChanged();
        channel_gridview.setAdapter(cladapter);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        channel_gridview = (MyGridView) findViewById(R.id.channel_gridview);
        // Needs pic_options and imageLoader, which is why initImageLoader runs before initView.
        cladapter = new CityChannelAdapter2(this, pic_options, imageLoader);
        channel_gridview.setAdapter(cladapter);
        channel_gridview.setOnItemClickListener(itemClicked);
        weather_detail_temp_tv = (TextView) findViewById(R.id.weather_detail_temp_tv);
        weather_detail_name_tv = (TextView) findViewById(R.id.weather_detail_name_tv);
        weather_ss_temp_tv = (TextView) findViewById(R.id.weather_ss_temp_tv);
        weather_detail_wind_tv = (TextView) findViewById(R.id.weather_detail_wind_tv);
        weather_detail_city_tv = (TextView) findViewById(R.id.weather_detail_city_tv);
        weather_img_iv00 = (ImageView) findViewById(R.id.weather_img_iv00);
        weather_img_iv01 = (ImageView) findViewById(R.id.weather_img_iv01);
        weather_img_iv02 = (ImageView) findViewById(R.id.weather_img_iv02);
        weather_img_iv03 = (ImageView) findViewById(R.id.weather_img_iv03);
        weather_img_iv04 = (ImageView) findViewById(R.id.weather_img_iv04);
        weather_week_tv03 = (TextView) findViewById(R.id.weather_week_tv03);
        weather_week_tv04 = (TextView) findViewById(R.id.weather_week_tv04);
        weather_tv01 = (TextView) findViewById(R.id.weather_tv01);
        weather_tv02 = (TextView) findViewById(R.id.weather_tv02);
        weather_tv03 = (TextView) findViewById(R.id.weather_tv03);
        weather_tv04 = (TextView) findViewById(R.id.weather_tv04);
        weather_downtemp_tv01 = (TextView) findViewById(R.id.weather_downtemp_tv01);
        weather_downtemp_tv02 = (TextView) findViewById(R.id.weather_downtemp_tv02);
        weather_downtemp_tv03 = (TextView) findViewById(R.id.weather_downtemp_tv03);
        weather_downtemp_tv04 = (TextView) findViewById(R.id.weather_downtemp_tv04);
        weather_uptemp_tv01 = (TextView) findViewById(R.id.weather_uptemp_tv01);
        weather_uptemp_tv02 = (TextView) findViewById(R.id.weather_uptemp_tv02);
        weather_uptemp_tv03 = (TextView) findViewById(R.id.weather_uptemp_tv03);
        weather_uptemp_tv04 = (TextView) findViewById(R.id.weather_uptemp_tv04);
        // 显示更多
        weather_btn_linear = (RelativeLayout) findViewById(R.id.weather_btn_linear);
        weather_linear = (RelativeLayout) findViewById(R.id.weather_linear);
        weather_btn_iv = (ImageView) findViewById(R.id.weather_btn_iv);
        weather_linear_iv = (ImageView) findViewById(R.id.weather_linear_iv);
        // Only this bar gets the activity as click listener, matching the single case handled in
        // onClick.
        weather_btn_linear.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    public void bgWeather(String weather) {
        // For a changing forecast written as "A转B", only the starting weather A picks the
        // background, e.g. "小雨转多云" becomes "小雨".
        if (weather != null && weather.contains("转")) {
            String[] temp = weather.split("转");
            weather = temp[0];
        }


        // A null description leaves both images as they were.
        if (weather != null) {
            // Checks run in order and the first match wins, so "雷阵雨" and "雨夹雪" both contain 雨 and
            // take the rain images; the thunder branch is reached only when no earlier keyword
            // matches.
            if (weather.contains("雨")) {
                weather_btn_iv.setImageResource(R.drawable.weather_bg_rain01);
                weather_linear_iv.setImageResource(R.drawable.weather_bg_rain02);
            } else if (weather.contains("雪")) {
                weather_btn_iv.setImageResource(R.drawable.weather_bg_yujiaxue01);
                weather_linear_iv
                        .setImageResource(R.drawable.weather_bg_yujiaxue02);
            } else if (weather.contains("阴")) {
                weather_btn_iv.setImageResource(R.drawable.weather_bg_yin01);
                weather_linear_iv
                        .setImageResource(R.drawable.weather_bg_yin02);
            } else if (weather.contains("沙")) {
                weather_btn_iv.setImageResource(R.drawable.weather_bg_scb01);
                weather_linear_iv
                        .setImageResource(R.drawable.weather_bg_scb02);
            } else if (weather.contains("多云")) {
                weather_btn_iv.setImageResource(R.drawable.weather_bg_duoyu01);
                weather_linear_iv
                        .setImageResource(R.drawable.weather_bg_duoyu02);
            } else if (weather.contains("雷")) {
                weather_btn_iv.setImageResource(R.drawable.weather_bg_leiyu01);
                weather_linear_iv
                        .setImageResource(R.drawable.weather_bg_leiyu02);
            } else {
                weather_btn_iv.setImageResource(R.drawable.weather_bg_qing01);
                weather_linear_iv
                        .setImageResource(R.drawable.weather_bg_qing02);
            }
        }
    }

    public void updateWeather() {
        weather_detail_temp_tv.setText(toDownTemp(weather_list.get(0)
                .getTemperature())
                + "~"
                + toUpTemp(weather_list.get(0).getTemperature()));
        weather_detail_name_tv.setText(weather_list.get(0).getWeather());
        // The current temperature is parsed from the date field of entry 0, not from its
        // temperature field; toTemp yields "?" when there is no full-width colon, so the text
        // becomes "?℃".
        weather_ss_temp_tv.setText(toTemp(weather_list.get(0).getDate())
                + "℃");
        weather_detail_wind_tv.setText(weather_list.get(0).getWind());
        weather_detail_city_tv.setText(weatherCity);
        bgWeather(weather_list.get(0).getWeather());
        // Each icon lookup has its own try, so a failure for one day falls back to weather_qing
        // without skipping the others.
        try {
            weather_img_iv00.setImageResource(AppUtils.weatherIconId(weather_list.get(0).getWeather()));
        } catch (Exception e) {
            e.printStackTrace();
            weather_img_iv00.setImageResource(R.drawable.weather_qing);
        }
        try {
            // Icons 00 and 01 both show entry 0.
            weather_img_iv01.setImageResource(AppUtils.weatherIconId(weather_list.get(0).getWeather()));
        } catch (Exception e) {
            e.printStackTrace();
            weather_img_iv01.setImageResource(R.drawable.weather_qing);
        }

        try {
            weather_img_iv02.setImageResource(AppUtils.weatherIconId(weather_list.get(1).getWeather()));
        } catch (Exception e) {
            e.printStackTrace();
            weather_img_iv02.setImageResource(R.drawable.weather_qing);
        }

        try {
            weather_img_iv03.setImageResource(AppUtils.weatherIconId(weather_list.get(2).getWeather()));
        } catch (Exception e) {
            e.printStackTrace();
            weather_img_iv03.setImageResource(R.drawable.weather_qing);
        }

        try {
            weather_img_iv04.setImageResource(AppUtils.weatherIconId(weather_list.get(3).getWeather()));
        } catch (Exception e) {
            e.printStackTrace();
            weather_img_iv04.setImageResource(R.drawable.weather_qing);
        }
        // Only the third and fourth days take labels from the data.
        weather_week_tv03.setText(weather_list.get(2).getDate());
        weather_week_tv04.setText(weather_list.get(3).getDate());
        weather_tv01.setText(weather_list.get(0).getWeather());
        weather_tv02.setText(weather_list.get(1).getWeather());
        weather_tv03.setText(weather_list.get(2).getWeather());
        weather_tv04.setText(weather_list.get(3).getWeather());

        weather_downtemp_tv01.setText(toDownTemp(weather_list.get(0).getTemperature()));
        weather_downtemp_tv02.setText(toDownTemp(weather_list.get(1).getTemperature()));
        weather_downtemp_tv03.setText(toDownTemp(weather_list.get(2).getTemperature()));
        weather_downtemp_tv04.setText(toDownTemp(weather_list.get(3).getTemperature()));
        weather_uptemp_tv01.setText(toUpTemp(weather_list.get(0).getTemperature()));
        weather_uptemp_tv02.setText(toUpTemp(weather_list.get(1).getTemperature()));
        weather_uptemp_tv03.setText(toUpTemp(weather_list.get(2).getTemperature()));
        weather_uptemp_tv04.setText(toUpTemp(weather_list.get(3).getTemperature()));

    }


    /**
     * Returns the text after the first full-width colon, up to the first ℃: "实况：26℃" yields "26".
     * Null or no colon gives "?".
     */
    public String toTemp(String temp) {
        String result = "?";
        if (temp == null) {
            result = "?";
        } else {
            if (!temp.contains("：")) {
                result = "?";
            } else {
                String[] s = temp.split("：");
                String[] s1 = s[1].split("℃");
                result = s1[0];
            }
        }
        return result;
    }

    /**
     * Splits on " ~ " with its spaces, so "30℃~22℃" yields "?"; the second part is returned
     * unchanged, keeping any ℃ it already has.
     */
    public String toDownTemp(String temp) {
        String result = "?";
        if (temp == null) {
            result = "?";
        } else {
            if (!temp.contains(" ~ ")) {
                result = "?";
            } else {
                String[] s = temp.split(" ~ ");
                result = s[1];
            }
        }
        return result;
    }

    /**
     * Returns the first part with ℃ appended: "30 ~ 22℃" yields "30℃"; null or no " ~ " gives "?".
     */
    public String toUpTemp(String temp) {
        String result = "?";
        if (temp == null) {
            result = "?";
        } else {
            if (!temp.contains(" ~ ")) {
                result = "?";
            } else {
                String[] s = temp.split(" ~ ");
                result = s[0].toString() + "℃";
            }
        }
        return result;
    }


    /**
     * 接口数据回调
     */
    ResponseListener weatherListener = new CityChannelWeatherListener(this);


    // 选中
    AdapterView.OnItemClickListener itemClicked = new CityChannelItemClickListener(this);

    /**
     * 暂无权限弹窗
     */
    final void showDeliverDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(R.string.noLOGIN);
        // The positive button slot carries the cancel label and the negative slot the "去登录" label,
        // so the listeners follow the slots, not the wording.
        builder.setPositiveButton("取消", new CityChannelCancelListener(this));
        builder.setNegativeButton("去登录", new CityChannelLoginDialogListener(this));
        builder.create();
        builder.show();
    }

    private ImageView weather_btn_iv;
    private RelativeLayout weather_btn_linear;
    private ImageView weather_linear_iv;
    private TextView weather_detail_temp_tv;
    private TextView weather_detail_name_tv;
    private TextView weather_ss_temp_tv;
    private TextView weather_detail_wind_tv;
    private TextView weather_detail_city_tv;
    private ImageView weather_img_iv00;
    private ImageView weather_img_iv01;
    private ImageView weather_img_iv02;
    private ImageView weather_img_iv03;
    private ImageView weather_img_iv04;
    private TextView weather_week_tv03;
    private TextView weather_week_tv04;
    private TextView weather_tv01;
    private TextView weather_tv02;
    private TextView weather_tv03;
    private TextView weather_tv04;
    private TextView weather_downtemp_tv01;
    private TextView weather_downtemp_tv02;
    private TextView weather_downtemp_tv03;
    private TextView weather_downtemp_tv04;
    private TextView weather_uptemp_tv01;
    private TextView weather_uptemp_tv02;
    private TextView weather_uptemp_tv03;
    private TextView weather_uptemp_tv04;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weather_btn_linear:
                // The panel's visibility picks the direction: visible means slide out, otherwise
                // slide in.
                if (weather_linear.getVisibility() == View.VISIBLE) {
                    Animation scrollOut = AnimationUtils.loadAnimation(mContext,
                            R.anim.filter_left_out);
                    // This branch never changes weather_linear's visibility itself, so it stays
                    // VISIBLE here after the slide-out starts.
                    scrollOut.setAnimationListener(new FilterOutAnimationListener(this));
                    weather_linear.startAnimation(scrollOut);

                    // Moves the grid from its place up by half its own height over 1000 ms;
                    // without setFillAfter it returns to its laid-out spot when the animation
                    // ends.
                    TranslateAnimation animation = new TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, -0.5f
                    );
                    animation.setDuration(1000);// 设置动画持续时间
                    animation.setAnimationListener(new FilterInAnimationListener(this));
                    channel_gridview.startAnimation(animation);
                } else {
                    Animation scrollIn = AnimationUtils.loadAnimation(mContext,
                            R.anim.filter_right_in);
                    weather_linear.startAnimation(scrollIn);
                    // Made visible right away so the slide-in animation can be seen.
                    weather_linear.setVisibility(View.VISIBLE);
                    // Brings the grid from half its height above back to its origin, and
                    // setFillAfter keeps that end position.
                    TranslateAnimation animation = new TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, -0.5f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                    );
                    animation.setDuration(1000);// 设置动画持续时间
                    animation.setFillAfter(true);
                    channel_gridview.startAnimation(animation);
                }
                break;


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here; other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 0, so the first Back press always shows the tip, since the current time is far
     * past 2000 ms.
     */
    private long exitTime = 0;

    public void ExitApp() {
        // Example: a press at t sets exitTime; a second press at t+1500 is within 2000 ms and
        // exits, while one at t+2500 shows the tip again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showTip("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // Preferences are cleared before the activity stack is torn down.
            clearData();
            ActivityStack.getInstance().exitApp();
        }
    }

    /**
     * 注销清除用户数据
     */
    public void clearData() {
        // The application context's default SharedPreferences are handed to PrefUtils, which does
        // the clearing.
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(this.getApplicationContext());
        PrefUtils
                .clearPreferences(this.getApplicationContext(), sp);
    }

    @Override
    public void updateUI() {
        // Relies on remote set in onCreate, so calling this earlier throws a NullPointerException;
        // the channel request uses a fresh API object with its own listener.
        remote.fetchWeather();
        new CityServiceApi(new CityChannelDataListener(this)).loadChannelTypes();
    }
}
