/*
 * Holds four nullable coupon counts, each defaulting to zero when left out of the constructor.
 */
package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponStatBean(
    val expireNum: Int? = 0,
    val sum: Int? = 0,
    val unuseNum: Int? = 0,
    val usedNum: Int? = 0,
) : Parcelable
