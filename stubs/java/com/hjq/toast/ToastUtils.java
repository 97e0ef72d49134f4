/*
 * Stand-in for ToastUtils (com.hjq.toast, Toast 8.x), which Maven Central does not serve: shows
 * a plain Android toast, in the layout set with setView when there is one (its TextView with id
 * android:id/message takes the text).
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static int layoutId;
    private static int gravity = -1, xOffset, yOffset;

    private ToastUtils() {}

    public static void init(Application app) {
        application = app;
    }

    public static void setView(int layout) {
        layoutId = layout;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(int resId) {
        if (application != null) show(application.getText(resId));
    }

    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        if (layoutId != 0) {
            View view = LayoutInflater.from(application).inflate(layoutId, null);
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) message.setText(text);
            toast.setView(view);
        }
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
