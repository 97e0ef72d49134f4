// A stand-in for the app's backend: start-up, home, shelves, search, seat detail, the video
// stream, favourites, comments and coupons on the detail page (paths relative to api/v1/).
package standin.server

import standin.server.Store.Companion.page

typealias Routes = MutableMap<String, (Call) -> Any?>

fun Routes.on(vararg paths: String, h: (Call) -> Any?) = paths.forEach { put(it, h) }

fun homeRoutes(r: Routes, st: Store) {
    r.on("marketing/advertisement/list") { c ->
        val pos = c.str("positionCode", "position", "advertisementPosition", "positionType") ?: "home"
        mapOf("items" to st.banners.filter { it.position == pos }.map(::bannerItem))
    }
    r.on("marketing/advertisement/app/home-page/levitation-ball") { mapOf("items" to st.banners.filter { it.position == "ball" }.map(::bannerItem)) }
    r.on("gamecenter/account-seat-search-log/top-list") { c ->
        val gid = c.str("gameId")
        val counts = LinkedHashMap<String, Int>()
        st.searchCounts.filter { gid == null || it.key.first == gid }.forEach { (k, n) -> counts[k.second] = (counts[k.second] ?: 0) + n }
        mapOf("items" to counts.entries.sortedByDescending { it.value }.take(c.int("size", "limit") ?: 10)
            .map { mapOf("searchContent" to it.key, "searchNum" to it.value) })
    }
    r.on("gamecenter/game-client-position/games") { c ->
        val cat = c.int("categoryType")
        mapOf("games" to st.games.filter { cat == null || it.categoryType == cat }.map {
            mapOf("gameId" to it.gameId, "gameName" to it.gameName, "logoUrl" to it.logoUrl, "categoryType" to it.categoryType)
        })
    }
    r.on("system/hot-anchor/list") {
        mapOf("items" to st.games.map {
            mapOf("anchorName" to it.gameName, "anchorType" to 0, "jumpLink" to """{"game_id":"${it.gameId}","gameListPath":"/rent/game_list"}""",
                "labelType" to 0, "labelValue" to 0, "logoUrl" to it.logoUrl)
        } + mapOf("anchorName" to "How renting works", "anchorType" to 1, "jumpLink" to "https://help.example/rent",
            "labelType" to 1, "labelValue" to 1, "logoUrl" to "${IMG}anchor/help.png"))
    }
    r.on("system/version/selectCurrentVersion", "system/version/latest") { c ->
        val mine = c.int("versionCode") ?: c.params["app_version_code"]?.toIntOrNull() ?: 0
        linkedMapOf("downloadUrl" to "${IMG}apk/app-${st.latestVersionCode}.apk", "memo" to "Bug fixes", "tipsStatus" to if (mine in 1 until st.latestVersionCode) 1 else 0,
            "updateTime" to "2026-12-01 10:00:00", "updateUserName" to "release", "version" to st.latestVersionName, "versionCode" to st.latestVersionCode,
            "versionId" to 1L, "versionStatus" to 1, "versionType" to (c.int("versionType") ?: 4000), "ozq" to 0, "ado" to 0,
            "adChannels" to listOf(1, 2, 3, 4).map { mapOf("adType" to it, "adChannel" to 0) })
    }
    r.on("statisticscenter/userInfoAscribeTo") { c -> st.reports += mapOf("type" to "ascribe", "body" to c.body.toString()); null }
    r.on("logincenter/login/getDefaultRegionOfIp") { c ->
        val asked = c.header("i-countryId") ?: c.params["country_id"]
        val open = st.countries.map { mapOf("countryId" to it.countryId, "name" to it.name, "nameZh" to it.nameZh) }
        mapOf("countryIdOpen" to (open.firstOrNull { it["countryId"] == asked } ?: open[0]), "countryIdsOpen" to open)
    }
    r.on("marketing/activityForWallet/lookInfo") { mapOf("status" to if (st.moneyTabOn) 1 else 0) }
    // The first popup kept for the page asked for; reports of popups shown or closed are recorded.
    r.on("marketing/popup/androidApp/config") { c ->
        st.popups.firstOrNull { it.pageLocation == c.str("pageLocation") }?.let {
            mapOf("popupId" to it.popupId, "popUpBusiness" to it.popUpBusiness, "type" to it.type, "pageTitle" to it.pageTitle,
                "pageJumpUrl" to it.pageJumpUrl, "pageImageUrl" to listOf("${IMG}popup/${it.popupId}.png"), "canShow" to true, "remainSeconds" to it.remainSeconds)
        }
    }
    r.on("marketing/popup/androidApp/report") { c ->
        st.reports += mapOf("type" to "popup", "popupId" to c.str("popupId"), "bizIds" to c.str("bizIds"), "by" to c.user?.userId); null
    }
}

private fun bannerItem(b: Banner) = mapOf("advertisementId" to b.advertisementId, "anchorType" to b.anchorType, "anchorUrl" to b.anchorUrl,
    "contentType" to 0, "imgUrl" to "${IMG}banner/${b.advertisementId}.jpg", "title" to b.title, "viceImgUrl" to "${IMG}banner/${b.advertisementId}-s.jpg")

/** The shelf query every seat list shares: game, trade type, keyword, price ranges, sort. */
fun seatQuery(st: Store, c: Call, from: Collection<Seat> = st.seats.values): List<Seat> {
    var l = from.filter { it.accountSeatStatus != -1 }
    val gid = c.str("gameId")
    gid?.let { g -> l = l.filter { it.game.gameId == g } }
    c.int("tradeType")?.let { t -> l = l.filter { it.tradeType == t } }
    c.int("categoryType")?.let { t -> l = l.filter { it.game.categoryType == t } }
    c.str("keyword", "keywords", "searchContent")?.trim()?.takeIf { it.isNotEmpty() }?.let { kw ->
        if (c.pageNum == 1) st.countSearch(gid, kw)
        l = l.filter { s ->
            s.accountTitle.contains(kw, true) || s.game.gameName.contains(kw, true) ||
                s.game.attrs.flatMap { it.data }.any { it.gameAttributeDataId in s.dataIds && it.attributeDataName.contains(kw, true) }
        }
    }
    val ranges = c.list("rentMoneyList").filter { it.isJsonObject }.map { it.asJsonObject }
    if (ranges.isNotEmpty()) l = l.filter { s ->
        ranges.any { o ->
            s.rentMoney >= (o.get("rentMoneyBegin")?.asDouble ?: 0.0) &&
                (o.get("rentMoneyEnd")?.takeUnless { it.isJsonNull }?.asDouble?.let { s.rentMoney <= it } ?: true)
        }
    }
    val way = c.str("sortWay")?.lowercase()
    val byField: Comparator<Seat>? = when (c.str("sortField")) {
        "rentMoney" -> compareBy { it.rentMoney }
        "rentNum" -> compareBy { it.rentNum }
        "createTime" -> compareBy { it.createTime }
        else -> null
    }
    return when {
        byField == null -> l.sortedWith(compareBy<Seat> { if (it.accountSeatStatus == 0) 0 else 1 }.thenByDescending { it.rentNum }.thenBy { it.accountSeatId })
        way == "desc" || (way.isNullOrEmpty() && c.str("sortField") != "rentMoney") -> l.sortedWith(byField.reversed())
        else -> l.sortedWith(byField)
    }
}

fun rentRoutes(r: Routes, st: Store) {
    // A list opened from a seat (the video stream's first page: accountSeatId) starts with that seat.
    r.on("gamecenter/account/seat/rent/page", "gamecenter/account/seat/rent/common/page") { c ->
        val from = c.str("accountSeatId")
        page(seatQuery(st, c).sortedBy { if (it.accountSeatId == from) 0 else 1 }, c) { st.result(it, c.user) }
    }
    r.on("gamecenter/game-account-topic/account-seat/rent/page") { c ->
        var l = seatQuery(st, c)
        when (c.int("topicType")) {
            0 -> c.str("gameAttributeDataId")?.let { d -> l = l.filter { d in it.dataIds } }
            1 -> if (c.str("sortField") == null) l = when (c.int("accountTopicType")) {
                0 -> l.sortedByDescending { it.createTime }
                else -> l.sortedByDescending { it.rentNum }
            }
        }
        page(l, c) { st.result(it, c.user) }
    }
    r.on("gamecenter/game-account-topic/info") { c ->
        val g = st.game(c.str("gameId")) ?: throw ApiError(130005, "Game not found")
        mapOf("gameId" to g.gameId, "gameName" to g.gameName, "logoUrl" to g.logoUrl, "backgroundImgUrl" to "${IMG}game/${g.gameId}/bg.jpg")
    }
    r.on("gamecenter/game-account-topic/account/rent/detail") { c ->
        val g = st.game(c.str("gameId")) ?: throw ApiError(130005, "Game not found")
        mapOf("gameId" to g.gameId, "items" to listOf(
            mapOf("accountTopicType" to 0, "topicTitle" to "New arrivals", "topicSubtitle" to "Listed lately", "imgUrl" to "${IMG}topic/new.png", "configType" to 0),
            mapOf("accountTopicType" to 1, "topicTitle" to "Most rented", "topicSubtitle" to "Players' favourites", "imgUrl" to "${IMG}topic/rank.png", "configType" to 0)))
    }
    r.on("gamecenter/game-account-topic/attribute-data/rent/detail") { c ->
        val g = st.game(c.str("gameId")) ?: throw ApiError(130005, "Game not found")
        val live = st.seats.values.filter { it.game == g && it.accountSeatStatus != -1 }
        mapOf("gameId" to g.gameId, "items" to g.attrs.flatMap { it.data }.mapNotNull { d ->
            val n = live.count { d.gameAttributeDataId in it.dataIds }
            if (n == 0) null else mapOf("gameAttributeDataId" to d.gameAttributeDataId, "attributeDataName" to d.attributeDataName,
                "topicTitle" to d.attributeDataName, "topicSubtitle" to "$n accounts", "imgUrl" to d.imgUrl, "configType" to 0)
        })
    }
    r.on("gamecenter/account/seat/rent/detail") { c ->
        val s = st.seat(c.str("accountSeatId", "id", "goodsId"))
        c.user?.let { u -> u.footprints.remove(s.accountSeatId); u.footprints[s.accountSeatId] = st.now() }
        st.detail(s, c.user)
    }
    // save follows an explicit "collected" flag (the detail page's switch), else adds; delete removes.
    r.on("gamecenter/account-collect/save") { c ->
        val u = c.me()
        val s = st.seat(c.str("accountSeatId"))
        val add = c.bool("collected", "isCollect") ?: true
        if (add) u.collections[s.accountSeatId] = st.now() else u.collections.remove(s.accountSeatId)
        mapOf("collectStatus" to if (add) 1 else 0)
    }
    r.on("gamecenter/account-collect/delete") { c ->
        val u = c.me()
        u.collections.remove(st.seat(c.str("accountSeatId")).accountSeatId)
        mapOf("collectStatus" to 0)
    }
    r.on("gamecenter/account-collect/page") { c ->
        val u = c.me()
        page(u.collections.entries.reversed().mapNotNull { e -> st.seats[e.key]?.let { it to e.value } }, c) { (s, t) ->
            st.result(s, u).apply { put("collectTime", t) }
        }
    }
    r.on("gamecenter/account/seat/user/view/page") { c ->
        val u = c.me()
        var l = u.footprints.entries.reversed().mapNotNull { e -> st.seats[e.key]?.let { it to e.value } }
        if (c.str("sortField") == "rentMoney") l = l.sortedBy { it.first.rentMoney }.let { if (c.str("sortWay") == "desc") it.reversed() else it }
        page(l, c) { (s, t) -> st.result(s, u).apply { put("viewTime", t); put("viewDate", java.time.Instant.ofEpochMilli(t).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString()) } }
    }
    r.on("gamecenter/game-hot-keyword/list") { c ->
        val g = st.game(c.str("gameId"))
        val searched = st.searchCounts.filter { g == null || it.key.first == g.gameId }.entries.sortedByDescending { it.value }.map { it.key.second }
        val names = (g?.let { listOf(it) } ?: st.games).flatMap { it.attrs[0].data.map { d -> d.attributeDataName } }
        (searched + names).distinct().take(10).let { mapOf("items" to it, "keywords" to it) }
    }
    r.on("gamecenter/account-rate/stat") { c ->
        val s = st.seat(c.str("accountSeatId"))
        val since = st.now() - (c.int("dayInterval") ?: 3650) * DAY
        val l = st.comments.filter { it.seat == s && it.submitTime >= since }
        val avg = if (l.isEmpty()) 0.0 else Store.round2(l.map { it.score.toDouble() }.average())
        mapOf("accountSeatId" to s.accountSeatId, "score" to avg, "avgScore" to avg, "commentNum" to l.size, "rateNum" to l.size,
            "goodRate" to if (l.isEmpty()) 0 else l.count { it.score >= 4 } * 100 / l.size)
    }
    r.on("gamecenter/account-rate/page") { c ->
        val s = st.seat(c.str("accountSeatId"))
        val l = st.comments.filter { it.seat == s && (c.user == null || (it.user.userId !in c.user.blockedUsers && c.user.userId !in it.reports)) }
            .sortedByDescending { it.submitTime }
        page(l, c) { m ->
            mapOf("accountRateId" to m.id, "orderId" to m.orderId, "buyerUserId" to m.user.userId, "buyerUserNickName" to m.user.nickName,
                "buyerUserAvatar" to m.user.avatar, "score" to m.score, "content" to m.content, "submitTime" to m.submitTime)
        }
    }
    fun comment(c: Call) = st.comments.firstOrNull { it.id == c.str("accountRateId", "id") || it.orderId == c.str("orderId") }
        ?: throw ApiError(130030, "Comment not found")
    r.on("gamecenter/account-rate/content/request/self/delete") { c ->
        val m = comment(c)
        if (m.user != c.me()) throw ApiError(130031, "Only your own comment can be deleted")
        st.comments.remove(m); null
    }
    r.on("gamecenter/account-rate/content/request/other/report") { c -> comment(c).reports += c.me().userId; null }
    // The comment's author, by the comment or by buyerUserId (the comments dialog's user actions).
    r.on("gamecenter/account-rate/content/request/other/block", "gamecenter/account-rate/user/request/other/report") { c ->
        val u = c.me()
        val author = c.str("buyerUserId", "userId")?.let { st.users[it] } ?: comment(c).user
        u.blockedUsers += author.userId
        st.reports += mapOf("type" to "user", "userId" to author.userId, "by" to u.userId); null
    }
    r.on("gamecenter/account/seat/content/request/report") { c ->
        val s = st.seat(c.str("accountSeatId", "goodsId"))
        st.reports += mapOf("type" to "seat", "accountSeatId" to s.accountSeatId, "by" to c.user?.userId, "reason" to c.str("reason", "content")); null
    }
    r.on("marketing/coupon/position/list") { c ->
        val s = c.str("accountSeatId")?.let { st.seat(it) }
        val pos = c.int("positionTypeId", "receivePosition") ?: 0
        mapOf("items" to st.couponTpls.filter { it.receivePosition == pos && (s == null || it.gameIds.isEmpty() || s.game.gameId in it.gameIds) }
            .map { st.couponBean(null, it, c.user) })
    }
    r.on("marketing/coupon-user-receive/save") { c ->
        val u = c.me()
        val wanted = (c.list("remotePlayAutoDtoList", "couponIds") + c.list("couponId")).map {
            if (it.isJsonObject) it.asJsonObject.get("couponId").asString else it.asString
        }
        val got = wanted.mapNotNull { id -> st.couponTpls.firstOrNull { it.couponId == id } }
            .filter { t -> st.coupons.none { it.user == u && it.tpl == t } }.map { st.receive(u, it, c.int("receivePosition") ?: 0) }
        if (got.isEmpty()) throw ApiError(140001, "Coupon already received")
        mapOf("receiveMsg" to "Received ${got.size} coupon(s)", "receiveNum" to got.size, "items" to got.map { st.couponBean(it) })
    }
    r.on("marketing/coupon-user-receive/auto-save") { c ->
        val u = c.me()
        val pos = c.int("positionTypeId", "receivePosition") ?: 0
        val got = st.couponTpls.filter { it.auto && it.receivePosition == pos }.filter { t -> st.coupons.none { it.user == u && it.tpl == t } }
            .map { st.receive(u, it, pos) }
        mapOf("receiveMsg" to if (got.isEmpty()) "" else "Received ${got.size} coupon(s)", "receiveNum" to got.size, "items" to got.map { st.couponBean(it) })
    }
    r.on("marketing/coupon-user-receive/float-ball") { c ->
        val u = c.user ?: return@on null
        val g = st.game(c.str("gameId"))
        val best = st.coupons.filter { it.user == u && it.status == 1 && (g == null || it.tpl.gameIds.isEmpty() || g.gameId in it.tpl.gameIds) }
            .maxByOrNull { it.tpl.discountMoney } ?: return@on null
        mapOf("couponUserReceiveId" to best.couponUserReceiveId, "couponId" to best.tpl.couponId, "couponType" to 0,
            "discountMoney" to best.tpl.discountMoney, "timeCountDown" to best.validEndTime - st.now(), "useScope" to 0)
    }
    r.on("gamecenter/game-extend/getByGameId") { c ->
        val g = st.game(c.str("gameId")) ?: throw ApiError(130005, "Game not found")
        mapOf("gameId" to g.gameId, "logoUrl" to g.logoUrl, "gameName" to g.gameName, "gameType" to if (g.categoryType == 2) "PC" else "Mobile",
            "gameIntroduceText" to "${g.gameName}: rent a ranked account and play at once.",
            "gameExtendIntroduces" to listOf(mapOf("videoName" to "${g.gameName} intro", "videoUrl" to "${IMG}video/${g.gameId}.mp4", "videoCoverUrl" to "${IMG}video/${g.gameId}.jpg")))
    }
    r.on("gamecenter/game-extend/gamePackage") { c ->
        val g = st.game(c.str("gameId")) ?: throw ApiError(130005, "Game not found")
        mapOf("gameId" to g.gameId, "gameName" to g.gameName, "gamePackage" to g.gamePackage, "downloadUrl" to "${IMG}apk/${g.gamePackage}.apk")
    }
    r.on("gamecenter/game/publish/config") { mapOf("publishStatus" to 0, "status" to 0) }
    r.on("security/ban-ip-device/ip/check") { c ->
        val cid = c.str("countryId") ?: c.header("i-countryId")
        mapOf("banStatus" to if (cid != null && st.countries.none { it.countryId == cid }) 1 else 0)
    }
}
