/*
 * Drives the city channel tab that Channels.tab() opens with a cached channel list and checks the
 * grid's cell count, the weather fields once their reply arrives, which screen each tapped cell
 * starts, the login prompt a guest gets, the grid cell and star views built on their own, and the
 * weather panel's fold toggle. Every test gets a fresh tab from the @Before method, and the
 * positions 0, 1, 6 and 12 depend on the order of that cached list.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.BListActivity;
import com.dalvabex.mywuxi.activity.CityChannel;
import com.dalvabex.mywuxi.activity.Login;
import com.dalvabex.mywuxi.activity.WebViewChannel;
import com.dalvabex.mywuxi.adapter.CityChannelAdapter;
import com.dalvabex.mywuxi.model.CityChannelModel;
import com.dalvabex.mywuxi.views.RatingView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CityChannelTest {
    private CityChannel a;
    private GridView grid;

    /**
     * Runs before each test, so no test sees another's tab; Channels.tab() writes the cached
     * channel list before the activity starts, which is why the grid has cells without a channel
     * request.
     */
    @Before
    public void openTab() {
        a = Channels.tab();
        grid = a.findViewById(R.id.channel_gridview);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gridAndWeatherShowAndOpenChannels() {
        // The weather reply arrives asynchronously, so the test polls until the city label is
        // filled before it reads the other weather fields; reading them at once would race the
        // reply.
        waitFor(() -> text(R.id.weather_detail_city_tv).equals("睢宁"));
        // Thirteen cells are expected, one for each channel in the cached list.
        assertEquals(13, grid.getAdapter().getCount());
        assertEquals("12℃", text(R.id.weather_ss_temp_tv));
        assertEquals("6℃~15℃", text(R.id.weather_detail_temp_tv));
        assertEquals("小雨转阴", text(R.id.weather_tv02));
        // Channels.open returns the Intent that the tap started, so the test can check the target
        // class and the title extra without starting the screen.
        Intent news = Channels.open(a, 0);
        assertEquals(BListActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("睢宁资讯", news.getStringExtra("title"));
        // The web channel's Intent is started for real so that the WebView's last loaded URL can
        // be read from its shadow.
        WebViewChannel web = start(WebViewChannel.class, Channels.open(a, 12));
        assertEquals("http://www.cityportal.example/mycity/bianmin.html",
                shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
        // Here the tap starts no screen, so nextStarted yields null.
        assertNull(Channels.open(a, 6));// 未开通
    }

    @Test
    public void sceneChannelAsksAGuestToLogIn() {
        // No customer is saved in preferences in this test, so tapping the scene channel starts
        // nothing and shows a dialog instead.
        assertNull(Channels.open(a, 1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未登录，请先登录", shadowOf(dialog).getMessage().toString());
        // The negative button leads to Login; the test idles before it reads the next started
        // Intent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent login = nextStarted(a);
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("isother"));
    }

    @Test
    public void channelCellAndStarsShowTheirLatestValues() {
        // The adapter is built on its own with one model, apart from the tab's grid, so the cell
        // shows exactly that title.
        CityChannelAdapter adapter = new CityChannelAdapter(a);
        adapter.setChannels(new ArrayList<>(List.of(new CityChannelModel(R.drawable.city_01, "睢宁公共自行车租赁服务点"))));
        View cell = adapter.getView(0, null, grid);
        assertEquals("睢宁公共自行车租赁服务点", ((TextView) cell.findViewById(R.id.ll_grid_textview)).getText().toString());
        RatingView stars = new RatingView(a, null);
        // Setting level 5 and then 2 checks that a lower level clears stars already lit, so the
        // third star must have no drawable.
        stars.setRatingLevel(5);
        stars.setRatingLevel(2);// 列表行复用时换成较低的评级
        assertNull(((ImageView) stars.findViewById(R.id.rating_img3)).getDrawable());
    }

    @Test
    public void weatherPanelFoldsAndUnfolds() {
        View panel = a.findViewById(R.id.weather_linear);
        a.findViewById(R.id.weather_btn_linear).performClick();
        // The fold is not immediate, so the main looper is advanced 1100 ms before the panel is
        // expected to be GONE; the second click is checked without advancing time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, panel.getVisibility());
        a.findViewById(R.id.weather_btn_linear).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
