package p5

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModuleConfig

/** BRVAH's LoadMoreModuleConfig under its short name: b sets the footer every adapter uses. */
object g_2 {
    @JvmStatic
    fun b(view: BaseLoadMoreView) {
        LoadMoreModuleConfig.defLoadMoreView = view
    }
}
