package com.quamedex.libbase.cache

fun getAppCache(): SPCache = appCache

fun getUserCache(): SPCache = userCache
