package recycler

import com.chad.library.adapter.base.module.LoadMoreModule

/** BRVAH's load-more support: an adapter that implements it has a loadMoreModule. */
typealias AdapterModule = LoadMoreModule
typealias AdapterModule2 = LoadMoreModule
