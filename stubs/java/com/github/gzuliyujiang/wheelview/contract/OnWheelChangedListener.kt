// A stand-in for WheelView's OnWheelChangedListener (com.github.gzuliyujiang:WheelView, not served):
// told when a wheel scrolls, settles on an item, changes its scroll state or wraps around.
package com.github.gzuliyujiang.wheelview.contract

import com.github.gzuliyujiang.wheelview.widget.WheelView

interface OnWheelChangedListener {
    fun onWheelScrolled(view: WheelView, offset: Int)
    fun onWheelSelected(view: WheelView, position: Int)
    fun onWheelScrollStateChanged(view: WheelView, state: Int)
    fun onWheelLoopFinished(view: WheelView)
}
