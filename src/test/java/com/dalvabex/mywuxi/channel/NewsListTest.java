/*
 * Checks the news list opened from channel position 0: tapping the newest item opens its detail,
 * and a failed pull-up load followed by a good one still appends the second page. The second test
 * adds ten older news rows to the server's data, makes the list route reply with a failure and
 * then registers the normal routes again, and removes the rows in finally.
 */
package com.dalvabex.mywuxi.channel;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.BListActivity;
import com.dalvabex.mywuxi.activity.SnInfoDetail;
import com.dalvabex.mywuxi.server.ChannelRoutes;
import com.dalvabex.mywuxi.server.Data;
import com.dalvabex.mywuxi.server.Reply;
import com.dalvabex.mywuxi.server.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    @Test
    public void newsListOpensTheNewestNewsDetail() {
        BListActivity a = start(BListActivity.class, Channels.open(Channels.tab(), 0));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.b_listview)).getRefreshableView();
        waitFor(() -> texts(a).contains("八一路改造完工"));
        assertEquals(2 + 2, list.getAdapter().getCount());// 两条新闻与上下两个刷新头
        // Position 1 is the first news row, which is the newest item.
        list.performItemClick(null, 1, 1);
        Intent next = nextStarted(a);
        assertEquals(SnInfoDetail.class.getName(), next.getComponent().getClassName());
        assertTrue(texts(start(SnInfoDetail.class, next)).containsAll(java.util.Arrays.asList(
                "八一路改造完工", "双向四车道通车", "来源：睢宁日报", "八一路改造工程完工通车。")));
    }

    @Test
    public void failedPullUpDoesNotSkipAPage() {
        // Adds ids 900 to 909 of type 1, so twelve news exist in all, more than one page.
        for (int i = 0; i < 10; i++)
            Data.add("news", "snzxnewsid", Map.of("snzxnewsid", "90" + i, "snzxnewstype", "1", "snzxnewstitle", "旧闻" + i, "snzxnewsdate", "2015-05-1" + i));
        try {
            BListActivity a = start(BListActivity.class, Channels.open(Channels.tab(), 0));
            PullToRefreshListView ptr = a.findViewById(R.id.b_listview);
            ListView list = ptr.getRefreshableView();
            // Twelve news exist but only ten show with the two extra entries, so the first page
            // holds ten rows.
            waitFor(() -> list.getAdapter().getCount() == 10 + 2);
            // The list is scrolled to its last row and given 100 ms to settle so that the pull up
            // starts from the end.
            list.setSelection(10);// 滚到最后一条
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // From here getInfoList on the news path replies with a failure, so the next pull up
            // fails.
            StubServer.start().on("/mycity/news.do", "getInfoList", r -> Reply.fail("系统繁忙"));
            Channels.pull(ptr, false);
            assertTrue(ptr.isRefreshing());
            // A failed load must still end the refreshing state, or the wait would never end.
            waitFor(() -> !ptr.isRefreshing());
            // Registering ChannelRoutes again brings back the normal replies for the retry.
            new ChannelRoutes().register(StubServer.start());// 后台恢复
            Channels.pull(ptr, false);
            waitFor(() -> !ptr.isRefreshing());
            // Fourteen entries mean the two rows of the second page were appended; had the failed
            // attempt used up page two, the count would stay at twelve.
            assertEquals(12 + 2, list.getAdapter().getCount());// 第二页的两条没有被跳过
        } finally {
            // The rows are removed even when an assertion fails, so other tests see only the
            // original news.
            for (int i = 0; i < 10; i++) Data.delete("news", "snzxnewsid", "90" + i);
        }
    }
}
