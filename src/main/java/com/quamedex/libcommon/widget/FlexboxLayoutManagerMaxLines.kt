package com.quamedex.libcommon.widget

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxLayoutManagerMaxLines(context: Context) : FlexboxLayoutManager(context) {
    private var maxLine = -1

    /**
     * see #getFlexLines()
     **/
    override fun getFlexLinesInternal(): List<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val size = flexLines.size
        // A maxLine of zero or less means no limit. Nothing is cut when the lines already fit.
        if (maxLine <= 0 || maxLine >= size) {
            return flexLines
        }
        flexLines.subList(maxLine, size).clear()
        return flexLines
    }

    /* set the max line to display */
    override fun setMaxLine(maxLine: Int) {
        this.maxLine = maxLine
    }

    // Lines are cut in getFlexLinesInternal, so the base class is told there is no limit
    override fun getMaxLine(): Int {
        return -1
    }
}
