/*
 * Parcelable holder for one selectable country-and-language entry, with a drawable resource id for
 * its icon. Its isSelect flag is mutable and counts toward the generated equals and hashCode.
 */
package com.quamedex.entity

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ChoiceCountryVO(
    val name: String,
    val countryId: String,
    val addFrom: String,
    val languageId: String,
    val language: String,
    val languageCountryId: String,
    var isSelect: Boolean = false,
    @DrawableRes val countryIcon: Int
):Parcelable{

    /**
     * Prints only name, ids, language and selection, leaving out addFrom, languageId and
     * countryIcon.
     */
    override fun toString(): String {
        return "ChoiceCountryVO(name='$name', countryId='$countryId', language='$language', languageCountryId='$languageCountryId', isSelect=$isSelect)"
    }
}
