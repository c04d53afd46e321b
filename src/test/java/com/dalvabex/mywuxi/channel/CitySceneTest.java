/*
 * Checks the scenic-spot screens for a signed-in customer: marking a spot as wanted and then
 * pulling the list down so that both list and banner reload, and the path from a spot's detail
 * through its comment list to writing a comment that then appears in that list. The @Before method
 * starts the server and saves customer 7, and what the screens send is confirmed by reading the
 * server's tables with Data.find.
 */
package com.dalvabex.mywuxi.channel;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.CitySceneActivity;
import com.dalvabex.mywuxi.activity.CitySceneDetail;
import com.dalvabex.mywuxi.activity.CitySceneEvaluationList;
import com.dalvabex.mywuxi.activity.CitySceneEvalution;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.server.Data;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CitySceneTest {

    /**
     * Runs before each test; the customer id 7 is what the scene_wants lookup matches, and the
     * nickname is what the comment list is expected to show.
     */
    @Before
    public void login() {
        startServer();
        PrefUtils.putString2(RuntimeEnvironment.getApplication(), "customer",
                "{\"customerId\":7,\"customerUsername\":\"lisi\",\"customerNickname\":\"李四\"}");
    }

    /**
     * Searches only the list's current child views, not the adapter, so a row that is not laid out
     * is not found; a null return means no visible row has that title.
     */
    private static View row(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title_tv);
            if (t != null && title.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void wantToGoIsKeptAndPullDownRefreshKeepsListAndBanner() {
        // With a customer saved, tapping position 1 starts the scene screen rather than showing
        // the login dialog.
        CitySceneActivity a = start(CitySceneActivity.class, Channels.open(Channels.tab(), 1));
        PullToRefreshListView ptr = a.findViewById(R.id.city_scene_listview);
        ViewPager banner = a.findViewById(R.id.vp_city_scene);
        // The list and the banner are filled by separate replies, so the test waits for both.
        waitFor(() -> texts(a).contains("下邳古城") && banner.getAdapter() != null);
        row(ptr.getRefreshableView(), "白塘河湿地公园").findViewById(R.id.wantToGo_iv).performClick();
        // Polls the server's scene_wants table until it holds a row for user 7 and scene 2.
        waitFor(() -> !Data.find("scene_wants", "userId", "7", "sceneryId", "2").isEmpty());// 后台记下了想去
        // The current banner adapter and row item are kept by identity, so the wait after the pull
        // can tell when each reply has replaced them.
        Object shownBanner = banner.getAdapter(), shownRow = ptr.getRefreshableView().getItemAtPosition(1);
        // A pull from the top must put the list into refreshing at once.
        Channels.pull(ptr, true);
        assertTrue(ptr.isRefreshing());
        // 列表与轮播两个应答都到了（想去的应答也会结束刷新状态）
        waitFor(() -> !ptr.isRefreshing() && banner.getAdapter() != shownBanner
                && ptr.getRefreshableView().getItemAtPosition(1) != shownRow);
        // The four entries are the two scene rows plus the two extra entries the pull-to-refresh
        // list adds.
        assertEquals(2 + 2, ptr.getRefreshableView().getAdapter().getCount());
        assertEquals(1, banner.getAdapter().getCount());
        // After the reload the wanted spot's icon stays disabled while the other spot's stays
        // enabled, so the want survives a refresh.
        assertFalse(row(ptr.getRefreshableView(), "白塘河湿地公园").findViewById(R.id.wantToGo_iv).isEnabled());
        assertTrue(row(ptr.getRefreshableView(), "下邳古城").findViewById(R.id.wantToGo_iv).isEnabled());
    }

    @Test
    public void newEvaluationShowsInTheSceneComments() {
        // The scene screen is started directly with only a title extra, without going through the
        // tab.
        CitySceneActivity a = start(CitySceneActivity.class, new Intent().putExtra("title", "同城活动"));
        waitFor(() -> texts(a).contains("白塘河湿地公园"));
        ((ListView) ((PullToRefreshListView) a.findViewById(R.id.city_scene_listview)).getRefreshableView())
                .performItemClick(null, 1, 1);
        // The tap on position 1 starts the detail, which is then started from that Intent.
        CitySceneDetail detail = start(CitySceneDetail.class, nextStarted(a));
        detail.findViewById(R.id.ll_dianping).performClick();
        // The comment list is built with an ActivityController instead of start() so that the test
        // can later pause and resume it.
        ActivityController<CitySceneEvaluationList> c = Robolectric.buildActivity(
                CitySceneEvaluationList.class, nextStarted(detail)).setup();
        CitySceneEvaluationList list = c.get();
        waitFor(() -> texts(list).contains("空气很好，适合散步"));
        list.findViewById(R.id.com_btn_linear).performClick();
        CitySceneEvalution write = start(CitySceneEvalution.class, nextStarted(list));
        write.findViewById(R.id.submit_btn).performClick();// 空评论被后台拒绝，不算成功
        // Waits for whichever comes first, finishing or the toast, and then asserts that the
        // screen did not finish.
        waitFor(() -> write.isFinishing() || "请填写评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(write.isFinishing());
        ((EditText) write.findViewById(R.id.info_et)).setText("湿地很美");
        // The counter shows the four characters typed against the limit of 1000.
        assertTrue(texts(write).contains("4/1000"));
        ((RatingBar) write.findViewById(R.id.scene_ratingbar)).setRating(4);
        write.findViewById(R.id.submit_btn).performClick();
        waitFor(write::isFinishing);
        // Pausing and resuming the list is what the test expects to bring in the new comment.
        c.pause().resume();
        waitFor(() -> texts(list).contains("湿地很美"));
        assertTrue(texts(list).contains("李四"));
    }
}
