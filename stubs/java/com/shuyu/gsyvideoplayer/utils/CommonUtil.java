// A stand-in for GSYVideoPlayer's CommonUtil (not on Maven Central): screen size and dp in pixels.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
