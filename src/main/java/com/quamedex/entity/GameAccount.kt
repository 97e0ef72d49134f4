/*
 * Ties a game's id and name to a list of seat id strings.
 */
package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameAccount(
    val accountSeatIds: List<String>,
    val gameId: String,
    val gameName: String,
) :
    Parcelable
