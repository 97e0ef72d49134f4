package ke

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** MagicIndicator's navigator types under their short names: a_2 names its parts a, b and c. */
abstract class a_2 : CommonNavigatorAdapter() {
    abstract fun a(): Int

    abstract fun b(context: Context): c_2

    abstract fun c(context: Context, index: Int): d_2

    final override fun getCount(): Int = a()

    final override fun getIndicator(context: Context): IPagerIndicator = b(context)

    final override fun getTitleView(context: Context, index: Int): IPagerTitleView = c(context, index)
}

typealias c_2 = IPagerIndicator
typealias d_2 = IPagerTitleView
