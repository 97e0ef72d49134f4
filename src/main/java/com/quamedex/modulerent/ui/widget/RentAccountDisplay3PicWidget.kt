package com.quamedex.modulerent.ui.widget

import android.content.Context
import android.util.AttributeSet

/** The recommended seat with three of its pictures (see [RentAccountDisplayWidget]). */
class RentAccountDisplay3PicWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RentAccountDisplayWidget(context, attrs, defStyleAttr, 3)
