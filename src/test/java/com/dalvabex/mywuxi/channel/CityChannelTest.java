package com.dalvabex.mywuxi.channel;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.BListActivity;
import com.dalvabex.mywuxi.activity.CityChannel;
import com.dalvabex.mywuxi.activity.Login;
import com.dalvabex.mywuxi.activity.WebViewChannel;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.server.Data;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CityChannelTest {
    private CityChannel a;
    private GridView grid;

    @Before
    public void openTab() {
        startServer();
        // 启动页缓存的频道数据
        PrefUtils.putChannelString(RuntimeEnvironment.getApplication(), "channel_data",
                JSON.toJSONString(Data.find("channels").get(0)));
        a = start(CityChannel.class, null);
        grid = a.findViewById(R.id.channel_gridview);
    }

    private void click(int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gridAndWeatherShowAndOpenChannels() {
        waitFor(() -> text(R.id.weather_detail_city_tv).equals("睢宁"));
        assertEquals(13, grid.getAdapter().getCount());
        assertEquals("12℃", text(R.id.weather_ss_temp_tv));
        assertEquals("6℃~15℃", text(R.id.weather_detail_temp_tv));
        assertEquals("小雨转阴", text(R.id.weather_tv02));
        click(0);
        Intent news = nextStarted(a);
        assertEquals(BListActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("睢宁资讯", news.getStringExtra("title"));
        click(12);
        WebViewChannel web = start(WebViewChannel.class, nextStarted(a));
        assertEquals("http://www.cityportal.example/mycity/bianmin.html",
                shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
        click(6);// 未开通
        assertNull(nextStarted(a));
    }

    @Test
    public void sceneChannelAsksAGuestToLogIn() {
        click(1);
        assertNull(nextStarted(a));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未登录，请先登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent login = nextStarted(a);
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("isother"));
    }

    @Test
    public void weatherPanelFoldsAndUnfolds() {
        View panel = a.findViewById(R.id.weather_linear);
        a.findViewById(R.id.weather_btn_linear).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, panel.getVisibility());
        a.findViewById(R.id.weather_btn_linear).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
