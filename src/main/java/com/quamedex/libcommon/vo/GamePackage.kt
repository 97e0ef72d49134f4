/*
 * Links a game id to its package name and signature.
 */
package com.quamedex.libcommon.vo

data class GamePackage(
    val gameId: String,
    val gamePackage: String,
    val gamePackageSignature: String
)
