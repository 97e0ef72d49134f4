// A stand-in for the app's backend: its in-memory data, seeded here, and the rules the endpoints share.
package standin.server

import java.util.concurrent.atomic.AtomicLong
import kotlin.math.ceil

const val IMG = "https://file.example/"
const val HOUR = 3_600_000L
const val DAY = 24 * HOUR
/** The phone-card pay way: its channel code, currency, card amounts and operators (their codes); cards per 1.00 of balance. */
const val CARD_PAY_CODE = "PHONE_CARD"
const val CARD_CURRENCY = "VND"
val CARD_AMOUNTS = listOf(10_000, 20_000, 50_000, 100_000, 200_000, 500_000)
val CARD_OPERATORS = listOf("Viettel", "Mobifone", "Vinaphone", "VNMB")
const val CARD_RATE = 25_000.0
/** The operator checks a submitted card this long after it arrives. */
const val CARD_CHECK_MS = 1000L

class Country(val countryId: String, val name: String, val nameZh: String)
class AttrData(val gameAttributeDataId: String, val attributeDataName: String, val imgUrl: String)
class Attr(val gameAttributeId: String, val attributeName: String, val imgType: Int, val data: List<AttrData>)
class Game(val gameId: String, val gameName: String, val categoryType: Int, val loginType: Int, val zone: String,
           val gamePackage: String, val attrs: List<Attr>) {
    val logoUrl get() = "${IMG}game/$gameId/logo.png"
}

class Seat(val accountSeatId: String, val game: Game, val accountTitle: String, val accountMemo: String,
           val rentMoney: Double, val originalPrice: Double, val depositMoney: Double, val tradeType: Int,
           val rentTimeMin: Int, val rentTimeMax: Int, val dataIds: List<String>, val createTime: Long,
           val account: String, val password: String) {
    var accountSeatStatus = 0          // 0 for rent, 1 renting, 2 complaining, -1 removed
    var rentedUntil = 0L
    var rentNum = 0
    var gameStatus = 0
    /** How the renter logs in: the game's way, or played as a cloud game (3, 31 Haima, 32 Volcengine). */
    var loginType = game.loginType
    val images get() = (1..6).map { "${IMG}seat/$accountSeatId/$it.jpg" }
}

class User(val userId: String, var nickName: String, var phone: String = "") {
    val tokens = mutableSetOf<String>()
    var avatar = "${IMG}avatar/$userId.png"
    var usableMoney = 0.0
    var freezeMoney = 0.0
    var vipUntil = 0L
    var cancelStatus = 0
    var contact: Map<String, Any?> = emptyMap()
    val collections = LinkedHashMap<String, Long>()
    val footprints = LinkedHashMap<String, Long>()
    val blockedUsers = mutableSetOf<String>()
    var banUntil = 0L
    var goldCoin = 0
    var walletValue = 0.0
    var videoDay = -1L
    var videoCount = 0
    var ratioSeenDay = -1L
}

class Order(val orderId: String, val user: User, val seat: Seat, val hours: Int, val rentMoney: Double,
            val couponMoney: Double, val depositMoney: Double, val couponUserReceiveId: String?, val createTime: Long) {
    val beginTime = createTime
    val endTime = createTime + hours * HOUR
    val paidMoney get() = Store.round2(rentMoney * hours - couponMoney)
    var orderStatus = 0                // 0 running, 1 complaint, 2 complete, 3 cancelled
    var submitStatus = 0               // 1 once commented
    var complainLimitStatus = 0
}

class CouponTpl(val couponId: String, val discountMoney: Double, val conditionMoney: Double, val validDays: Int,
                val gameIds: List<String>, val receivePosition: Int, val auto: Boolean)
class CouponRcv(val couponUserReceiveId: String, val tpl: CouponTpl, val user: User, val validBeginTime: Long, val receivePosition: Int) {
    val validEndTime = validBeginTime + tpl.validDays * DAY
    var used = false
    val status get() = if (used) 2 else if (System.currentTimeMillis() > validEndTime) 3 else 1
}

class Comment(val id: String, val seat: Seat, val orderId: String, val user: User, val score: Float, val content: String, val submitTime: Long) {
    val reports = mutableSetOf<String>()
}
class Flow(val fundFlowId: String, val user: User, val fundType: Int, val fundTypeName: String, val changeMoney: Double,
           val afterMoney: Double, val orderId: String?, val createTime: Long)
class Recharge(val tradeNo: String, val user: User, val amount: Double, val sku: String?, val card: CardSubmit? = null) {
    var rechargeStatus = 0            // 0 pending, 1 paid, 2 refused (a phone card the operator did not accept)
    val createTime = System.currentTimeMillis()
}
/** A phone card an operator sold: [amount] in the card pay way's currency; it can be used once. */
class PhoneCard(val operator: String, val number: String, val secret: String, val amount: Int) { var usedBy: String? = null }
/** A card as the user typed it, for the operator to check. */
class CardSubmit(val operator: String, val number: String, val secret: String, val amount: Int)
class Banner(val advertisementId: String, val position: String, val title: String, val anchorUrl: String, val anchorType: Int)
/** A popup the app shows on [pageLocation] (its config), [remainSeconds] after the page opens. */
class Popup(val popupId: String, val pageLocation: String, val popUpBusiness: Int, val type: Int, val pageTitle: String,
            val pageJumpUrl: String, val remainSeconds: Long)
class VipPlan(val configId: Long, val days: Int, val price: Double)

/** All the backend's data; the server locks it for each request. */
class Store {
    private val ids = AtomicLong(50_000)
    fun nextId(): String = ids.incrementAndGet().toString()
    fun now() = System.currentTimeMillis()

    val countries = listOf(
        Country("251", "Vietnam", "越南"), Country("111", "Indonesia", "印度尼西亚"), Country("227", "Thailand", "泰国"),
        Country("167", "Malaysia", "马来西亚"), Country("201", "Philippines", "菲律宾"), Country("113", "India", "印度"))
    val games = ArrayList<Game>()
    val seats = LinkedHashMap<String, Seat>()
    val users = LinkedHashMap<String, User>()
    val logins = HashMap<String, User>()            // provider:credential or phone:number → user
    val smsCodes = HashMap<String, String>()
    val orders = ArrayList<Order>()
    val couponTpls = ArrayList<CouponTpl>()
    val coupons = ArrayList<CouponRcv>()
    val comments = ArrayList<Comment>()
    val flows = ArrayList<Flow>()
    val recharges = LinkedHashMap<String, Recharge>()
    val banners = ArrayList<Banner>()
    val popups = ArrayList<Popup>()
    val searchCounts = LinkedHashMap<Pair<String, String>, Int>()   // (gameId or "", word) → searches
    val vipPlans = listOf(VipPlan(1, 7, 9.9), VipPlan(2, 30, 29.9), VipPlan(3, 90, 79.9))
    val reports = ArrayList<Map<String, Any?>>()
    val uploadTokens = HashSet<String>()            // issued by system/qiniu/token
    val files = HashMap<String, ByteArray>()        // the file store: key → content
    var latestVersionCode = 413
    var latestVersionName = "2.4.0"
    var moneyTabOn = false          // marketing/activityForWallet/lookInfo: the "make money" tab
    /** financecenter/recharge/pay-method: 0 lets the app choose by its device checks, 9006 Google Play, others the card page. */
    var payViaCode = 0
    val phoneCards = ArrayList<PhoneCard>()

    init { seed() }

    private fun seed() {
        fun attrs(gid: String, heroes: List<String>, skins: List<String>) = listOf(
            Attr("${gid}1", "Heroes", 1, heroes.mapIndexed { i, n -> AttrData("${gid}1${i + 1}", n, "${IMG}attr/${gid}1${i + 1}.png") }),
            Attr("${gid}2", "Skins", 2, skins.mapIndexed { i, n -> AttrData("${gid}2${i + 1}", n, "${IMG}attr/${gid}2${i + 1}.png") }))
        games += Game("101", "Mobile Legends", 1, 1, "Facebook", "com.mobile.legends",
            attrs("101", listOf("Layla", "Gusion", "Fanny", "Chou"), listOf("Legend Skin", "Epic Skin", "Starlight")))
        games += Game("102", "PUBG Mobile", 1, 2, "Google", "com.tencent.ig",
            attrs("102", listOf("Conqueror", "Ace", "Crown"), listOf("Mummy Set", "Glacier M416", "Pharaoh X-Suit")))
        games += Game("103", "Free Fire", 1, 1, "Facebook", "com.dts.freefireth",
            attrs("103", listOf("Alok", "Chrono", "Kelly"), listOf("Cobra Bundle", "Elite Pass", "Evo Gun")))
        games += Game("201", "League of Legends", 2, 4, "Riot", "com.riotgames.league",
            attrs("201", listOf("Ahri", "Yasuo", "Lux", "Jinx"), listOf("Prestige", "Ultimate", "Legendary")))
        games += Game("202", "Valorant", 2, 4, "Riot", "com.riotgames.valorant",
            attrs("202", listOf("Jett", "Reyna", "Sage"), listOf("Reaver Vandal", "Prime Phantom", "Elderflame")))
        val t0 = now() - 30 * DAY
        var n = 0
        for (g in games) for (i in 1..8) {
            n++
            val heroes = g.attrs[0].data; val skins = g.attrs[1].data
            val picked = listOf(heroes[i % heroes.size], heroes[(i + 1) % heroes.size], skins[i % skins.size])
            val money = 1.0 + (n * 7 % 23) * 0.5
            val id = (10_000 + n).toString()
            seats[id] = Seat(id, g, "${g.gameName} ${picked[0].attributeDataName} + ${picked[2].attributeDataName} #$i",
                "Rank ${listOf("Gold", "Platinum", "Diamond", "Master")[i % 4]}, ${10 + i * 3} heroes, ${5 + i} skins",
                money, money * 1.25, if (i == 8) 20.0 else 0.0, if (i == 8) 1 else 0, 1, 24,
                picked.map { it.gameAttributeDataId }, t0 + n * HOUR * 13, "player${id}@mail.example", "pw-$id-${i * 37}")
                .also { it.rentNum = n * 5 % 17; if (g.gameId == "103" && i in 5..7) it.loginType = listOf(3, 31, 32)[i - 5] }
        }
        couponTpls += CouponTpl("901", 1.0, 5.0, 7, emptyList(), 0, true)
        couponTpls += CouponTpl("902", 3.0, 20.0, 7, emptyList(), 0, false)
        couponTpls += CouponTpl("903", 5.0, 30.0, 14, listOf("101"), 0, false)
        couponTpls += CouponTpl("904", 2.0, 0.0, 3, emptyList(), 2, false)   // kept for a user leaving the order page
        banners += Banner("701", "home", "New season accounts", "appscheme://en.portal.example/rent/game_list?gameId=101&gameName=Mobile%20Legends", 1)
        banners += Banner("702", "home", "PC games for rent", "appscheme://en.portal.example/rent/game_list?gameId=201&gameName=League%20of%20Legends", 1)
        banners += Banner("703", "home", "How renting works", "https://help.example/rent", 0)
        banners += Banner("704", "top", "Weekend discount", "https://help.example/weekend-discount", 0)
        banners += Banner("705", "ball", "Coupons", "appscheme://en.portal.example/user/coupon_package_path", 1)
        popups += Popup("801", "homePage", 1, 0, "Mobile Legends week", """{"type":3,"id":"101","name":"Mobile Legends"}""", 2)
        listOf("Layla" to 6, "Skin" to 9, "Conqueror" to 4, "Yasuo" to 3, "Alok" to 2).forEach { (w, c) -> searchCounts["" to w] = c }
        CARD_OPERATORS.forEachIndexed { o, op ->
            CARD_AMOUNTS.take(3).forEachIndexed { i, amount ->
                phoneCards += PhoneCard(op, "%d%011d".format(o + 1, 73_000_000L * (i + 1) + amount), "%d%012d".format(9 - o, 4_700_000_001L * (i + 3) + amount), amount)
            }
        }
        val u = newUser("Demo player", 100.0)
        u.tokens += SEED_TOKEN
        logins["seed"] = u
        val reviewer = newUser("Reviewer", 0.0)
        seats.values.take(6).forEachIndexed { i, s ->
            val o = Order(nextId(), reviewer, s, 2, s.rentMoney, 0.0, 0.0, null, now() - (10 - i) * DAY)
            o.orderStatus = 2; o.submitStatus = 1
            orders += o
            comments += Comment(nextId(), s, o.orderId, reviewer, (5 - i % 2).toFloat(), listOf("Great account, logged in at once", "Good skins, fair price")[i % 2], o.createTime + 3 * HOUR)
        }
    }

    fun newUser(nick: String? = null, welcome: Double = 100.0): User {
        val id = nextId()
        val u = User(id, nick ?: "Player$id")
        users[id] = u
        if (welcome > 0) credit(u, welcome, 3, "Welcome bonus", null)
        couponTpls.filter { it.auto && it.receivePosition == 0 }.forEach { receive(u, it, 0) }
        return u
    }

    fun issueToken(u: User): String = ("t" + nextId() + java.util.UUID.randomUUID().toString().replace("-", "")).also { u.tokens += it }
    fun userByToken(t: String): User? = users.values.firstOrNull { t in it.tokens }

    fun credit(u: User, amount: Double, type: Int, name: String, orderId: String?) {
        u.usableMoney = round2(u.usableMoney + amount)
        flows += Flow(nextId(), u, type, name, round2(amount), u.usableMoney, orderId, now())
    }

    /**
     * Takes [amount] from the balance, or answers 130014 with what is missing and the pay channel
     * to recharge through ([payViaCode], Google Play when unset).
     */
    fun debit(u: User, amount: Double, type: Int, name: String, orderId: String?) {
        if (u.usableMoney + 1e-9 < amount) throw ApiError(130014, "Insufficient balance", linkedMapOf(
            "orderAmount" to round2(amount), "balanceAmount" to u.usableMoney, "minAmount" to round2(amount - u.usableMoney),
            "payViaCode" to (payViaCode.takeIf { it != 0 } ?: 9006), "limitStatus" to 1))
        credit(u, -amount, type, name, orderId)
    }

    /** Time moves on: finished rentals free their seats and complete their orders. */
    fun tick() {
        val t = now()
        orders.filter { it.orderStatus == 0 && it.endTime <= t }.forEach { it.orderStatus = 2 }
        seats.values.filter { (it.accountSeatStatus == 1 || it.accountSeatStatus == 2) && it.rentedUntil <= t }.forEach { it.accountSeatStatus = 0 }
        recharges.values.filter { it.card != null && it.rechargeStatus == 0 && t - it.createTime >= CARD_CHECK_MS }.forEach { checkCard(it) }
    }

    /** The operator's answer on a submitted card: an unused sold card of that operator and amount pays the recharge. */
    private fun checkCard(rc: Recharge) {
        val c = rc.card!!
        val sold = phoneCards.firstOrNull { it.operator == c.operator && it.number == c.number && it.secret == c.secret && it.amount == c.amount }
        if (sold == null || sold.usedBy != null) { rc.rechargeStatus = 2; return }
        sold.usedBy = rc.tradeNo
        rc.rechargeStatus = 1
        credit(rc.user, rc.amount, 0, "Phone card recharge", rc.tradeNo)
    }

    fun seat(id: String?): Seat = seats[id ?: ""] ?: throw ApiError(130001, "Account not found")
    fun game(id: String?): Game? = games.firstOrNull { it.gameId == id }
    fun isVip(u: User?) = u != null && u.vipUntil > now()

    fun receive(u: User, tpl: CouponTpl, position: Int): CouponRcv =
        CouponRcv(nextId(), tpl, u, now(), position).also { coupons += it }

    fun usableCoupons(u: User, seat: Seat?, amount: Double?): List<CouponRcv> = coupons.filter {
        it.user == u && it.status == 1 && (seat == null || it.tpl.gameIds.isEmpty() || seat.game.gameId in it.tpl.gameIds) &&
            (amount == null || it.tpl.conditionMoney <= amount + 1e-9)
    }.sortedByDescending { it.tpl.discountMoney }

    fun countSearch(gameId: String?, word: String) {
        val k = (gameId ?: "") to word.trim()
        searchCounts[k] = (searchCounts[k] ?: 0) + 1
    }

    // ---- the views the app's beans read ----

    fun remainSeconds(s: Seat) = if (s.accountSeatStatus == 1) ((s.rentedUntil - now()) / 1000).coerceAtLeast(0) else 0L

    fun result(s: Seat, u: User?): LinkedHashMap<String, Any?> = linkedMapOf(
        "accountSeatId" to s.accountSeatId, "gameId" to s.game.gameId, "gameName" to s.game.gameName,
        "accountTitle" to s.accountTitle, "logoUrl" to s.game.logoUrl, "rentMoney" to s.rentMoney,
        "accountMoney" to s.originalPrice, "originalPrice" to s.originalPrice,
        "portfolioPriceMaxOff" to ((1 - s.rentMoney / s.originalPrice) * 100).toInt().toString(),
        "accountSeatStatus" to s.accountSeatStatus, "rentRemainTime" to remainSeconds(s), "gameStatus" to s.gameStatus,
        "tradeType" to s.tradeType, "checkFlag" to 1, "categoryType" to s.game.categoryType, "rentNum" to s.rentNum,
        "firstGameZoneName" to s.game.zone, "loginType" to s.loginType, "createTime" to s.createTime,
        "imgType" to if (s.accountSeatId.toInt() % 3 == 0) 1 else 0, "showType" to 0, "accountLabel" to s.game.attrs[0].attributeName,
        "creditPoint" to 100, "coverImgUrls" to s.images.take(3), "bannerImgUrls" to s.images,
        "attributeDataImgUrls" to s.game.attrs.flatMap { it.data }.filter { it.gameAttributeDataId in s.dataIds }.map { it.imgUrl },
        "videoUrls" to listOf(mapOf("imgType" to 2, "imgUrl" to s.images[0], "videoUrl" to "${IMG}seat/${s.accountSeatId}/intro.mp4")),
        "accountAttributeBindStatistics" to s.game.attrs.map { a ->
            mapOf("attributeName" to a.attributeName, "attributeDataNum" to a.data.count { it.gameAttributeDataId in s.dataIds })
        },
        "collectStatus" to if (u != null && s.accountSeatId in u.collections) 1 else 0)

    fun detail(s: Seat, u: User?): LinkedHashMap<String, Any?> = result(s, u).apply {
        val best = u?.let { usableCoupons(it, s, s.rentMoney * s.rentTimeMin).firstOrNull() }
        putAll(linkedMapOf(
            "accountMemo" to s.accountMemo, "discountMoney" to (best?.tpl?.discountMoney ?: 0.0), "depositMoney" to s.depositMoney,
            "rentTimeMin" to s.rentTimeMin, "rentTimeMax" to s.rentTimeMax, "dailyNumMax" to 3,
            "repurchaseStatus" to if (u != null && orders.any { it.user == u && it.seat == s }) 1 else 0,
            "videoFreeTrialStatus" to 0, "creditPoint" to 100, "gamePackage" to s.game.gamePackage,
            "couponType" to (best?.let { 0 }), "conditionMoney" to best?.tpl?.conditionMoney,
            "couponUserReceiveId" to best?.couponUserReceiveId, "discountLimitMoney" to best?.tpl?.discountMoney,
            "gameAttributeList" to s.game.attrs.map { a ->
                mapOf("accountAttributeBindId" to s.accountSeatId + a.gameAttributeId, "attributeName" to a.attributeName,
                    "gameAttributeId" to a.gameAttributeId, "imgType" to a.imgType,
                    "gameAttributeDataList" to a.data.filter { it.gameAttributeDataId in s.dataIds })
            },
            "platformIntroduction" to mapOf("title" to "Rental guarantee", "introductionContents" to listOf(
                mapOf("title" to "Verified accounts", "content" to "Every account is checked before it is listed."),
                mapOf("title" to "Refund on failure", "content" to "An account that can't log in is refunded."),
                mapOf("title" to "Support", "content" to "Complaints are answered within a day.")))))
    }

    fun couponBean(c: CouponRcv?, tpl: CouponTpl = c!!.tpl, u: User? = null) = linkedMapOf<String, Any?>(
        "couponId" to tpl.couponId, "couponStatus" to 1, "couponType" to 0, "discountMoney" to tpl.discountMoney,
        "conditionMoney" to tpl.conditionMoney, "discountLimitMoney" to tpl.discountMoney, "useScope" to 0,
        "validType" to 2, "validTimeValue" to tpl.validDays, "receivePosition" to (c?.receivePosition ?: tpl.receivePosition),
        "games" to tpl.gameIds.mapNotNull { game(it) }.map { mapOf("gameId" to it.gameId, "gameName" to it.gameName, "logoUrl" to it.logoUrl) },
        "kolInfoId" to 0, "retainType" to 0).apply {
        if (c != null) putAll(mapOf("couponUserReceiveId" to c.couponUserReceiveId, "userCouponStatus" to c.status,
            "expireTime" to c.validEndTime, "validBeginTime" to c.validBeginTime, "validEndTime" to c.validEndTime,
            "useBeginTime" to c.validBeginTime, "useEndTime" to c.validEndTime, "canReceiveStatus" to 2))
        else put("canReceiveStatus", if (u != null && coupons.any { it.user == u && it.tpl == tpl }) 2 else 1)
    }

    fun userInfo(u: User) = linkedMapOf<String, Any?>("userId" to u.userId, "nickName" to u.nickName, "phone" to u.phone,
        "avatar" to u.avatar, "usableMoney" to u.usableMoney, "freezeMoney" to u.freezeMoney, "kolShopStatus" to 0,
        "vipStatus" to if (isVip(u)) 1 else 0, "vipEndTime" to u.vipUntil, "cancelStatus" to u.cancelStatus)

    companion object {
        /** A user seeded with this token, for runs that start signed in. */
        const val SEED_TOKEN = "standin-seed-token"
        fun round2(d: Double) = Math.round(d * 100) / 100.0

        /** {pages, total, pageNum, pageSize, result}: pages is at least 1. */
        fun <T> page(all: List<T>, c: Call, size: Int = c.pageSize, map: (T) -> Any?): Map<String, Any?> {
            val from = ((c.pageNum - 1) * size).coerceAtMost(all.size)
            return linkedMapOf("pages" to ceil(all.size / size.toDouble()).toInt().coerceAtLeast(1), "total" to all.size,
                "pageNum" to c.pageNum, "pageSize" to size, "result" to all.subList(from, (from + size).coerceAtMost(all.size)).map(map))
        }
    }
}
