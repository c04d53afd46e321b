package com.dalvabex.mywuxi.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.MapLineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapLineActivityTest {

    @Test
    public void gasStationsShowAsMarkersAndATapShowsTheStationName() {
        Intent i = new Intent().putExtra("title", "城市公交地图");
        MapLineActivity a = Robolectric.buildActivity(MapLineActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup map = a.findViewById(R.id.bmapView);
        assertEquals(6, map.getChildCount());
        map.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView info = (TextView) map.getChildAt(map.getChildCount() - 1);
        assertEquals(map.getChildAt(2).getContentDescription(), info.getText().toString());
    }
}
