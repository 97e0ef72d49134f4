// A stand-in for Volcengine's play configuration (see VeGameEngine.java): the values a start needs.
package com.volcengine.cloudgame

import android.view.ViewGroup
import com.volcengine.cloudcore.common.mode.Role
import com.volcengine.cloudphone.apiservice.outinterface.IStreamListener

class GamePlayConfig private constructor(val values: Map<String, Any?>, val streamListener: IStreamListener?) {
    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        private var listener: IStreamListener? = null
        private fun set(key: String, value: Any?) = apply { values[key] = value }
        fun userId(v: String?) = set("userId", v)
        fun ak(v: String?) = set("ak", v)
        fun sk(v: String?) = set("sk", v)
        fun token(v: String?) = set("token", v)
        fun container(v: ViewGroup?) = set("container", v)
        fun roundId(v: String?) = set("roundId", v)
        fun videoStreamProfileId(v: Int) = set("videoStreamProfileId", v)
        fun gameId(v: String?) = set("gameId", v)
        fun enableAcceleratorSensor(v: Boolean) = set("acceleratorSensor", v)
        fun enableGravitySensor(v: Boolean) = set("gravitySensor", v)
        fun enableGyroscopeSensor(v: Boolean) = set("gyroscopeSensor", v)
        fun enableMagneticSensor(v: Boolean) = set("magneticSensor", v)
        fun enableOrientationSensor(v: Boolean) = set("orientationSensor", v)
        fun enableVibrator(v: Boolean) = set("vibrator", v)
        fun enableLocalKeyboard(v: Boolean) = set("localKeyboard", v)
        fun keyBoardEnable(v: Boolean) = set("keyBoard", v)
        fun extra(v: Map<String, String?>?) = set("extra", v)
        fun role(v: Role) = set("role", v)
        fun roomType(v: Int) = set("roomType", v)
        fun debugConfig(v: String?) = set("debugConfig", v)
        fun streamListener(v: IStreamListener?) = apply { listener = v }
        fun build() = GamePlayConfig(values.toMap(), listener)
    }
}
