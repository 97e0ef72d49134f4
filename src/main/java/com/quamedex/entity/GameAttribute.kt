/*
 * Describes one game attribute and its list of GameAttributeData entries.
 */
package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The string fields accept null and default to empty, but callers must always pass the list and
 * imgType.
 */
@Parcelize
data class GameAttribute(
    val accountAttributeBindId: String? = "",
    val attributeName: String? = "",
    val gameAttributeDataList: List<GameAttributeData>,
    val gameAttributeId: String? = "",
    val imgType: Int,
) : Parcelable
