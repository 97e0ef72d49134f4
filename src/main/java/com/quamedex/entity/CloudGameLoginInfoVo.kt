/*
 * Serializable cloud game login result holding a login type, a country id and two nullable login
 * records, one per response type.
 */
package com.quamedex.entity

import java.io.Serializable

data class CloudGameLoginInfoVo(
    val loginType: Int,
    val countryId: Int,
    val haimaLoginInfoResponseParam: HaiMaLoginInfoVO?,
    val byteCloudLoginInfoResponseParam: VeGameLoginInfoVo?
):Serializable
