/*
 * Shows short or long toasts by routing both public methods through one private helper that
 * ignores a null Context.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 弹出提示文字。
 */
public class ToastUtils {

    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG, as passed by the two public methods.
     */
    private static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        // The application context keeps a finishing Activity out of the toast.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
