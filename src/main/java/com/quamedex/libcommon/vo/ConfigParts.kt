package com.quamedex.libcommon.vo

/** A cheating tool the config names (no caller reads its fields yet). */
data class CheatingProgram(val packageName: String? = "", val programName: String? = "")

/** A device check the config asks for (no caller reads its fields yet). */
data class DeviceCheckConfig(val checkType: Int = 0, val checkValue: String? = "")
