// Stand-in for Baidu location SDK's LocationClient: a location device reporting the fix that the
// system properties baidu.location.lat / .lng / .addr give, on the main looper after start();
// repeated every scanSpan ms (>= 1000) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        public void run() {
            // No positioning is done here, unlike the SDK: the fix comes from system properties
            // with fixed defaults, and it has an address only when needAddress is set.
            BDLocation l = new BDLocation(Double.parseDouble(System.getProperty("baidu.location.lat", "33.918895")),
                    Double.parseDouble(System.getProperty("baidu.location.lng", "117.947568")),
                    option.needAddress ? System.getProperty("baidu.location.addr", "江苏省徐州市睢宁县八一西路") : null);
            for (BDLocationListener x : new ArrayList<BDLocationListener>(listeners)) x.onReceiveLocation(l);
            if (started && option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    /**
     * The context is ignored in this stub.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(fix);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(fix);
    }
}
