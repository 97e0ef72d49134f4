package com.quamedex.libcommon.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    private const val DATE_TIME = "dd/MM/yyyy HH:mm"

    /** Splits a remaining time in ms into [days, hours, minutes, seconds, millis]. */
    @JvmStatic
    fun parseCountDownTime(millis: Long): LongArray {
        val ms = millis.coerceAtLeast(0L)
        return longArrayOf(
            ms / 86_400_000L, ms / 3_600_000L % 24, ms / 60_000L % 60, ms / 1000L % 60, ms % 1000L
        )
    }

    @JvmStatic
    fun splitMillis(millis: Long): LongArray = parseCountDownTime(millis)

    /** Seconds as "HH:mm:ss"; hours are not folded into days. */
    @JvmStatic
    fun formatSeconds(seconds: Long): String {
        val s = seconds.coerceAtLeast(0L)
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }

    @JvmStatic
    fun formatTime(seconds: Long): String = formatSeconds(seconds)

    @JvmStatic
    fun formatTime(millis: Long, format: SimpleDateFormat): String = format.format(Date(millis))

    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String =
        formatTime(millis, SimpleDateFormat(pattern, Locale.getDefault()))

    @JvmStatic
    fun formatTime(millis: Long, context: Context): String = formatTime(millis, DATE_TIME)

    @JvmStatic
    fun formatTime(context: Context, millis: Long): String = formatTime(millis, DATE_TIME)

    @JvmStatic
    fun formatDateTime(millis: Long, context: Context): String = formatTime(millis, DATE_TIME)

    @JvmStatic
    fun hourPattern(): String = "HH"

    @JvmStatic
    fun secondPattern(): String = "mm"

    /** The dates from today through [days] days ahead, in [pattern]. */
    @JvmStatic
    fun getDateList(days: Int, pattern: String): List<String> {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val calendar = Calendar.getInstance()
        return (0..days.coerceAtLeast(0)).map {
            format.format(calendar.time).also { calendar.add(Calendar.DAY_OF_MONTH, 1) }
        }
    }

    /**
     * The wheel values up to [time] (inclusive), or from [time] onward when [fromTime]; values
     * and time are compared as numbers, e.g. "09" against "14".
     */
    @JvmStatic
    @JvmOverloads
    fun getTimeRange(time: String, values: Array<String>, fromTime: Boolean = false): List<String> {
        val limit = time.toIntOrNull() ?: return values.toList()
        return values.filter {
            val v = it.toIntOrNull() ?: return@filter false
            if (fromTime) v >= limit else v <= limit
        }
    }

    /** "12:05:09" gives ["12", "05", "09"]. */
    @JvmStatic
    fun splitDigitGroups(text: String): List<String> =
        Regex("\\d+").findAll(text).map { it.value }.toList()

    /** "12:05:09" gives [":", ":"]: the text between the digit groups. */
    @JvmStatic
    fun splitSeparators(text: String): List<String> =
        Regex("\\D+").findAll(text.trim { !it.isDigit() }).map { it.value }.toList()
}
