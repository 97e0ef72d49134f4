package com.google.firebase.crashlytics;

import logging.LogFactory;

/**
 * Stand-in for Firebase Crashlytics (not on Maven Central): a recorded exception goes to the app's
 * log instead of the crash service.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        LogFactory.INSTANCE.tag("Crashlytics").e(throwable, "recorded exception");
    }
}
