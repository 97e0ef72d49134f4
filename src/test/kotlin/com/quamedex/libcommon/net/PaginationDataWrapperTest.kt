package com.quamedex.libcommon.net

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PaginationDataWrapperTest {
    @Test
    fun marksTheFirstPageAndTheLast() {
        val first = PaginationDataWrapper(pageIndex = 1, dataList = listOf("a"), cleanOldData = true, dataLoadState = DataLoadState.SUCCESS)
        assertTrue(first.isFirstPage && first.isFirstPage())
        assertEquals(listOf("a"), first.data)

        val last = PaginationDataWrapper<List<String>>(isFirstPage = false, dataLoadState = DataLoadState.NO_MORE, pageNum = 3)
        assertFalse(last.isFirstPage())
        assertEquals(DataLoadState.NO_MORE, last.loadState)
        assertEquals(3, last.pageNum)
    }
}
