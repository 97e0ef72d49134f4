package com.quamedex.libcommon.net

/**
 * One loaded page for a paged list: its [data], whether it starts the list ([isFirstPage]: the
 * observer replaces rather than appends) and how the load ended ([loadState]; NO_MORE marks the
 * end of the list). [isOwn]: a first page that replaces the list (true) or is added to what
 * is shown (false).
 */
class PaginationDataWrapper<T>(
    val data: T? = null,
    @get:JvmName("firstPage") val isFirstPage: Boolean = false,
    dataLoadState: DataLoadState = DataLoadState.SUCCESS,
    val pageNum: Int = 1,
    val isOwn: Boolean = true,
) {
    val loadState: DataLoadState = dataLoadState

    /** The form by page index: [cleanOldData] (the first page clears the old items) is the first-page mark. */
    constructor(pageIndex: Int, dataList: T? = null, cleanOldData: Boolean, dataLoadState: DataLoadState) :
        this(dataList, cleanOldData, dataLoadState, pageIndex)

    fun isFirstPage(): Boolean = isFirstPage
}
