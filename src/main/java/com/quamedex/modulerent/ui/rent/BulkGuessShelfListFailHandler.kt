/*
 * Turns a failed shelf-list load into a FAIL wrapper with no data, posted to shelfListData after
 * the view model is asked to roll back its shelf page.
 */
package com.quamedex.modulerent.ui.rent

import com.quamedex.libbase.coroutine.AppInternalEx
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import kotlinx.coroutines.CoroutineScope

/** [RentDetailVM.bulkGuessShelfList] onFail：回滚续接页码并投递 FAIL。 */
class BulkGuessShelfListFailHandler(
    private val showSkeleton: Boolean,
    private val viewModel: RentDetailVM,
    private val loadMore: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope, ex: AppInternalEx) {
        // This runs before getShelfPage() so that the posted page number is read after the
        // rollback.
        viewModel.rollbackShelfPage(!loadMore)
        viewModel.shelfListData.postValue(
            PaginationDataWrapper(
                null,
                !loadMore,
                DataLoadState.FAIL,
                viewModel.getShelfPage(),
            ),
        )
    }
}
