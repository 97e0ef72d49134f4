package com.quamedex.libcommon.utils

import android.content.Context
import java.util.Locale

object LanguageHelper {
    /** Makes language_country the default locale and the locale of [context]'s resources. */
    @JvmStatic
    fun applyLanguage(language: String, country: String, context: Context) {
        val locale = Locale(language, country)
        Locale.setDefault(locale)
        listOf(context.resources, context.applicationContext.resources).distinct().forEach {
            val config = it.configuration
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            it.updateConfiguration(config, it.displayMetrics)
        }
    }
}
