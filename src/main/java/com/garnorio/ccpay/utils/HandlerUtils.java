/*
 * Thin static wrapper that posts a Runnable to a Handler after a delay.
 */
package com.garnorio.ccpay.utils;

import android.os.Handler;

public class HandlerUtils {

    public static void postDelayed(Handler handler, Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
