package com.quamedex.libcommon.tracking

import androidx.recyclerview.widget.RecyclerView

/** How many screens of a list the user has scrolled through (at least 1 once started). */
class RVItemBrowseUtil(private val recyclerView: RecyclerView) {
    private var scrolled = 0
    private var farthest = 0

    fun start() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                scrolled += dy
                farthest = maxOf(farthest, scrolled)
            }
        })
    }

    fun getBrowseScreens(): Int = 1 + if (recyclerView.height > 0) farthest / recyclerView.height else 0
}
