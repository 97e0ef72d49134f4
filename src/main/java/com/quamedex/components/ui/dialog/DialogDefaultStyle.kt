package com.quamedex.components.ui.dialog

/** The app's default notice: the same dialog and builder as [DialogBasicStyle]. */
object DialogDefaultStyle {
    @JvmStatic
    fun generate(block: DialogBasicStyle.Builder.() -> Unit): DialogBasicStyle = DialogBasicStyle.generate(block)
}
