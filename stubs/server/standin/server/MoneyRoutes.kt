// A stand-in for the app's backend: the "make money" wallet (gold coins for watched videos,
// exchanged to cash at the day's rate, withdrawn to the balance). Paths relative to api/v1/; the
// app's MakeMoneyApi interface is missing, so these are the paths the stand-in offers for it.
package standin.server

import standin.server.Store.Companion.page
import standin.server.Store.Companion.round2

const val VIDEO_GOLD = 100
const val VIDEO_MAX_PER_DAY = 10
/** The amounts the wallet offers to withdraw to the balance. */
val WITHDRAW_AMOUNTS = listOf(0.5, 1.0, 5.0, 10.0)

fun moneyRoutes(r: Routes, st: Store) {
    val coinFlows = ArrayList<Triple<User, Map<String, Any?>, Int>>()      // user, item, flowType (1 coins, 2 cash)
    fun day() = st.now() / DAY
    /** Coins per 1.00 of cash: moves with the day. */
    fun rate() = 10_000 + (day() % 5).toInt() * 1_000
    fun flow(u: User, type: Int, amount: Number, title: String) {
        coinFlows += Triple(u, mapOf("flowType" to type, "amount" to amount, "title" to title, "createTime" to st.now()), type)
    }
    fun watched(u: User): Int = if (u.videoDay == day()) u.videoCount else 0
    fun homeConfig(u: User?) = linkedMapOf("changeValue" to VIDEO_GOLD, "exchangeRate" to rate(), "maxNum" to VIDEO_MAX_PER_DAY,
        "lookNum" to (u?.let { watched(it) } ?: 0), "tips" to "Watch a video for $VIDEO_GOLD coins; ${rate()} coins make 1.00.")
    r.on("marketing/activityForWallet/daysChangeValue") { c -> homeConfig(c.user) }
    r.on("marketing/activityForWallet/config") { c ->
        val u = c.me()
        val changed = u.ratioSeenDay != day()
        u.ratioSeenDay = day()
        mapOf("getSuccess" to if (changed) 1 else 0, "changeValue" to rate())
    }
    r.on("marketing/activityForWallet/checkLookVideo") { c ->
        if (watched(c.me()) >= VIDEO_MAX_PER_DAY) throw ApiError(160001, "No more videos today")
        homeConfig(c.user)
    }
    r.on("marketing/activityForWallet/lookVideoGetGold") { c ->
        val u = c.me()
        if (watched(u) >= VIDEO_MAX_PER_DAY) throw ApiError(160001, "No more videos today")
        if (u.videoDay != day()) { u.videoDay = day(); u.videoCount = 0 }
        u.videoCount++
        u.goldCoin += VIDEO_GOLD
        flow(u, 1, VIDEO_GOLD, "Video reward")
        mapOf("userGoldCoin" to u.goldCoin)
    }
    r.on("marketing/activityForWallet/myAmount") { c ->
        val u = c.me()
        mapOf("userGoldCoin" to u.goldCoin, "userWalletValue" to u.walletValue, "changeValue" to rate(),
            "withdrawAmountList" to WITHDRAW_AMOUNTS, "withdrawAmountMax" to WITHDRAW_AMOUNTS.last())
    }
    r.on("marketing/activityForWallet/flow/page") { c ->
        val u = c.me(); val type = c.int("flowType")
        page(coinFlows.filter { it.first == u && (type == null || type == 0 || it.third == type) }.reversed(), c) { it.second }
    }
    r.on("marketing/activityForWallet/coinExchange") { c ->
        val u = c.me()
        val coins = c.int("userGoldCoin") ?: u.goldCoin
        if (coins <= 0 || coins > u.goldCoin) throw ApiError(160002, "Not enough coins")
        val cash = round2(coins.toDouble() / rate())
        if (cash <= 0) throw ApiError(160002, "Not enough coins")
        u.goldCoin -= coins; u.walletValue = round2(u.walletValue + cash)
        flow(u, 1, -coins, "Exchanged"); flow(u, 2, cash, "Exchanged from coins")
        mapOf("userGoldCoin" to u.goldCoin, "userWalletValue" to u.walletValue)
    }
    r.on("marketing/activityForWallet/withdrawToBalance") { c ->
        val u = c.me()
        val v = c.dbl("userWalletValue") ?: 0.0
        if (v <= 0 || v > u.walletValue + 1e-9) throw ApiError(160003, "Not enough in the wallet")
        u.walletValue = round2(u.walletValue - v)
        flow(u, 2, -v, "Withdrawn to balance")
        st.credit(u, v, 5, "Wallet withdrawal", null)
        mapOf("userWalletValue" to u.walletValue, "usableMoney" to u.usableMoney)
    }
}

/** Phone-card recharge: the card pay way, the card submit (checked by the operator later, see Store.tick) and its status through recharge/payInfo. */
fun phoneCardRoutes(r: Routes, st: Store) {
    r.on("financecenter/recharge/phoneCard/payWay") {
        mapOf("code" to CARD_PAY_CODE, "currency" to CARD_CURRENCY, "def_points" to CARD_AMOUNTS.map { mapOf("pay_money" to it) })
    }
    r.on("financecenter/recharge/phoneCard/submit") { c ->
        val u = c.me()
        if (c.str("payCode") != CARD_PAY_CODE) throw ApiError(150004, "This pay channel is not available")
        val operator = c.str("operatorCode")?.takeIf { it in CARD_OPERATORS } ?: throw ApiError(150005, "Please choose an operator")
        val amount = c.dbl("amount")?.toInt()?.takeIf { it in CARD_AMOUNTS } ?: throw ApiError(150001, "Please choose an amount")
        val number = c.str("cardNumber")?.trim()
        val secret = c.str("cardSecret")?.trim()
        if (number.isNullOrEmpty() || secret.isNullOrEmpty()) throw ApiError(150003, "Please enter the card number and secret")
        val rc = Recharge("C" + st.nextId(), u, round2(amount / CARD_RATE), null, CardSubmit(operator, number, secret, amount))
        st.recharges[rc.tradeNo] = rc
        mapOf("tradeNo" to rc.tradeNo, "rechargeStatus" to rc.rechargeStatus, "incomeAmount" to rc.amount)
    }
}
