/*
 * Parcelable holder for device identifiers, device flags and the request ad-source and language
 * values, with every field mutable and defaulting to empty, false or 64. Only constructor
 * properties are written to the parcel; the derived getters and alias functions read those fields,
 * and userId reads the user cache on each access instead of being stored.
 */
package com.quamedex.libcommon.constant

import android.os.Parcelable
import com.quamedex.libbase.cache.getUserCache
import kotlinx.parcelize.Parcelize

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
    @get:JvmName("countryIdValue") @set:JvmName("countryIdValue") var countryId: String = "",
    var cpuBits: Int = 64
) : Parcelable {

    // Other names callers use: addFrom is the ad source (paramApiAdFrom), language the language
    // id (paramApiLang), the device code and id this install's id; setAppToken / setAppSecret
    // store the chosen country's addFrom / languageId.
    val headSource get() = paramApiAdFrom
    val language get() = paramApiLang
    val languageId get() = paramApiLang
    /**
     * Getter renamed for the same reason: getDeviceCode() below already takes the default name.
     */
    val deviceCode: String @JvmName("deviceCodeValue") get() = deviceInstanceId
    /**
     * Has no backing field, so it is not parcelled and reflects whatever user_id the cache holds
     * at the moment of reading.
     */
    val userId: String get() = getUserCache().string("user_id")
    fun addFromHead() = paramApiAdFrom
    fun getAddFrom() = paramApiAdFrom
    fun deviceCode() = deviceInstanceId
    fun getDeviceCode() = deviceInstanceId
    fun getDeviceId() = deviceInstanceId
    fun uid() = userId
    fun countryId() = countryId
    fun getCountryId() = countryId
    fun setCountryId(id: String) { countryId = id }
    fun setAppToken(addFrom: String) { paramApiAdFrom = addFrom }
    fun setAppSecret(languageId: String) { paramApiLang = languageId }

    /**
     * Lists the constructor properties only, so printing an instance never reads the user cache.
     */
    override fun toString(): String {
        return "DeviceInfoVO(imei='$imei', simSerialNumber='$simSerialNumber', androidId='$androidId', " +
                "firebaseId='$firebaseId', gsfId='$gsfId', uuid='$uuid', macAddress='$macAddress', " +
                "subscriberId='$subscriberId', aaid='$aaid', oaid='$oaid', deviceInstanceId='$deviceInstanceId', " +
                "paramApiAdFrom='$paramApiAdFrom', paramApiLang='$paramApiLang', isEmulator=$isEmulator, " +
                "isDeviceRooted=$isDeviceRooted, countryId='$countryId', cpuBits=$cpuBits)"
    }
}
