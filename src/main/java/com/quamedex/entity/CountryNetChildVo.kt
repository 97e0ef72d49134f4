/*
 * Immutable country record holding an id and two name strings, parcelable.
 */
package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryNetChildVo(
    val countryId: String,
    val name: String,
    val nameZh: String
) : Parcelable
