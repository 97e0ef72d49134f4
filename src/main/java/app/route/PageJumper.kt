/*
 * Parses a JSON jump descriptor with Gson into a JumpUrlParam and dispatches on its numeric type
 * to a screen. Most types build an ARouter path with extras copied from the same descriptor.
 * Others go through nullable service providers for payment, rent detail and login, so a missing
 * provider skips the jump silently. The FragmentManager is used only by the payment dialog type,
 * and an unlisted type does nothing.
 */
package app.route

import androidx.fragment.app.FragmentManager
import com.quamedex.entity.JumpUrlParam
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.utils.GsonUtils
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.vo.GoodsSource
import com.alibaba.android.arouter.launcher.ARouter
import home.HomeTabPage
import login.LoginRouterProvider
import pay.PayServiceHolder
import rentrouter.RentRouterProvider

/**
 * 页面跳转器 - 统一处理各种页面跳转逻辑
 */
object PageJumper {

    /**
     * 路由跳转到指定页面
     * @param pageJumpUrl 跳转参数JSON字符串
     * @param supportFragmentManager FragmentManager，用于显示对话框
     */
    fun jump(pageJumpUrl: String, supportFragmentManager: FragmentManager?) {
        // A null result skips all routing below, so nothing opens.
        val paramsBean = GsonUtils.fromJson(
            pageJumpUrl,
            JumpUrlParam::class.java
        )
        if (paramsBean != null) {
            val linkType = paramsBean.type
            // Type codes pick destinations: 0 and 1 open the same home page but select different
            // tabs by name, 3 and 5 pass id and name as gameId and gameName to two different list
            // pages, and 6 and 10 pass id under a route-specific key.
            when (linkType) {
                2 -> {
                    //google支付
                    PayServiceHolder.getService()?.showGooglePayDialog(supportFragmentManager)
                }
                4 -> {
                    //交易账号tab
                    ARouter.getInstance().build("/rent/trade_account_list_path").navigation()
                }
                0 -> {
                    //首页tab
                    ARouter.getInstance().build("/home/app_homepage").withString("tab", HomeTabPage.HomeTabPageType.tabName).navigation()
                }
                1 -> {
                    //首页tab
                    ARouter.getInstance().build("/home/app_homepage").withString("tab", HomeTabPage.HomeTabPageTypeAlt.tabName).navigation()
                }
                // The order source is fixed at 8 for this entry, unlike the rent detail route in
                // UrlRouter, which uses GoodsSource.SPECIAL_ACTIVITY.
                6->{
                    //视频租赁跳转
                    ARouter.getInstance().build("/rent/game_video_rent_detail")
                        .withString("id", paramsBean.id)
                        .withString("from_page","活动弹窗")
                        .withInt("orderSource",8)
                        .navigation()
                }
                3->{
                    //单机租赁
                    ARouter.getInstance().build("/rent/game_list")
                        .withString("gameId", paramsBean.id)
                        .withString("gameName", paramsBean.name)
                        .navigation()
                }
                5->{
                    //买断租赁
                    ARouter.getInstance().build("/rent/end_game_list")
                        .withString("gameId", paramsBean.id)
                        .withString("gameName", paramsBean.name)
                        .navigation()
                }
                // Rank entries pass an empty string as the fifth argument and tag the jump with
                // both a topic-rank source and a window-ad page source.
                13->{
                    //游戏排行榜
                    RentRouterProvider.getService()?.openGameDetail(
                        paramsBean.topicType,
                        paramsBean.accountTopicType,
                        paramsBean.gameId,
                        paramsBean.gameName,
                        "",
                        paramsBean.gameAttributeDataId,
                        paramsBean.configType,
                        GoodsSource.TOPIC_RANK,
                        GoodsSource.WINDOW_AD_PAGE,
                    )
                }
                // Login state is judged only by whether the cached user_token string is empty;
                // logged-out users go to phone login with a banner label, and others go straight
                // to the VIP page.
                15 -> {
                    //去开会员
                    if (userCache.string("user_token").isEmpty()) {
                        //未登陆，跳登陆界面
                        LoginRouterProvider.getService()?.openPhoneLoginActivity(
                            JJEventAnalytics.EventCategory.EC_VIP_DETAIL,
                            "底部横幅-登陆/注册"
                        )
                    } else {
                        //已登陆直接跳VIP
                        ARouter.getInstance().build("/vip/open_path").navigation()
                    }
                }
                11 -> {
                    //邀请有礼
                    ARouter.getInstance().build("/invitation/invitationForGift").navigation()
                }
                10 -> {
                    //我的金币商店(奖池商店）
                    ARouter.getInstance().build("/user/mine_shop_game_path").withString("kolInfoId", paramsBean.id).navigation()
                }
                else -> {}
            }
        }
    }

}
