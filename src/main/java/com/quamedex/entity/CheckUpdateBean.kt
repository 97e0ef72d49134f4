/*
 * Holds an app version update record, with optional ad channel settings, that Android can pass
 * between components as a Parcelable.
 */
package com.quamedex.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the constructor properties, so each
 * property type must be one the plugin can write.
 */
@Parcelize
data class CheckUpdateBean(
    val downloadUrl: String,    // 下载链接
    val memo: String,           // 备注
    val tipsStatus: Int,        // 是否提示更新版本
    val updateTime: String,    // 更新时间
    val updateUserName: String, // 更新用户名
    val version: String,        // 版本号
    val versionCode: Int,      // 版本号
    val versionId: Long,        // 版本ID
    val versionStatus: Int,    // 版本状态
    val versionType: Int,      // 版本类型
    val ozq: Int,
    val ado: Int?,
    val adChannels: ArrayList<AdChannelSimpleResponseParam>? // 广告渠道列表
) : Parcelable
