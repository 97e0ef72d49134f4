package dialog

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.PriorityQueue

/**
 * A dialog waiting its turn: a DialogFragment or a Dialog, shown on [activity]. The higher
 * [priority] goes first; with a duration set, the dialog is dismissed after that many milliseconds.
 */
class DialogTask(val activity: Activity, val dialog: Any, val priority: Int) {
    private var duration = 0L
    private val order = counter++

    fun setDuration(millis: Long) { duration = millis }

    internal fun show(onGone: () -> Unit) {
        val close: () -> Unit
        when (dialog) {
            is DialogFragment -> {
                dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) onGone()
                })
                dialog.show((activity as FragmentActivity).supportFragmentManager, "DialogQueue$order")
                close = { if (dialog.isAdded) dialog.dismissAllowingStateLoss() }
            }
            is Dialog -> {
                dialog.show()
                dialog.window!!.decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) = onGone()
                })
                close = { dialog.dismiss() }
            }
            else -> throw IllegalArgumentException("not a dialog: $dialog")
        }
        if (duration > 0) Handler(Looper.getMainLooper()).postDelayed({ if (!activity.isFinishing) close() }, duration)
    }

    internal companion object {
        var counter = 0
        val byPriority = compareByDescending<DialogTask> { it.priority }.thenBy { it.order }
    }
}

/** Shows queued dialogs one at a time, the next when the one showing is gone. Main thread only. */
class DialogQueue private constructor() {
    private val waiting = PriorityQueue(11, DialogTask.byPriority)
    private var showing: DialogTask? = null

    /** From any thread: the dialogs are shown on the main thread. */
    fun add(task: DialogTask) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { add(task) }
            return
        }
        waiting.add(task)
        showNext()
    }

    fun enqueue(task: DialogTask) = add(task)

    private fun showNext() {
        if (showing != null) return
        val task = waiting.poll() ?: return
        if (task.activity.isFinishing || task.activity.isDestroyed) return showNext()
        showing = task
        task.show {
            if (showing === task) {
                showing = null
                showNext()
            }
        }
    }

    companion object {
        private val instance = DialogQueue()
        @JvmStatic fun getInstance() = instance
    }
}
