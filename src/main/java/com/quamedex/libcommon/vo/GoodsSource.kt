/*
 * Holds fixed identifiers for where a goods list or entry comes from: three String topic ids and a
 * set of Int source codes, shared as constants with no state or call order.
 */
package com.quamedex.libcommon.vo

class GoodsSource {
    companion object{
        /**
         * 新品上架-固定Id
         */
        @JvmStatic
        val TOPIC_NEW = "0"

        /**
         * 设备排行
         */
        @JvmStatic
        val TOPIC_RANK = "1"

        /**
         * 为设备找游戏
         */
        @JvmStatic
        val EQUIPMENT = "2"

        /**
         * 搜索
         */
        @JvmStatic
        val SEARCH = 1
        /**
         * 首页->为你推荐->商品专区
         */
        @JvmStatic
        val HOME_RECOMMEND_FOR_U = 2
        /**
         * 金刚区->设备排行/新品上架/户外设备
         */
        @JvmStatic
        val JIN_GANG_AREA_GOODS_LIST = 3
        /**
         * 属性筛选->直接为你推荐
         */
        @JvmStatic
        val RECOMMEND_GOODS = 4
        /**
         * 我的收藏列表
         */
        @JvmStatic
        val COLLECT = 5
        /**
         * 我的足迹列表
         */
        @JvmStatic
        val FOOTPRINT = 6
        /**
         * 下单
         */
        @JvmStatic
        val ORDER_DETAIL = 7
        /**
         * 特价活动列表
         */
        @JvmStatic
        val SPECIAL_ACTIVITY = 8

        /**
         * 商品详情视频列表
         */
        @JvmStatic
        val GOODS_VIDEO_LIST = 13

        /**
         * 猜你喜欢
         */
        @JvmStatic
        val GUESS_U_LIKE = 17

        /**
         * 商品详情-装备热卖
         */
        @JvmStatic
        val HOT_EQUIPMENT_GOODS_LIST = 18
        /**
         * 商品详情-品牌上新
         */
        @JvmStatic
        val PROVIDE_NEW_GOODS_LIST = 19
        /**
         * 商品详情-类目热销
         */
        @JvmStatic
        val RANK_GOODS_LIST = 20

        /**
         * 首页-新品0元购
         */
        @JvmStatic
        val ACTIVE_NEW_ZERO_LIST = 14

        /**
         * 首页-新品折扣购(Apk/NormalGood)
         */
        @JvmStatic
        val ACTIVE_NEW_DISCOUNT_LIST = 15

        /**跳转首页列表项 */
        @JvmStatic
        val HOME_PAGE_ITEM = 21

        /**跳转首页列表项 banner图*/
        @JvmStatic
        val HOME_PAGE_BANNER = 22

        /**底部按钮活动列表项，跳转首页  */
        @JvmStatic
        val WINDOW_AD_PAGE = 24

        /**
         * 大屏广告-video奖励
         */
        @JvmStatic
        val ADS_REWARD_VIDEO = 26
    }
}
