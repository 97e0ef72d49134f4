package com.quamedex.libcommon.vo

/**
 * 动态配置
 */
data class ConfigBean(
    val cheatingPrograms: MutableList<CheatingProgram>?,
    val deviceCheckConfigs: MutableList<DeviceCheckConfig>?,
    val deviceCodes: MutableList<String>?,
    val gamePackages: MutableList<GamePackage>?,
    val ipBanStatus: Int,
    val requestTime: Long,
    val appNum: Int,
    val uploadSoWhenAccountLogin: Boolean
)
