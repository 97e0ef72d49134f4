package com.quamedex.libbase.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap

open class QuameDexBaseViewModel : ViewModel() {

    /** Loading events; the screen the model is bound to shows a loading dialog for them. */
    val defUI = UIChange()

    internal val owners = WeakHashMap<LifecycleOwner, Boolean>()

    /**
     * Runs [block] in the model's scope. A failure goes to [error]; the loading dialog, when
     * [isShowDialog], is shown before and closed after either way, then [complete] runs.
     */
    /** [launchGo] with only the block, as a trailing lambda: errors dropped, loading shown. */
    fun launchGo(block: suspend CoroutineScope.() -> Unit): Job = launchGo(block, {}, {}, true)

    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit = {},
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = viewModelScope.launch {
        if (isShowDialog) defUI.showDialog.call()
        try {
            coroutineScope { block() }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            error(e)
        } finally {
            if (isShowDialog) defUI.dismissDialog.call()
        }
        complete()
    }
}
