// A stand-in for the app's backend: orders, order coupons, VIP, complaints and comments, user,
// login, fund flow and recharge (paths relative to api/v1/).
package standin.server

import standin.server.Store.Companion.page
import standin.server.Store.Companion.round2

const val ACCOUNT_KEY = "YOUR_ACCOUNT_CIPHER_KEY"

/** Minutes a user who paid a seat's deposit may check its account (the app says 5). */
const val CHECK_MINUTES = 5

fun orderRoutes(r: Routes, st: Store) {
    fun vipBuy(u: User, configId: Long?) {
        val plan = st.vipPlans.firstOrNull { it.configId == configId } ?: throw ApiError(130040, "VIP plan not found")
        st.debit(u, plan.price, 4, "VIP ${plan.days} days", null)
        u.vipUntil = maxOf(u.vipUntil, st.now()) + plan.days * DAY
    }

    /** Checks the seat, hours, coupon and balance; then pays, uses the coupon and rents the seat out. */
    fun placeOrder(c: Call, u: User): Map<String, Any?> {
        if (u.banUntil > st.now()) throw ApiError(130015, "Ordering is limited for your account", ban(st, u))
        val s = st.seat(c.str("accountSeatId", "hid", "goodsId"))
        if (s.gameStatus != 0) throw ApiError(130003, "The game is under maintenance")
        if (s.accountSeatStatus != 0) throw ApiError(130002, "This account is not available for rent now")
        val hours = c.int("hours", "rentTime", "rentHours", "rentNum") ?: s.rentTimeMin
        if (hours !in s.rentTimeMin..s.rentTimeMax) throw ApiError(130004, "Rent between ${s.rentTimeMin} and ${s.rentTimeMax} hours")
        val price = round2(s.rentMoney * hours)
        val cid = c.str("couponUserReceiveId", "useCouponCode")
        val coupon = cid?.let { id ->
            st.usableCoupons(u, s, price).firstOrNull { it.couponUserReceiveId == id } ?: throw ApiError(130010, "This coupon can't be used")
        }
        val discount = minOf(coupon?.tpl?.discountMoney ?: 0.0, price)
        val total = round2(price - discount + s.depositMoney)
        val order = Order(st.nextId(), u, s, hours, s.rentMoney, discount, s.depositMoney, coupon?.couponUserReceiveId, st.now())
        st.debit(u, total, 1, "Rent ${s.game.gameName}", order.orderId)
        coupon?.used = true
        s.accountSeatStatus = 1
        s.rentedUntil = order.endTime
        s.rentNum++
        st.orders += order
        return linkedMapOf("orderId" to order.orderId, "limitStatus" to 1, "orderAmount" to total, "balanceAmount" to u.usableMoney,
            "remainTime" to hours * 3600L)
    }
    r.on("tradecenter/order/rent") { c -> placeOrder(c, c.me()) }
    r.on("tradecenter/order/rentMembership") { c ->
        val u = c.me()
        if (!st.isVip(u)) vipBuy(u, c.str("configId")?.toLongOrNull())
        placeOrder(c, u)
    }
    fun myOrder(c: Call) = st.orders.firstOrNull { it.orderId == c.str("orderId", "id") && it.user == c.me() }
        ?: throw ApiError(130020, "Order not found")
    r.on("tradecenter/order/rent/page") { c ->
        val u = c.me()
        val status = c.str("orderStatus", "status")?.toIntOrNull()
        page(st.orders.filter { it.user == u && (status == null || it.orderStatus == status) }.sortedByDescending { it.createTime }, c) { o ->
            linkedMapOf("orderId" to o.orderId, "accountSeatId" to o.seat.accountSeatId, "accountTitle" to o.seat.accountTitle,
                "gameId" to o.seat.game.gameId, "gameName" to o.seat.game.gameName, "logoUrl" to o.seat.game.logoUrl,
                "firstGameZoneName" to o.seat.game.zone, "hours" to o.hours, "paidMoney" to o.paidMoney, "orderStatus" to o.orderStatus,
                "submitStatus" to o.submitStatus, "complainLimitStatus" to o.complainLimitStatus, "createTime" to o.createTime,
                "beginTime" to o.beginTime, "endTime" to o.endTime)
        }
    }
    r.on("tradecenter/order/rent/detail") { c ->
        val o = myOrder(c); val s = o.seat
        // discountMoney is the member discount: members rent at the same price here, so it is none.
        linkedMapOf("orderId" to o.orderId, "accountSeatId" to s.accountSeatId, "accountTitle" to s.accountTitle, "gameId" to s.game.gameId,
            "gameName" to s.game.gameName, "logoUrl" to s.game.logoUrl, "categoryType" to s.game.categoryType, "hours" to o.hours,
            "beginTime" to o.beginTime, "endTime" to o.endTime, "rentMoney" to o.rentMoney, "paidMoney" to o.paidMoney,
            "couponMoney" to o.couponMoney, "discountMoney" to 0.0, "depositMoney" to o.depositMoney,
            "orderAmount" to round2(o.paidMoney + o.depositMoney), "loginType" to s.loginType, "firstGameZoneName" to s.game.zone,
            "account" to Wire.encrypt(s.account, ACCOUNT_KEY), "password" to Wire.encrypt(s.password, ACCOUNT_KEY),
            "orderStatus" to o.orderStatus, "submitStatus" to o.submitStatus, "complainLimitStatus" to o.complainLimitStatus,
            "remainTime" to if (o.orderStatus == 0) ((o.endTime - st.now()) / 1000).coerceAtLeast(0) else 0L,
            "rentRemainTime" to st.remainSeconds(s), "repurchaseStatus" to 1, "gamePackage" to s.game.gamePackage,
            "downloadUrl" to "${IMG}apk/${s.game.gamePackage}.apk", "hijackerDownloadUrl" to "", "hijackerType" to 0,
            "accountDataUrl" to "", "unlockCode" to "", "rentGiveMinute" to 0, "createTime" to o.createTime)
    }
    r.on("tradecenter/order/getUserOrderFlag") { c -> mapOf("firstOrderFlag" to if (st.orders.none { it.user == c.me() }) 1 else 0) }
    r.on("tradecenter/order/obbToCloud") { null }
    r.on("tradecenter/order-account-check/detail") { c ->
        val u = c.me(); val s = st.seat(c.str("accountSeatId"))
        val deposit = st.orders.lastOrNull { it.user == u && it.seat == s && it.hours == 0 }
        val paid = deposit != null
        // After the deposit the user may check the account for CHECK_MINUTES; the time left is in ms.
        val checkLeft = deposit?.let { (it.createTime + CHECK_MINUTES * 60_000L - st.now()).coerceAtLeast(0) } ?: 0L
        linkedMapOf("accountSeatId" to s.accountSeatId, "gameId" to s.game.gameId, "accountSeatStatus" to s.accountSeatStatus,
            "depositMoney" to s.depositMoney, "status" to if (paid) 1 else 0, "userCheckFlag" to if (paid) 1 else 0,
            "createTime" to (deposit?.createTime?.toString() ?: ""), "userCheckTime" to checkLeft, "checkSaleTime" to CHECK_MINUTES,
            "account" to if (checkLeft > 0) s.account else "", "password" to if (checkLeft > 0) s.password else "")
    }
    r.on("tradecenter/order-account-check/save") { c ->
        val u = c.me(); val s = st.seat(c.str("accountSeatId"))
        if (s.accountSeatStatus != 0) throw ApiError(130002, "This account is not available now")
        if (s.depositMoney <= 0) throw ApiError(130006, "This account needs no deposit")
        if (st.orders.any { it.user == u && it.seat == s && it.hours == 0 }) throw ApiError(130007, "The deposit is paid already")
        val o = Order(st.nextId(), u, s, 0, 0.0, 0.0, s.depositMoney, null, st.now())
        st.debit(u, s.depositMoney, 2, "Deposit ${s.game.gameName}", o.orderId)
        o.orderStatus = 2
        st.orders += o
        linkedMapOf("orderId" to o.orderId, "limitStatus" to 1, "orderAmount" to s.depositMoney, "balanceAmount" to u.usableMoney)
    }
    r.on("security/ban-user-data/check") { c -> c.user?.let { ban(st, it) } ?: mapOf("limitStatus" to 1) }
    r.on("security/ban-user-data/detail/unban") { c -> c.me().banUntil = 0; null }
    r.on("security/orderBusinessBan/checkSave") { c -> mapOf("orderCanceled" to 0, "userBaned" to if ((c.user?.banUntil ?: 0) > st.now()) 1 else 0) }
    r.on("security/secureDeviceReport/sandBoxStrategyInfo", "security/secureDeviceReport/sandBoxInfoReport",
        "security/secureDeviceReport/sandBoxInfoReportBefore") { c -> st.reports += mapOf("type" to "sandbox", "body" to c.body.toString()); mapOf("status" to 0) }
    r.on("marketing/membershipPurchase/infoConfig") {
        mapOf("ruleContent" to "VIP members rent with priority and get member coupons.", "configItems" to st.vipPlans.mapIndexed { i, p ->
            mapOf("configId" to p.configId, "price" to p.price, "originalPrice" to round2(p.days * 1.49), "days" to p.days, "priceOfDay" to round2(p.price / p.days), "countdown" to 0, "isSelect" to (i == 0))
        })
    }
    r.on("marketing/membershipPurchase/userPurchaseInfo") { c ->
        val u = c.user
        mapOf("membershipStatus" to if (st.isVip(u)) 1 else 0, "saveMoney" to 0.0, "expireTime" to (u?.vipUntil ?: 0L),
            "remainDays" to if (st.isVip(u)) ((u!!.vipUntil - st.now()) / DAY).toInt() + 1 else 0)
    }
    r.on("marketing/membershipPurchase/userPurchaseSave") { c -> vipBuy(c.me(), c.str("configId")?.toLongOrNull()); null }
    r.on("marketing/coupon-user-receive/page") { c ->
        val u = c.me()
        val s = c.str("accountSeatId")?.let { st.seat(it) }
        page(st.usableCoupons(u, s, c.dbl("rentMoney")), c) { st.couponBean(it) }
    }
    r.on("marketing/coupon-user-receive/best-discount") { c ->
        st.usableCoupons(c.me(), c.str("accountSeatId")?.let { st.seat(it) }, c.dbl("rentMoney")).firstOrNull()?.let { st.couponBean(it) }
    }
    r.on("marketing/coupon-user-receive/saveRetain") { c ->
        val u = c.me()
        val tpl = st.couponTpls.first { it.receivePosition == 2 }
        val had = st.coupons.firstOrNull { it.user == u && it.tpl == tpl }
        (had ?: st.receive(u, tpl, 2)).let { st.couponBean(it).apply { put("retainType", if (had == null) 0 else 1) } }
    }
    r.on("marketing/coupon-user-receive/leave-confirm-order") { null }
    r.on("marketing/coupon-user-receive/user/page") { c ->
        val u = c.me()
        val status = c.int("userCouponStatus", "status", "couponStatus")
        page(st.coupons.filter { it.user == u && (status == null || it.status == status) }.sortedByDescending { it.validBeginTime }, c) { st.couponBean(it) }
    }
    r.on("marketing/coupon-user-receive/user/stat") { c ->
        val l = st.coupons.filter { it.user == c.me() }
        mapOf("sum" to l.size, "unuseNum" to l.count { it.status == 1 }, "usedNum" to l.count { it.status == 2 }, "expireNum" to l.count { it.status == 3 })
    }
    r.on("marketing/coupon-user-receive/game-info") { c ->
        val id = c.str("couponUserReceiveId", "couponId")
        st.coupons.firstOrNull { it.couponUserReceiveId == id }?.let { st.couponBean(it) }
            ?: st.couponTpls.firstOrNull { it.couponId == id }?.let { st.couponBean(null, it, c.user) } ?: throw ApiError(140002, "Coupon not found")
    }
    val reasons = listOf("Can't log in", "Wrong password", "Account differs from description", "Account banned", "Other")
    r.on("customercenter/content-game-bind/list", "customercenter/content-game-bind/saleList", "customercenter/content-config/list") { c ->
        mapOf("list" to reasons.mapIndexed { i, t -> mapOf("contentConfigId" to "${(c.int("contentType") ?: 0) * 10 + i + 1}", "id" to "${i + 1}", "content" to t, "title" to t) })
    }
    r.on("customercenter/complain-order/complain") { c ->
        val o = myOrder(c)
        if (o.orderStatus != 0) throw ApiError(130021, "Only a running order can be complained about")
        if (c.str("complainContent", "complainMemo") == null && c.str("complainContentConfigId") == null) throw ApiError(130022, "Please choose a reason")
        o.orderStatus = 1; o.complainLimitStatus = 1
        o.seat.accountSeatStatus = 2
        st.reports += mapOf("type" to "complaint", "orderId" to o.orderId, "body" to c.body.toString()); null
    }
    r.on("gamecenter/account-rate/submit") { c ->
        val o = myOrder(c)
        if (o.orderStatus !in 2..3) throw ApiError(130032, "Only a finished order can be commented")
        if (o.submitStatus == 1) throw ApiError(130033, "This order has a comment already")
        val score = (c.dbl("score") ?: 0.0).toFloat()
        if (score !in 1f..5f) throw ApiError(130034, "Please give 1 to 5 stars")
        st.comments += Comment(st.nextId(), o.seat, o.orderId, o.user, score, c.str("content").orEmpty(), st.now())
        o.submitStatus = 1; null
    }
    r.on("gamecenter/account-scan/scan") { c ->
        val o = myOrder(c)
        if (o.orderStatus != 0) throw ApiError(130023, "The order is not running")
        if (c.str("authCode").isNullOrEmpty()) throw ApiError(130024, "QR code not recognised")
        st.reports += mapOf("type" to "scan", "orderId" to o.orderId, "scanType" to c.str("scanType")); null
    }
}

private fun ban(st: Store, u: User): Map<String, Any?> = if (u.banUntil > st.now()) linkedMapOf("limitStatus" to 0,
    "banContent" to "Ordering is limited after repeated complaints.", "banHelpUrl" to "https://help.example/ban",
    "banHourNum" to ((u.banUntil - st.now()) / HOUR).toInt() + 1, "remainTime" to (u.banUntil - st.now()) / 1000)
else mapOf("limitStatus" to 1)

fun userRoutes(r: Routes, st: Store) {
    fun login(c: Call, provider: String): Map<String, Any?> {
        val cred = c.str("token", "accessToken", "idToken", "authCode", "code", "openId", "userToken")
            ?: throw ApiError(110001, "Sign-in credential missing")
        val key = "$provider:$cred"
        val isNew = key !in st.logins
        val u = st.logins.getOrPut(key) { st.newUser(c.str("nickName", "name")) }
        if (u.cancelStatus == 1) throw ApiError(110003, "This account is being cancelled")
        return st.userInfo(u).apply { put("token", st.issueToken(u)); put("newUser", if (isNew) 1 else 0) }
    }
    r.on("logincenter/login/doAuthLogin") { c -> login(c, "facebook") }
    r.on("logincenter/login/doGoogleAuthLogin") { c -> login(c, "google") }
    r.on("logincenter/login/doTikTokAuthLogin") { c -> login(c, "tiktok") }
    r.on("logincenter/login/phone/vcode/send/sms") { c ->
        val phone = c.str("phone")?.filter { it.isDigit() }?.takeIf { it.length in 6..15 } ?: throw ApiError(110004, "Please enter a valid phone number")
        val code = (100000 + st.nextId().toLong() * 7919 % 900000).toString()
        st.smsCodes[phone] = code
        println("stand-in SMS to $phone: $code")
        null
    }
    r.on("logincenter/login/doAppPhoneLogin") { c ->
        val phone = c.str("phone")?.filter { it.isDigit() }.orEmpty()
        val code = c.str("code", "vcode", "smsCode", "verifyCode")
        if (phone.isEmpty() || st.smsCodes[phone] == null || st.smsCodes[phone] != code) throw ApiError(110002, "Wrong verification code")
        st.smsCodes.remove(phone)
        // A signed-in caller binds the phone; otherwise the phone signs in.
        val u = c.user?.also { st.logins["phone:$phone"] = it } ?: st.logins.getOrPut("phone:$phone") { st.newUser() }
        u.phone = phone
        st.userInfo(u).apply { put("token", st.issueToken(u)) }
    }
    r.on("logincenter/login/getCountLogin") { c -> mapOf("count" to st.users.size, "loginCount" to (c.user?.tokens?.size ?: 0)) }
    r.on("usercenter/getUserInfoByUserId") { c -> st.userInfo(c.me()) }
    r.on("usercenter/getUserAuthByUserId") { c ->
        val u = c.me()
        mapOf("bankStatus" to 1, "bankUserName" to "", "danaId" to "", "bankAbbreviation" to "", "userBankNumber" to "",
            "userId" to u.userId, "phone" to u.phone)
    }
    r.on("usercenter/updateUggameUserAvatar") { c ->
        val u = c.me()
        c.str("nickName")?.let { n ->
            val t = n.trim()
            if (t.length !in 2..20 || listOf("admin", "official", "support").any { t.contains(it, true) }) throw ApiError(120003, "This nickname can't be used")
            u.nickName = t
        }
        c.str("avatar", "avatarUrl")?.let { u.avatar = it }
        mapOf("nickName" to u.nickName, "avatar" to u.avatar)
    }
    r.on("usercenter/status/cancel") { c -> val u = c.me(); u.cancelStatus = 1; "Account ${u.userId} is being cancelled" }
    r.on("usercenter/status/unCancel") { c -> val u = c.me(); u.cancelStatus = 0; "Account ${u.userId} is active again" }
    r.on("usercenter/user-contact-info/save") { c ->
        val u = c.me()
        val info = c.str("contactInfo", "contact", "phone") ?: throw ApiError(120004, "Please enter your contact")
        u.contact = mapOf("contactType" to (c.int("contactType") ?: 0), "contactInfo" to info)
        u.contact
    }
    r.on("system/social-group/app/getSocialGroupList") {
        listOf(mapOf("name" to "Players' group", "url" to "https://chat.example/group/1")).let { mapOf("items" to it, "socialGroupList" to it) }
    }
    r.on("financecenter/fund/flow/page") { c ->
        val u = c.me()
        page(st.flows.filter { it.user == u }.sortedByDescending { it.createTime }, c) { f ->
            mapOf("fundFlowId" to f.fundFlowId, "title" to f.fundTypeName, "amount" to f.changeMoney, "fundType" to f.fundType, "changeMoney" to f.changeMoney,
                "afterMoney" to f.afterMoney, "orderId" to f.orderId, "createTime" to f.createTime)
        }
    }
    r.on("financecenter/recharge/getUserPayFlag") { c ->
        val paid = st.recharges.values.any { it.user == c.me() && it.rechargeStatus == 1 }
        mapOf("firstPayFlag" to if (paid) 0 else 1, "firstRegisterAndPayFlag" to if (paid) 0 else 1)
    }
    val products = listOf("recharge_5" to 5.0, "recharge_10" to 10.0, "recharge_50" to 50.0, "recharge_100" to 100.0)
    r.on("financecenter/google-play/inappproducts") {
        mapOf("items" to products.map { (sku, v) -> mapOf("sku" to sku, "title" to v.toString(), "amount" to v, "price" to v) })
    }
    r.on("financecenter/recharge/pay") { c ->
        val u = c.me()
        val sku = c.str("sku", "productId")
        val amount = c.dbl("amount", "rechargeMoney", "money") ?: products.firstOrNull { it.first == sku }?.second
            ?: throw ApiError(150001, "Please choose an amount")
        if (amount <= 0) throw ApiError(150001, "Please choose an amount")
        val rc = Recharge("R" + st.nextId(), u, amount, sku)
        st.recharges[rc.tradeNo] = rc
        mapOf("tradeNo" to rc.tradeNo, "rechargeStatus" to 0, "incomeAmount" to amount)
    }
    fun recharge(c: Call) = st.recharges[c.str("tradeNo", "orderId")]?.takeIf { it.user == c.me() } ?: throw ApiError(150002, "Recharge not found")
    r.on("financecenter/recharge/callback/googleplay") { c ->
        val rc = recharge(c)
        // Paid only when the store's purchase token comes back; the billing stand-in sends none.
        if (c.str("purchaseToken", "token") != null && rc.rechargeStatus == 0) {
            rc.rechargeStatus = 1
            st.credit(rc.user, rc.amount, 0, "Recharge", rc.tradeNo)
        }
        mapOf("tradeNo" to rc.tradeNo, "rechargeStatus" to rc.rechargeStatus, "incomeAmount" to rc.amount)
    }
    r.on("financecenter/recharge/payInfo") { c ->
        val rc = recharge(c)
        mapOf("tradeNo" to rc.tradeNo, "rechargeStatus" to rc.rechargeStatus, "incomeAmount" to rc.amount)
    }
    r.on("financecenter/google-play/app/log/report") { c -> st.reports += mapOf("type" to "billing", "body" to c.body.toString()); null }
    // TokenApiService and JavaServerApi (libcommon.net)
    r.on("system/qiniu/token") { c ->
        mapOf("accessToken" to ("upload-" + c.me().userId + "-" + st.nextId()).also { st.uploadTokens += it }, "domain" to IMG)
    }
    r.on("financecenter/recharge/pay-method") { mapOf("payViaCode" to st.payViaCode) }
    r.on("system/app/report") { c -> st.reports += mapOf("type" to "app", "body" to c.body.toString()); null }
    r.on("system/app/config") {
        mapOf("rentMoneyRanges" to listOf(0 to 2, 2 to 4, 4 to 6, 6 to 8, 8 to 10, 10 to null).map { (a, b) ->
            mapOf("rentMoneyBegin" to a, "rentMoneyEnd" to b)
        })
    }
}
