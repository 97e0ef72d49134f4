/*
 * LinearLayoutManager whose vertical scrolling stays off until scrollEnabled is set to true.
 */
package com.quamedex.modulerent.ui.homepage

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    var scrollEnabled: Boolean = false
    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
