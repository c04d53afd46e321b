// Stand-in for the billing service's PayCallbackListener (result with a message).
package com.dalvabex.mywuxi.pay.callback;

public interface PayCallbackListener {
    void payCallbackTrue(String message);

    void payCallbackFail(String message);
}
