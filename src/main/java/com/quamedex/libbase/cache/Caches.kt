package com.quamedex.libbase.cache

/** App-wide values (country, ads, flags). */
val appCache: SPCache get() = SPCache.app

/** Values of the signed-in user (token, id, balance). */
val userCache: SPCache get() = SPCache.user
