package com.quamedex.libcommon.constant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties. Every field has a default,
 * so DeviceInfoVO() is valid, with empty strings, false and cpuBits 64.
 */
@Parcelize
data class DeviceInfoVO(
    var imei: String = "",
    var simSerialNumber: String = "",
    var androidId: String = "",
    var firebaseId: String = "",
    var gsfId: String = "",
    var uuid: String = "",
    var macAddress: String = "",
    var subscriberId: String = "",
    var aaid: String = "",
    var oaid: String = "",
    var deviceInstanceId: String = "",
    var paramApiAdFrom: String = "",
    var paramApiLang: String = "",
    var isEmulator: Boolean = false,
    var isDeviceRooted: Boolean = false,
    var countryId: String = "",
    var cpuBits: Int = 64
) : Parcelable {

    /**
     * This replaces the generated data-class toString. A newly added property will not appear in
     * the output unless it is also added here.
     */
    override fun toString(): String {
        return "DeviceInfoVO(imei='$imei', simSerialNumber='$simSerialNumber', androidId='$androidId', " +
                "firebaseId='$firebaseId', gsfId='$gsfId', uuid='$uuid', macAddress='$macAddress', " +
                "subscriberId='$subscriberId', aaid='$aaid', oaid='$oaid', deviceInstanceId='$deviceInstanceId', " +
                "paramApiAdFrom='$paramApiAdFrom', paramApiLang='$paramApiLang', isEmulator=$isEmulator, " +
                "isDeviceRooted=$isDeviceRooted, countryId='$countryId', cpuBits=$cpuBits)"
    }
}
