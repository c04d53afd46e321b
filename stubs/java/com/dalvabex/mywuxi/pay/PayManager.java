// Stand-in for the billing service's PayManager: every payment answers unpaid (onPayFailure) on the
// main looper; only a test's own setPaidForTest(true) makes it answer paid.
package com.dalvabex.mywuxi.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvabex.mywuxi.pay.callback.PayCallbackListener;

public class PayManager {
    public interface PayCallback {
        void onPaySuccess();

        void onPayFailure();
    }

    private static boolean paidForTest;
    private final PayCallback callback;

    public PayManager(Context context, PayCallback callback) {
        this.callback = callback;
    }

    /** The same outcome for callers that listen with a message. */
    public PayManager(Context context, final PayCallbackListener listener) {
        this(context, new PayCallback() {
            public void onPaySuccess() {
                listener.payCallbackTrue("支付成功");
            }

            public void onPayFailure() {
                listener.payCallbackFail("支付失败");
            }
        });
    }

    /** Test-only. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void pay(String orderNo, String amount, String subject, String body, String notifyUrl) {
        final boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (paid) callback.onPaySuccess();
                else callback.onPayFailure();
            }
        });
    }
}
