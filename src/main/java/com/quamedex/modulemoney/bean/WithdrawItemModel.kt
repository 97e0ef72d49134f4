/*
 * Parcelable list item for one withdraw amount and its selection flag.
 */
package com.quamedex.modulemoney.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawItemModel(
    var isSelect : Boolean,
    val itemValue: Float
) : Parcelable
