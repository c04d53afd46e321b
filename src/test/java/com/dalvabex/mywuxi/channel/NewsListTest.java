package com.dalvabex.mywuxi.channel;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.BListActivity;
import com.dalvabex.mywuxi.activity.SnInfoDetail;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    @Test
    public void newsListOpensTheNewestNewsDetail() {
        startServer();
        BListActivity a = start(BListActivity.class, new Intent().putExtra("title", "睢宁资讯"));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.b_listview)).getRefreshableView();
        waitFor(() -> texts(a).contains("八一路改造完工"));
        assertEquals(2 + 2, list.getAdapter().getCount());// 两条新闻与上下两个刷新头
        list.performItemClick(null, 1, 1);
        Intent next = nextStarted(a);
        assertEquals(SnInfoDetail.class.getName(), next.getComponent().getClassName());
        assertTrue(texts(start(SnInfoDetail.class, next)).containsAll(java.util.Arrays.asList(
                "八一路改造完工", "双向四车道通车", "来源：睢宁日报", "八一路改造工程完工通车。")));
    }
}
