package com.quamedex.libbase.base

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: each observer gets only the events sent after it subscribed,
 * each once, so a screen that subscribes again does not replay an old event.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private var version = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = version
        super.observe(owner, Observer<T> {
            if (version > seen) {
                seen = version
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /** Sends the event, from any thread. */
    fun call() {
        if (Looper.myLooper() == Looper.getMainLooper()) value = null else postValue(null)
    }
}

/**
 * The loading events of a view model. The show names are one event and the dismiss names
 * another, so an observer of any name sees what is sent under any other.
 */
class UIChange {
    val showDialog = SingleLiveEvent<Void>()
    val dismissDialog = SingleLiveEvent<Void>()
    val startLoading get() = showDialog
    val beginUIEvent get() = showDialog
    val finishLoading get() = dismissDialog
    val dismissDialogEvent get() = dismissDialog
    fun showLoadingEvent() = showDialog
    fun dismissLoadingEvent() = dismissDialog
}
