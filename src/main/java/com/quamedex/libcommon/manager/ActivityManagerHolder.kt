package com.quamedex.libcommon.manager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The app's event bus over LiveEventBus: values posted under a key reach the observers of that
 * key while their owner is active. post / postEvent / publish / put / setAnyData are one call,
 * observe / observeEvent another.
 */
object ActivityManagerHolder {

    @JvmStatic
    fun post(key: String, value: Any) = LiveEventBus.get<Any>(key).post(value)

    @JvmStatic
    fun postEvent(key: String, value: Any) = post(key, value)

    @JvmStatic
    fun publish(key: String, value: Any) = post(key, value)

    @JvmStatic
    fun put(key: String, value: Any) = post(key, value)

    @JvmStatic
    fun setAnyData(key: String, value: Any) = post(key, value)

    @JvmStatic
    fun <T> observe(key: String, type: Class<T>, owner: LifecycleOwner, observer: Observer<T>) =
        LiveEventBus.get(key, type).observe(owner, observer)

    @JvmStatic
    fun <T> observeEvent(key: String, type: Class<T>, owner: LifecycleOwner, observer: Observer<T>) =
        observe(key, type, owner, observer)
}
