package loadmore

/** The load-more footer contract: BRVAH's BaseLoadMoreView under the name the code imports. */
typealias AbstractLoadMoreView = com.chad.library.adapter.base.loadmore.BaseLoadMoreView
