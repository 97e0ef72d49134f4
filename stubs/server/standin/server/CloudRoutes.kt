package standin.server

/** Cloud-game sign-in for a running order (Volcengine, login type 32) and the player's reports. */
fun cloudRoutes(r: Routes, st: Store) {
    fun order(c: Call) = st.orders.firstOrNull { it.orderId == c.str("orderId") && it.user == c.me() }
        ?: throw ApiError(130001, "Order not found")
    r.on("gamecenter/cloud-game/getLoginInfo") { c ->
        val o = order(c)
        if (o.orderStatus != 0) throw ApiError(130023, "The order is not running")
        mapOf("loginType" to 32, "countryId" to 1, "byteCloudLoginInfoResponseParam" to mapOf(
            "ak" to "ak-${o.orderId}", "sk" to "sk-${o.orderId}", "userToken" to "cloud-${o.orderId}", "gameId" to o.seat.game.gameId,
            "roundId" to "round-${o.orderId}", "userId" to o.user.userId, "accountDataUrl" to "https://data.example/${o.orderId}.zip",
            "appName" to o.seat.game.gamePackage, "clarityGear" to 1))
    }
    r.on("gamecenter/cloud-game/reportError") { c ->
        st.reports += mapOf("type" to "cloud_error", "orderId" to order(c).orderId, "cloudCode" to c.str("cloudCode"), "sourceTag" to c.str("sourceTag")); null
    }
    r.on("gamecenter/cloud-game/saveReservedId") { c -> st.reports += mapOf("type" to "cloud_reserved", "reservedId" to c.str("reservedId")); null }
    r.on("gamecenter/cloud-game/reportPlaySuccess") { c -> st.reports += mapOf("type" to "cloud_play", "orderId" to order(c).orderId); null }
    r.on("gamecenter/cloud-game/reportCloudId") { c -> st.reports += mapOf("type" to "cloud_id", "orderId" to order(c).orderId, "cid" to c.str("cid")); null }
}
