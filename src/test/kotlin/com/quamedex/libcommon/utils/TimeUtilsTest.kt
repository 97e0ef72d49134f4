package com.quamedex.libcommon.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilsTest {
    @Test
    fun parseCountDownTimeSplitsDaysHoursMinutesSecondsAndMillis() {
        val ms = ((2L * 24 + 3) * 3600 + 4 * 60 + 5) * 1000 + 678
        assertArrayEquals(longArrayOf(2, 3, 4, 5, 678), TimeUtils.parseCountDownTime(ms))
        assertArrayEquals(longArrayOf(0, 0, 0, 0, 0), TimeUtils.parseCountDownTime(-5))
    }

    @Test
    fun formatSecondsKeepsHoursPastOneDay() {
        assertEquals("25:01:09", TimeUtils.formatSeconds(25 * 3600 + 69L))
    }

    @Test
    fun digitGroupsAndSeparatorsSplitAClock() {
        assertEquals(listOf("12", "05", "09"), TimeUtils.splitDigitGroups("12:05:09"))
        assertEquals(listOf(":", ":"), TimeUtils.splitSeparators("12:05:09"))
    }

    @Test
    fun timeRangeKeepsValuesUpToOrFromTheTime() {
        val hours = arrayOf("08", "12", "14", "20")
        assertEquals(listOf("08", "12", "14"), TimeUtils.getTimeRange("14", hours))
        assertEquals(listOf("14", "20"), TimeUtils.getTimeRange("14", hours, true))
    }
}
