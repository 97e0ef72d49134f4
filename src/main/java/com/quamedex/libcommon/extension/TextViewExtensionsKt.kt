/*
 * Puts a drawable at the left of a TextView, sized width by height dp, or clears all compound
 * drawables for a null id.
 */
package com.quamedex.libcommon.extension

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quamedex.libbase.extension.dp2px

/**
 * 设置文字左侧图标: 资源ID不为空时设置对应图标,
 * 为空时则移除
 */
fun TextView.setLeftDrawable(
    resId: Int?,
    width: Float,
    height: Float
) {
    // 1. 处理资源ID非空的情况
    resId?.let { id ->
        // 获取Drawable资源
        val drawable = ContextCompat.getDrawable(context, id)?.apply {
            // setCompoundDrawables uses these bounds as given, so the dp sizes become pixels here.
            setBounds(
                0, 0,
                context.dp2px(width),
                context.dp2px(height)
            )
        }
        // 设置到左侧位置
        setCompoundDrawables(drawable, null, null, null)
    }

    // 2. 处理资源ID为空的情况
    resId ?: run {
        setCompoundDrawables(null, null, null, null)
    }
}
