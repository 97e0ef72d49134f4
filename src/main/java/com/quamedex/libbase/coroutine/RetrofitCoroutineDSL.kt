package com.quamedex.libbase.coroutine

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.base.UIChange
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A failure of a request, as handed to onFail; [code] is the server's code when known, else -1. */
class AppInternalEx(message: String?, cause: Throwable? = null, val code: Int = -1) : Exception(message, cause)

/**
 * One request: [loadingUI] names the loading events to send around it, [safeCoroutine] the work,
 * [onFail] what to do when the work throws. The loading UI is closed either way.
 */
class RetrofitCoroutineDSL {
    private var ui: UIChange? = null
    private var request: (suspend CoroutineScope.() -> Unit)? = null
    private var fail: (suspend CoroutineScope.(AppInternalEx) -> Unit)? = null

    fun loadingUI(ui: UIChange?) {
        this.ui = ui
    }

    fun safeCoroutine(block: suspend CoroutineScope.() -> Unit) {
        request = block
    }

    fun onFail(block: suspend CoroutineScope.(AppInternalEx) -> Unit) {
        fail = block
    }

    /** The failure and its [AppInternalEx.code]. */
    fun onFail(block: suspend CoroutineScope.(AppInternalEx, Int) -> Unit) {
        fail = { block(this, it, it.code) }
    }

    internal suspend fun execute(scope: CoroutineScope) {
        val loading = ui
        loading?.showDialog?.call()
        try {
            request?.invoke(scope)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            fail?.invoke(scope, e as? AppInternalEx ?: AppInternalEx(e.message ?: e.toString(), e))
        } finally {
            loading?.dismissDialog?.call()
        }
    }
}

/** Runs the request built by [block] in the model's scope, on the main thread. */
@JvmName("launchUIOn")
fun QuameDexBaseViewModel.launchUI(block: RetrofitCoroutineDSL.() -> Unit): Job = launchUI(this, block)

fun launchUI(viewModel: QuameDexBaseViewModel, block: RetrofitCoroutineDSL.() -> Unit): Job =
    viewModel.viewModelScope.launch { RetrofitCoroutineDSL().apply(block).execute(this) }

private val backgroundErrors = CoroutineExceptionHandler { _, e -> Log.w("launchBackground", e) }

/** Runs [block] and then the request it built on the IO threads of [this] scope. */
@JvmName("launchBackgroundOn")
fun CoroutineScope.launchBackground(block: suspend RetrofitCoroutineDSL.() -> Unit): Job = launchBackground(this, block)

fun launchBackground(scope: CoroutineScope, block: suspend RetrofitCoroutineDSL.() -> Unit): Job =
    scope.launch(Dispatchers.IO + backgroundErrors) { RetrofitCoroutineDSL().apply { block() }.execute(this) }

/** Launches [block]; a failure goes to [error] instead of the scope, and [regain] runs after either way. */
fun safetyLaunch(
    scope: CoroutineScope,
    dispatcher: CoroutineContext = EmptyCoroutineContext,
    error: suspend CoroutineScope.(Throwable) -> Unit = {},
    regain: suspend CoroutineScope.() -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(dispatcher) {
    try {
        block()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        error(e)
    } finally {
        regain()
    }
}

fun CoroutineScope.safetyLaunch(block: suspend CoroutineScope.() -> Unit): Job = safetyLaunch(this, block = block)
