/*
 * Routes a link string either to a native screen through ARouter or to the in-app web page.
 * goToWebOrNative is the entry point: links with the app scheme prefix are matched by substring to
 * special cases or handed to ARouter as a URI. Every other string gets the device head source
 * appended by addFromHead and opens in the web page route, with display options copied from the
 * URL by withStatusParams. getQueryParam supplies the extras read from app-scheme links, and the
 * object holds no state of its own.
 */
package app.route

import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.quamedex.libbase.cache.userCache
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.vo.GoodsSource
import com.alibaba.android.arouter.launcher.ARouter
import logging.LogFactory
import login.LoginRouterProvider
import rentrouter.RentRouterProvider

/**
 * URL路由器 - 处理各种URL跳转逻辑
 */
object UrlRouter {

    /**
     * 添加状态栏参数到路由
     * 从URL中解析状态栏相关参数并传递到目标页面
     */
    fun withStatusParams(url: String, postcard: Postcard): Postcard {
        // Without statusStyleValue anywhere in the string, no display extras are set at all, even
        // when flags such as isBlack are present.
        if (url.contains("statusStyleValue")) {
            // Extras added before an exception stay on the postcard; the remaining ones are
            // skipped.
            try {
                val uri = Uri.parse(url)
                // A missing or non-numeric value becomes 0, e.g. statusStyleValue=abc gives 0.
                val statusStyleValue = uri.getQueryParameter("statusStyleValue")?.toIntOrNull() ?: 0
                postcard.withInt("statusStyleValue", statusStyleValue)
                // getBooleanQueryParameter reads "false" or "0" in any case as false and any other
                // present value as true; absent keys take the given default.
                postcard.withBoolean("isBlack", uri.getBooleanQueryParameter("isBlack", false))
                postcard.withBoolean("hasTitleBar", uri.getBooleanQueryParameter("hasTitleBar", false))
                postcard.withBoolean("backCross", uri.getBooleanQueryParameter("backCross", false))
                
                // 解析titleBgColor参数
                uri.getQueryParameter("titleBgColor")?.let { color ->
                    if (color.isNotEmpty()) {
                        postcard.withString("titleBgColor", color)
                    }
                }
                
                // 解析useBlackKeysStart和useBlackKeysEnd参数
                postcard.withBoolean("useBlackKeysStart", 
                    uri.getBooleanQueryParameter("useBlackKeysStart", true))
                // Unlike the other flags, useBlackKeysStart and useBlackKeysEnd default to true
                // when absent, so a URL must say false to turn them off.
                postcard.withBoolean("useBlackKeysEnd", 
                    uri.getBooleanQueryParameter("useBlackKeysEnd", true))
            } catch (e: Exception) {
                // 忽略解析错误，使用默认参数
            }
        }
        return postcard
    }

    /**
     * 获取url参数
     */
    fun getQueryParam(url: String?, paramName: String): String? {
        // Plain string matching; the value is URL-decoded, any fragment is ignored, and the first
        // match wins. For "p?gid=3&id=5",
        // "id" returns "5", because the key must start the segment. Without "?", the whole string
        // is treated as the query.
        if (url != null && url.isNotEmpty()) {
            var tmpUrl = url
            val offset = tmpUrl.indexOf("?")
            if (offset >= 0) {
                tmpUrl = tmpUrl.substring(offset + 1)
            }
            tmpUrl = tmpUrl.substringBefore("#")
            // A present key with no value, such as "id=", returns an empty string rather than
            // null.
            val params = tmpUrl.split("&".toRegex())
            val prefix = "$paramName="
            for (param in params) {
                if (param.indexOf(prefix) == 0) {
                    return Uri.decode(param.substring(prefix.length))
                }
            }
        }
        return null
    }

    /**
     * 拼接 i-addFromHead 参数
     */
    fun addFromHead(url: String?): String {
        // Null or empty input returns an empty string, never null.
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        val sb = StringBuilder(url!!)
        val hashIndex = sb.indexOf("#")
        // The parameter goes before any fragment so it stays in the query: "a/b#top" becomes
        // "a/b?i-addFromHead=X#top", while "a?x=1" becomes "a?x=1&i-addFromHead=X", where X is the
        // device head source.
        val end = if (hashIndex >= 0) hashIndex else sb.length
        if (sb.substring(0, end).contains("?")) {
            sb.insert(end, "&i-addFromHead=${AppComponent.deviceInfo.headSource}")
        } else {
            sb.insert(end, "?i-addFromHead=${AppComponent.deviceInfo.headSource}")
        }
        return sb.toString()
    }

    /**
     * Web或原生路由跳转逻辑
     * @param url WebUrl或者原生路由
     * @param title appBar名字
     */
    fun goToWebOrNative(url: String, title: String) {
        LogFactory.getLogger("WebLink").debug("------goToWebOrNative-----${url}")
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Every app-scheme branch runs inside one try with an empty catch, so a missing parameter
        // hitting !! or a value failing toInt ends the call without navigating or logging.
        if (url.startsWith("appscheme://en.portal.example")) {
            try {
                when {
                    // Cases are tested by substring in this order, so a link containing both
                    // rent_detail and another key is treated as a rent detail link.
                    url.contains("rent_detail") -> {
                        // 租赁视频详情页
                        LogFactory.log("------goToWebOrNative-----${getQueryParam(url,"id")}")
                        ARouter.getInstance().build("/rent/game_video_rent_detail")
                            .withString("id",getQueryParam(url,"id"))
                            .withString("from_page","专题活动")
                            .withString("activityId",getQueryParam(url,"activityId"))
                            .withString("source_name","h5专题活动")
                            .withInt("orderSource",GoodsSource.SPECIAL_ACTIVITY)
                            .navigation()
                    }
                    // gameName fills both the fourth and fifth arguments, and every numeric
                    // parameter must be present and parse as an Int.
                    url.contains("/rent/game_topic_list") -> {
                        //游戏详情相关的处理
                        RentRouterProvider.getService()?.openGameDetail(
                            getQueryParam(url,"topicType")!!.toInt(),
                            getQueryParam(url,"type")!!.toInt(),
                            getQueryParam(url,"gameId")!!.toInt(),
                            getQueryParam(url,"gameName")!!,
                            getQueryParam(url,"gameName")!!,
                            getQueryParam(url,"gameAttributeDataId")!!,
                            getQueryParam(url,"configType")!!.toInt(),"",
                            GoodsSource.HOME_PAGE_BANNER
                        )
                    }
                    // Same login rule as jump type 15 in PageJumper, but with a different source
                    // label for the login screen.
                    url.contains("/vip/open_path") -> {
                        //打开VIP页面的相关处理
                        if (userCache.string("user_token").isEmpty()) {
                            //未登陆，跳登陆界面
                            LoginRouterProvider.getService()?.openPhoneLoginActivity(
                                JJEventAnalytics.EventCategory.EC_VIP_DETAIL,
                                "vipBanner-登陆/注册"
                            )
                        } else {
                            //已登陆直接跳VIP
                            ARouter.getInstance().build("/vip/open_path").navigation()
                        }
                    }
                    else -> {
                        //其他地方
                        ARouter.getInstance().build(Uri.parse(url)).navigation()
                    }
                }
            } catch (e: Exception) {
            }
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            //H5处理
            val resultUrl = addFromHead(url)
            LogFactory.getLogger("WebLink").debug("------resultUrl-----${resultUrl}")
            // Title and rewritten URL travel as extras; withStatusParams then reads the rewritten
            // URL, which still holds the original query.
            val postcard = ARouter.getInstance().build("/web/system_web")
                .withString("title", title)
                .withString("url", resultUrl)
            withStatusParams(resultUrl, postcard).navigation()
        } else {
            //H5处理
            val resultUrl = addFromHead(url)
            LogFactory.getLogger("WebLink").debug("------resultUrl-----${resultUrl}")
            // Any other non-empty string, such as a relative path, follows exactly the same
            // web-page path as an http or https link.
            val postcard = ARouter.getInstance().build("/web/system_web")
                .withString("title", title)
                .withString("url", resultUrl)
            withStatusParams(resultUrl, postcard).navigation()
        }
    }

}
