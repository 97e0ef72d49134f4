package com.quamedex.libcommon.utils

/**
 * ClickGuard keeps the last tap for the whole process, while Robolectric starts each test's clock
 * anew: a test's first tap could land within the interval of an earlier test's and be dropped.
 */
fun forgetLastTap() = ClickGuard::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, 0L)
