package s7

import com.quamedex.libcommon.utils.PriceFormatUtils
import java.math.BigDecimal

/** The money module's amount text: grouped, without trailing zeros. */
object MoneyFormatter {
    fun formatAmount(value: Float): String = PriceFormatUtils.formatPrice(BigDecimal(value.toString()), true)
}
