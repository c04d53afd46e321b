package com.dalvabex.mywuxi.channel;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger pulling a pull-to-refresh list down from its top (down) or up from its end, then letting go. */
final class Pull {
    private Pull() {
    }

    static void pull(View v, boolean down) {
        float from = down ? 10 : 260, step = down ? 25 : -25;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        for (int i = 1; i <= 20; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, from + step * i, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, 50, from + step * 20, 0));
    }
}
