package com.dalvabex.mywuxi.channel;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.NewsEduDetail;
import com.dalvabex.mywuxi.activity.NewsEducation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsEducationTest {

    @Test
    public void educationNewsListAndBannerOpenTheDetail() {
        startServer();
        NewsEducation a = start(NewsEducation.class, new Intent().putExtra("title", "教育新闻"));
        ViewPager banner = a.findViewById(R.id.vp_news);
        waitFor(() -> texts(a).contains("成人英语口语班") && banner.getChildCount() == 1);
        assertTrue(texts(a).contains("暑期少儿编程班招生"));
        banner.getChildAt(0).performClick();
        Intent next = nextStarted(a);
        assertEquals(NewsEduDetail.class.getName(), next.getComponent().getClassName());
        assertTrue(texts(start(NewsEduDetail.class, next)).contains("来源：睢宁青少年宫"));
    }
}
