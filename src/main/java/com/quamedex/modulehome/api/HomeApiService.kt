/*
 * Declares the home module's Retrofit endpoints: carousel banners, the floating ball, hot search
 * keys, hot games, hot anchors, the version check, the attribution update and the default region
 * by IP. Each is a suspend POST that sends one body, either RequestParams or a raw okhttp
 * RequestBody. Each wraps its result in ApiResponse. Callers share one instance through the
 * companion.
 */
package com.quamedex.modulehome.api

import com.quamedex.entity.CheckUpdateBean
import com.quamedex.entity.CountryNetVo
import com.quamedex.entity.HomeBannerBean
import com.quamedex.entity.HotAnchorList
import com.quamedex.entity.HotGameTabBean
import com.quamedex.entity.SearchHotKeyBean
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.RequestParams
import kotlin.LazyThreadSafetyMode
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApiService {

    companion object{

        /**
         * SYNCHRONIZED makes the first access build the service under a lock. Threads that race on
         * first use all get that same instance.
         */
        val javaService: HomeApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            sJavaService<HomeApiService>()
        }
        /**
         * Returns the same object as javaService.
         */
        fun instance() = javaService
    }

    /**
     * 顶部轮播图
     */
    @POST("api/v1/marketing/advertisement/list")
    suspend fun fetchBanners(
        @Body requestBody: RequestParams
    ): ApiResponse<HomeBannerBean>

    /**
     * 浮空球
     */
    @POST("api/v1/marketing/advertisement/app/home-page/levitation-ball")
    suspend fun fetchLevitationBall(
        @Body requestBody: RequestParams
    ): ApiResponse<HomeBannerBean>


    /**
     * 获取热门
     */
    @POST("api/v1/gamecenter/account-seat-search-log/top-list")
    suspend fun fetchHotSearchKeys(
        @Body requestBody: RequestParams
    ): ApiResponse<SearchHotKeyBean>

    /**
     * 获取热门游戏
     */
    @POST("api/v1/gamecenter/game-client-position/games")
    suspend fun fetchHotGames(
        @Body requestBody: RequestParams
    ): ApiResponse<HotGameTabBean>

    /**
     * 热门主播
     */
    @POST("/api/v1/system/hot-anchor/list")
    suspend fun fetchHotAnchors(
        @Body requestBody: RequestParams
    ): ApiResponse<HotAnchorList>

    /**
     * 获取App最新版本信息
     */
    @POST("api/v1/system/version/selectCurrentVersion")
    suspend fun checkUpdate(
        @Body body: RequestBody
    ): ApiResponse<CheckUpdateBean>

    /**
     *更新归因信息
     */
    @POST("api/v1/statisticscenter/userInfoAscribeTo")
    suspend fun fetchUserInfoAscribe(@Body requestBody: RequestParams):ApiResponse<Any>
    /**
     *根据IP获取默认地区
     */
    @POST("api/v1/logincenter/login/getDefaultRegionOfIp")
    suspend fun fetchDefaultRegion(@Body requestBody: RequestBody):ApiResponse<CountryNetVo>

}
