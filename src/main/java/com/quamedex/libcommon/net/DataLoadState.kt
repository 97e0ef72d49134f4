package com.quamedex.libcommon.net

/** How a page load ended. */
enum class DataLoadState { SUCCESS, FAIL, NO_MORE, NO_NETWORK }
