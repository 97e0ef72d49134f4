/*
 * Holds a default editor-action callback that always returns false, leaving the event unconsumed.
 */
package com.quamedex.libcommon.extension

import android.view.KeyEvent
import android.widget.TextView

/**
 * 默认的编辑器动作回调, 不消费事件
 */
internal object EditorActionListener1 : (TextView?, Int, KeyEvent?) -> Boolean {
    override fun invoke(view: TextView?, actionId: Int, event: KeyEvent?): Boolean = false
}
