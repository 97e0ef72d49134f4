/*
 * Pairs one CountryNetChildVo with a list of them, both parcelled via @Parcelize.
 */
package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryNetVo(
    val countryIdOpen: CountryNetChildVo,
    val countryIdsOpen: List<CountryNetChildVo>
) : Parcelable
