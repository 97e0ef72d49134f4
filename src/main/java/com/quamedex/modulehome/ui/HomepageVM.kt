/*
 * Home page view model that loads data in coroutines and hands the results to the page through its
 * LiveData fields. Each fetch method builds request parameters from a map or a JSON object, calls
 * an API service, and posts the response data. The float ball and video switch fetches post null
 * or false when the request fails. The upgrade check keeps a first-run flag in appCache, so the
 * account refresh is skipped on the first call. The referrer report posts only when the request
 * succeeds and returns data.
 */
package com.quamedex.modulehome.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.entity.OrderDetailBean
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libbase.coroutine.safetyLaunch
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulehome.api.HomeApiService
import com.quamedex.modulerent.api.RentApiService
import com.quamedex.modulerent.vo.CouponFloatBallBean
import kotlinx.coroutines.delay
import org.json.JSONObject
import userrouter.UserRouterProvider

class HomepageVM: QuameDexBaseViewModel() {
    /****** 当前页面的 LiveData Start.***/
    val homeStatus = MutableLiveData<OrderDetailBean?>()
    /**
     * Only set when the referrer report succeeds with non-null data; it is never reset to null
     * here.
     */
    val referrerInfo = MutableLiveData<Any?>()
    val gameFloatBall = MutableLiveData<CouponFloatBallBean?>()  // 游戏浮球信息
    val lookVideoSwitch = MutableLiveData<Boolean>()  // 看视频赚钱开关
    /**** 当前页面的 LiveData End.***/

    // 首次调用只清除首次标记；之后延迟3秒再通知用户服务
    fun checkAppUpgrade() {
        // The default of true makes a missing key count as the first call; the flag is then
        // written false, so every later call takes the delayed branch.
        if (appCache.boolean("app_check_upgrade_at_first", true)) {
            appCache.put("app_check_upgrade_at_first", false)
        } else {
            viewModelScope.safetyLaunch {
                // 延迟3秒
                delay(3000)
                // If newInstance() returns null, the safe call skips the refresh without error.
                UserRouterProvider.newInstance()?.refreshAccount(false)
            }

        }
    }

    fun getGameFloatBallInfo() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                val map = LinkedHashMap<String, Any>()
                // The map is empty, so the request carries no extra parameters.
                val response = RentApiService.instance().getCouponFloatBall(RequestParams.fromMap(map))
                if (response.isSuccessful()) {
                    gameFloatBall.postValue(response.data)
                } else {
                    // A non-successful response posts null, the same value as an exception in
                    // onFail, so observers cannot tell the two apart.
                    gameFloatBall.postValue(null)
                }
            }
            onFail {
                gameFloatBall.postValue(null)
            }
        }
    }
    /**
     * 查询看视频赚钱开关，status 为 1 时开启
     */
    fun getLookVideoSwitchData() {
        launchGo({
            val map = LinkedHashMap<String, Any>()
            val response =
                    RentApiService.instance().getActivityWalletLookInfo(RequestParams.fromMap(map))
            if (response.isSuccessful()) {
                LogManager.logger.log("PBL", "response.data?.status" + response.data?.status)
                // A null status or any value other than 1 gives false.
                lookVideoSwitch.postValue(response.data?.status == 1)
            } else {
                lookVideoSwitch.postValue(false)
            }
        }, {
            lookVideoSwitch.postValue(false)
        }
        )
    }
    //上报FB 渠道信息
    fun reportFbInstallReferrerInfo(encryption: String) {
        launchGo({
            var paramJson: JSONObject = JSONObject()
            // Example: "a=1&b=x=y&c" gives {"a":"1","b":"x=y"}, because "c" has no "=" and is
            // dropped.
            val split = encryption.split("&")
            for (item in split) {
                val split2 = item.split("=", limit = 2)
                // An item without "=" is skipped; only the first "=" separates key from value.
                if (split2.size < 2) continue
                paramJson.put(split2[0], split2[1])
            }
            // The device fields are put after the parsed pairs, so they overwrite any input key
            // with the same name.
            paramJson.put("i-addFromHead", AppComponent.getDeviceInfo().addFromHead())
            paramJson.put("deviceCode", AppComponent.getDeviceInfo().deviceCode())
            LogManager.logger.print("PBL", "paramJson.toString() -->> " + paramJson)
            val response =
                HomeApiService.instance().fetchUserInfoAscribe(
                    RequestParams.fromJson(
                        paramJson.toString()
                    )
                )
            // No failure block is passed to launchGo, so failures do not post anything to
            // referrerInfo.
            if (response.isSuccessful() && response.data != null) {
                referrerInfo.postValue(response.data)
            }
        })
    }
}
