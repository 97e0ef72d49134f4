/*
 * Fetches the signed-in user's profile and mirrors it into userCache twice, as one JSON string
 * under user_info and as separate per-field keys, then posts a refresh event.
 * syncUserInfoInBackground is a fire-and-forget entry that starts only when a token is cached;
 * syncUserInfoSuspend can be awaited by callers already inside a coroutine.
 */
package com.quamedex.moduleuser.util

import android.text.TextUtils
import com.quamedex.entity.UserInfoBean
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.safetyLaunch
import com.quamedex.libbase.utils.GsonUtils
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleuser.api.UserApiService2
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.GlobalScope
import kotlin.math.floor

/**
 * 同步用户信息工具类
 * 统一处理用户信息的获取、缓存和通知
 */
object SyncUserInfoUtils {

    /**
     * 保存用户信息到缓存并发送刷新事件
     */
    private fun saveUserInfo(userInfoBean: UserInfoBean?) {
        userInfoBean?.let {
            // The balance is floored before storing, so 12.7 becomes 12.0. A null or empty phone
            // stores user_has_phone as false.
            userCache.put("user_id", it.userId)
                .put("user_name", it.nickName)
                .put("user_phone", it.phone)
                .put("user_has_phone", !TextUtils.isEmpty(it.phone))
                .put("user_money", floor(it.usableMoney))
                .put("user_jmoney", it.freezeMoney)
                .put("user_photo_img", it.avatar)
                .put("user_kol_status", it.kolShopStatus)
            
            // The event is posted only after every per-field key is written, and never when data
            // is null.
            LiveEventBus.get<Boolean>("refresh_person_info_event").post(true)
        }
    }

    /**
     * 已登录时在后台同步用户信息
     */
    fun syncUserInfoInBackground() {
        val token = userCache.string("user_token")
        if (token.isNotEmpty()) {
            GlobalScope.safetyLaunch {
                syncUserInfoSuspend()
            }
        }
    }

    /**
     * 拉取用户信息并同步到缓存
     */
    suspend fun syncUserInfoSuspend() {
        val apiService = UserApiService2.service
        val params = RequestParams.create()
        // The user_info JSON is written before the null check in saveUserInfo, so it is updated
        // even when data is null.
        val result = apiService.getUserInfoByUserId(params)
        
        // 保存到缓存
        userCache.put("user_info", GsonUtils.toJson(result.data))
        
        // 保存用户信息到缓存并发送刷新事件
        saveUserInfo(result.data as UserInfoBean?)

    }
}
