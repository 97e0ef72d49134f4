package com.quamedex.modulerent.util

import android.content.Context

/** The rent module's name for starting an installed game: libcommon's GameLauncher.launchGame. */
object GameLauncher {
    fun launch(context: Context, packageName: String?, extra: Map<String, Any?>): Boolean =
        com.quamedex.libcommon.utils.GameLauncher.launchGame(context, packageName, extra)
}
