// A stand-in for WheelView's OnWheelChangedListener (com.github.gzuliyujiang:WheelView, not served)
// under the minified name the app uses: told when a wheel scrolls, settles on an item, changes its
// scroll state or wraps around.
package k8

import com.github.gzuliyujiang.wheelview.widget.WheelView

interface a_2 {
    fun onWheelScrolled(view: WheelView, offset: Int)
    fun onWheelSelected(view: WheelView, position: Int)
    fun onWheelScrollStateChanged(view: WheelView, state: Int)
    fun onWheelLoopFinished(view: WheelView)
}
