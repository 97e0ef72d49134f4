package com.ccj.client.android.analytics;

/** Stand-in for the analytics SDK's AnalyticsLogger (not served): the same logger as {@link e}. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void e(String tag, String message) {
        e.e(tag, message);
    }
}
