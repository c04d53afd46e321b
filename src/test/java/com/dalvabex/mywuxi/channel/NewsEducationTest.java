/*
 * Covers the education news channel, whose list and one-page banner open a detail showing its
 * source line, and JustifyTextViewSimple, which must draw every character of an indented
 * paragraph. The second test collects drawText calls on a Canvas subclass and compares their
 * joined text with the view's whole text.
 */
package com.dalvabex.mywuxi.channel;

import static com.dalvabex.mywuxi.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.NewsEduDetail;
import com.dalvabex.mywuxi.activity.NewsEducation;
import com.dalvabex.mywuxi.views.JustifyTextViewSimple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class NewsEducationTest {

    @Test
    public void educationNewsListAndBannerOpenTheDetail() {
        NewsEducation a = start(NewsEducation.class, Channels.open(Channels.tab(), 4));
        ViewPager banner = a.findViewById(R.id.vp_news);
        // The list and the banner's single page come in separately, so both must be present before
        // the banner is tapped.
        waitFor(() -> texts(a).contains("成人英语口语班") && banner.getChildCount() == 1);
        assertTrue(texts(a).contains("暑期少儿编程班招生"));
        banner.getChildAt(0).performClick();
        Intent next = nextStarted(a);
        assertEquals(NewsEduDetail.class.getName(), next.getComponent().getClassName());
        assertTrue(texts(start(NewsEduDetail.class, next)).contains("来源：睢宁青少年宫"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void justifiedTextDrawsEveryCharacterAfterTheIndent() {
        JustifyTextViewSimple v = new JustifyTextViewSimple(RuntimeEnvironment.getApplication(), null);
        v.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setText(JustifyTextViewSimple.INDENT + "面向八到十二岁少儿开设的暑期编程班今天开始报名，名额有限。");
        // The width is fixed at exactly 200 px, while a height spec of 0 means UNSPECIFIED, so the
        // view picks its own height for the wrapped lines.
        v.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), 0);
        v.layout(0, 0, 200, v.getMeasuredHeight());
        StringBuilder drawn = new StringBuilder();
        // Only the drawText(String, float, float, Paint) overload is captured, so characters drawn
        // through any other overload would be missing and fail the equality.
        v.draw(new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        // Equality means each character, including the indent, was drawn once and in order, with
        // none dropped or repeated.
        assertEquals(v.getText().toString(), drawn.toString());
    }
}
