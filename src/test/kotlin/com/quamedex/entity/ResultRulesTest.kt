package com.quamedex.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The list rules a seat carries: layout by imgType, picture order, the no-result header. */
class ResultRulesTest {
    @Test
    fun picturesLayoutAndHeader() {
        val seat = Result(
            accountSeatId = "s1", imgType = 1,
            coverImgUrls = listOf("c0", "c1"), attributeDataImgUrls = listOf("a0"),
        )
        assertTrue(seat.is6Pic())
        assertEquals(listOf("c0", "c1", "a0", ""), (0..3).map { getMultiPic2(seat, it) })
        assertFalse(is6Pic(Result(imgType = 0)))
        assertTrue(Result(firstData = true).isSearchNoneRecommend())
        assertFalse(seat.copy(firstData = true).isSearchNoneRecommend())
    }
}
