package com.garronia.box

import android.content.Context
import com.quamedex.libbase.cache.appCache

/**
 * The game package of a game id, as the server named it ([remember] keeps it), and which kind of
 * game that package is (PUBG, Free Fire with its data under Android/data).
 */
object GamePackageResolver {
    private val pubgPackages = setOf("com.tencent.ig", "com.pubg.imobile", "com.vng.pubgmobile", "com.pubg.krmobile")
    private val androidDataPackages = setOf("com.dts.freefireth", "com.dts.freefiremax")

    fun remember(gameId: String?, packageName: String?) {
        if (!gameId.isNullOrEmpty() && !packageName.isNullOrEmpty()) appCache.put("game_package_$gameId", packageName)
    }

    fun packageNameOf(context: Context, gameId: String?): String? =
        gameId?.let { appCache.string("game_package_$it") }?.takeIf { it.isNotEmpty() }

    fun getGamePackageName(context: Context, gameId: String?): String? = packageNameOf(context, gameId)

    private fun packageOf(gameId: String?) = gameId?.let { appCache.string("game_package_$it") }

    fun isPubgGame(gameId: String?) = packageOf(gameId) in pubgPackages

    fun isAndroidDataGame(gameId: String?) = packageOf(gameId) in androidDataPackages

    fun isLargeResourceGame(gameId: String?) = isPubgGame(gameId) || isAndroidDataGame(gameId)
}
