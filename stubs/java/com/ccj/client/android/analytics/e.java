package com.ccj.client.android.analytics;

import logging.LogFactory;

/**
 * Stand-in for the analytics SDK's logger class `e` (com.ccj.client.android.analytics, not
 * served): its log calls go to the app's logger.
 */
public final class e {
    private e() {
    }

    /** Logs a line of the SDK's own (module start-up) log. */
    public static void e(String tag, String message) {
        LogFactory.INSTANCE.tag(tag).print(message);
    }

    /** Logs a debug line. */
    public static void c(String tag, String message) {
        LogFactory.INSTANCE.tag(tag).d(message);
    }
}
