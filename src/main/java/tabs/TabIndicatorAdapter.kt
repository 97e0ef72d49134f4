/*
 * Feeds a MagicIndicator navigator and keeps it tied to a ViewPager2. The navigator gets one
 * scaling title view per string in tabs, plus a drawable indicator. getCount sizes the navigator
 * from the list, getTitleView builds each title by its index, and getIndicator builds the
 * indicator. Tapping a title makes the matching page current.
 */
package tabs

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.quamedex.libbase.extension.dpToPx
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getDrawableCompat
import com.quamedex.libbase.extension.spToPx
import com.quamedex.libcommon.R
import com.quamedex.libcommon.widget.indicator.CommonPagerIndicator
import com.quamedex.libcommon.widget.indicator.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TabIndicatorAdapter(private val tabs: List<String>, private val pager: ViewPager2) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return CommonPagerIndicator(context).apply {
            // The drawable is drawn at 23dp by 5dp and offset 5dp on Y; it accelerates at the
            // start and decelerates with factor 1.6 at the end.
            drawableHeight = dpToPx(context, 5f)
            drawableWidth = dpToPx(context, 23f)
            indicatorDrawable = getDrawableCompat(context, R.drawable.home_game_select)
            mode = 2
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.6f)
            yOffset = dpToPx(context, 5f).toFloat()
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(
            context,
            spToPx(context, 18f),
            spToPx(context, 14f),
            getColorCompat(context, R.color.color_es_countdown_bg),
            getColorCompat(context, R.color.color_gray_999999)
        ).apply {
            // The initial text size is 14sp, the same as the second size passed to the
            // constructor.
            setTextSize(spToPx(context, 14f))
            text = tabs[index]
            gravity = Gravity.CENTER

            // Each listener captures its own index, so a tap selects the page that matches that
            // title.
            setOnClickListener { v -> selectPage(index, v) }
        }
    }

    private fun selectPage(index: Int, v: View) {
        // Only index is used; setting currentItem moves the pager to that page.
        pager.currentItem = index
    }
}
