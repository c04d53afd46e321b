package com.dalvabex.mywuxi.channel;

import static com.dalvabex.mywuxi.AppTestSupport.nextStarted;
import static com.dalvabex.mywuxi.AppTestSupport.start;
import static com.dalvabex.mywuxi.AppTestSupport.startServer;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.CityChannel;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.server.Data;

import org.robolectric.RuntimeEnvironment;

/** The city channel tab as the start leaves it (channel list cached), and a finger on a pull-to-refresh list. */
final class Channels {
    private Channels() {
    }

    /**
     * Stores the first "channels" record as the cached list before the tab starts, so every test
     * sees the same 13 cells at the same positions.
     */
    static CityChannel tab() {
        startServer();
        PrefUtils.putChannelString(RuntimeEnvironment.getApplication(), "channel_data",
                JSON.toJSONString(Data.find("channels").get(0)));
        return start(CityChannel.class, null);
    }

    /** Taps the grid cell at position and returns the screen it asks for. */
    static Intent open(CityChannel tab, int position) {
        GridView grid = tab.findViewById(R.id.channel_gridview);
        // The row id passed is the position itself; the listener gets the same number in both
        // arguments.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return nextStarted(tab);
    }

    /** Pulls down from the list's top (down) or up from its end, then lets go. */
    static void pull(View v, boolean down) {
        // Down starts at y=10 and ends at 10+25*20=510; up starts at 260 and ends at 260-500=-240.
        // Either way the finger travels 500 px.
        float from = down ? 10 : 260, step = down ? 25 : -25;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        // Moves come 10 ms apart and the release 10 ms after the last move, so the list sees one
        // continuous drag rather than separate taps.
        for (int i = 1; i <= 20; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, from + step * i, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, 50, from + step * 20, 0));
    }
}
