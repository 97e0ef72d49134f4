/*
 * Gson maps the JSON key "val" onto value; select defaults to false.
 */
package com.quamedex.modulerent.vo

import com.google.gson.annotations.SerializedName

data class ShfsBean(
    @SerializedName(value = "val")
    val value:String?,
    val name:String?,
    var select: Boolean = false)
