package com.quamedex.modulehome.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.ActivitiesDialogConfigBean
import com.quamedex.entity.BannerItem
import com.quamedex.entity.CheckUpdateBean
import com.quamedex.entity.CountryNetVo
import com.quamedex.entity.CouponReceivedBean
import com.quamedex.entity.HotAnchor
import com.quamedex.entity.HotGame
import com.quamedex.entity.NewComerActivitiesBean
import com.quamedex.entity.SearchHotKeyBean
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.cache.appCache
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulehome.api.HomeApiService
import com.quamedex.modulerent.api.RentApiService
import userrouter.UserRouterProvider

/**
 * The home tab's data (banners, anchor grid, hot-game tabs, hot words, popups), the splash's
 * version check and the country list of the country choice, all from the backend.
 */
class HomeTabVM : QuameDexBaseViewModel() {
    private val banners = MutableLiveData<List<BannerItem>>()
    private val topBanners = MutableLiveData<List<BannerItem>?>()
    private val hotAnchors = MutableLiveData<List<HotAnchor>>()
    private val hotGames = MutableLiveData<List<HotGame>>()
    private val newcomer = MutableLiveData<NewComerActivitiesBean>()
    private val homeLoaded = MutableLiveData<Boolean>()
    private val networkError = MutableLiveData<Boolean>()
    private val searchHotKeys = MutableLiveData<SearchHotKeyBean?>()
    private val inviteDialog = MutableLiveData<ActivitiesDialogConfigBean>()
    private val delayedDialog = MutableLiveData<ActivitiesDialogConfigBean>()
    private val bottomActive = MutableLiveData<ActivitiesDialogConfigBean>()
    private val extraEvent = MutableLiveData<CouponReceivedBean>()
    private val country = MutableLiveData<CountryNetVo?>()

    /** The version check's answer; null when there is none (the splash then goes home). */
    val checkUpdateLiveData = MutableLiveData<CheckUpdateBean?>()

    fun bannerLiveData(): LiveData<List<BannerItem>> = banners
    fun topBannerLiveData(): LiveData<List<BannerItem>?> = topBanners
    fun hotAnchorLiveData(): LiveData<List<HotAnchor>> = hotAnchors
    fun hotGameLiveData(): LiveData<List<HotGame>> = hotGames
    fun newcomerLiveData(): LiveData<NewComerActivitiesBean> = newcomer
    fun homeLoadedLiveData(): LiveData<Boolean> = homeLoaded
    fun networkErrorLiveData(): LiveData<Boolean> = networkError
    fun searchHotKeyLiveData(): LiveData<SearchHotKeyBean?> = searchHotKeys
    fun inviteDialogLiveData(): LiveData<ActivitiesDialogConfigBean> = inviteDialog
    fun delayedDialogLiveData(): LiveData<ActivitiesDialogConfigBean> = delayedDialog
    fun bottomActiveLiveData(): LiveData<ActivitiesDialogConfigBean> = bottomActive
    fun extraEventLiveData(): LiveData<CouponReceivedBean> = extraEvent
    fun countryData(): LiveData<CountryNetVo?> = country

    /** Banners, the top banner, the anchor grid and the hot-game tabs; a failure shows the network error. */
    fun loadHomeData(context: Context, isRefresh: Boolean, showLoading: Boolean) {
        launchGo({
            val api = HomeApiService.instance()
            val bannerResponse = api.fetchBanners(RequestParams.fromMap(mapOf("positionCode" to "home")))
            if (!bannerResponse.isSuccessful()) throw IllegalStateException(bannerResponse.message)
            banners.postValue(bannerResponse.data?.items.orEmpty())
            topBanners.postValue(api.fetchBanners(RequestParams.fromMap(mapOf("positionCode" to "top"))).data?.items)
            hotAnchors.postValue(api.fetchHotAnchors(RequestParams.fromMap()).data?.items.orEmpty())
            hotGames.postValue(api.fetchHotGames(RequestParams.fromMap()).data?.games.orEmpty())
            homeLoaded.postValue(true)
        }, {
            networkError.postValue(true)
        }, isShowDialog = showLoading && !isRefresh)
    }

    fun loadSearchHotKeys() {
        launchGo({
            searchHotKeys.postValue(HomeApiService.instance().fetchHotSearchKeys(RequestParams.fromMap()).data)
        }, isShowDialog = false)
    }

    /**
     * The backend's popup for the home page: shown as the bottom activity banner and as a popup, the
     * invite popup (popUpBusiness 3) at once and only the first time, any other after its remainSeconds.
     */
    fun requestActivityConfig() {
        launchGo({
            val params = mapOf("deviceCode" to AppComponent.getAppInfo().getDeviceCode(), "pageLocation" to "homePage")
            RentApiService.instance().getAndroidAppPopupConfig(RequestParams.fromMap(params)).data?.let {
                bottomActive.postValue(it)
                if (it.popUpBusiness != 3) delayedDialog.postValue(it)
                else if (appCache.boolean("ACTIVITY_INVITE_ID_FIRST", true)) inviteDialog.postValue(it)
            }
        }, isShowDialog = false)
    }

    /** No newcomer endpoint is known yet: the bar stays hidden. */
    fun requestNewcomerActivities() {}

    /** No zero-price-entry endpoint is known yet: the bottom banner keeps the popup config. */
    fun requestZeroEnterConfig() {}

    fun showActivityPopup(popupId: String, popUpBusiness: Int) {
        launchGo({
            RentApiService.instance().reportAndroidAppPopup(RequestParams.fromMap(mapOf("popupId" to popupId, "popUpBusiness" to popUpBusiness)))
        }, isShowDialog = false)
    }

    fun closeBizActivities(bizIds: String) {
        launchGo({
            RentApiService.instance().reportAndroidAppPopup(RequestParams.fromMap(mapOf("bizIds" to bizIds, "closed" to 1)))
        }, isShowDialog = false)
    }

    fun clearUserState() {
        UserRouterProvider.newInstance()?.clearUserSession()
    }

    fun refreshUserInfo() {
        UserRouterProvider.newInstance()?.refreshAccount(false)
    }

    /** The current version's settings (ads); any failure answers null so the splash goes on. */
    fun checkUpdate() {
        launchGo({
            val response = HomeApiService.instance().checkUpdate(
                RequestParams.fromMap(mapOf("versionCode" to 413, "versionType" to 4000))
            )
            checkUpdateLiveData.postValue(if (response.isSuccessful()) response.data else null)
        }, {
            checkUpdateLiveData.postValue(null)
        }, isShowDialog = false)
    }

    /** The countries open for sign-up and the one of the caller's IP. */
    fun requestCountryData() {
        launchGo({
            val countryId = appCache.string("select_countryId")
            country.postValue(HomeApiService.instance().fetchDefaultRegion(RequestParams.fromMap(mapOf("countryId" to countryId))).data)
        })
    }
}
