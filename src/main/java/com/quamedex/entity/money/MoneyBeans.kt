package com.quamedex.entity.money

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/** Whether the make-money entry is on (activityForWallet/lookInfo). */
data class MakeMoneyHomeSwitchConfigVO(val status: Int = 0)

/** Watch-video task: reward per video, videos watched today and the daily limit. */
data class MakeMoneyHomeConfigVo(
    val changeValue: Int = 0,
    val lookNum: Int = 0,
    val maxNum: Int = 0,
)

/** Amount in the given unit with "Rp" before it, e.g. Rp1.000. */
fun BigDecimal.format(unit: String = "Rp"): String = unit + formatNoAddRp()

/** Amount without currency, grouped by "." as in Indonesian rupiah. */
fun BigDecimal.formatNoAddRp(): String =
    "%,d".format(Locale.US, setScale(0, RoundingMode.DOWN).toLong()).replace(',', '.')
