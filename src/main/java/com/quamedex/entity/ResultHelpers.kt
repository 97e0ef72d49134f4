@file:JvmName("ResultHelpers")

package com.quamedex.entity

/** Call forms `is6Pic(r)` and `getMultiPic2(r, i)` of the Result extensions. */
fun is6Pic(result: Result): Boolean = result.is6Pic()

fun getMultiPic2(result: Result, index: Int): String? = result.getMultiPic2(index)
