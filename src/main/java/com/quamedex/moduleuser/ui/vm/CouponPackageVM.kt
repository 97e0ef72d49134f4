package com.quamedex.moduleuser.ui.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.CouponBean
import com.quamedex.entity.CouponStatBean
import com.quamedex.entity.Result
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libcommon.net.ApiResponse
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleuser.api.UserApiService2
import com.shuyu.gsyvideoplayer.utils.NetworkUtils

/** The user's coupon package: counts, the coupons by state, one coupon's detail and the accounts it can be used on. */
class CouponPackageVM : QuameDexBaseViewModel() {
    val couponStatData = MutableLiveData<CouponStatBean?>()
    val couponDetailLiveData = MutableLiveData<CouponBean?>()
    val searchResultLiveData = MutableLiveData<PaginationDataWrapper<List<Result>>>()
    private val couponList = MutableLiveData<PaginationDataWrapper<List<CouponBean>>>()
    private val pages = HashMap<String, Int>()

    fun getCouponListLiveData() = couponList

    fun requestCouponStat() {
        launchGo({
            val resp = UserApiService2.get().getUserCouponStat(RequestParams.create())
            couponStatData.postValue(if (resp.isSuccessful) resp.data else null)
        }, { couponStatData.postValue(null) }, isShowDialog = false)
    }

    fun getCouponDetail(receiveId: String) {
        launchGo({
            val resp = UserApiService2.get().getCouponGameInfo(RequestParams.create(mapOf("couponUserReceiveId" to receiveId)))
            couponDetailLiveData.postValue(if (resp.isSuccessful) resp.data else null)
        }, { couponDetailLiveData.postValue(null) })
    }

    /** state -1 all, 0 unused, 1 used, 2 expired (the server's userCouponStatus 1..3). */
    fun loadCouponList(context: Context, state: Int, isShowDialog: Boolean, loadMore: Boolean) {
        val params = mutableMapOf<String, Any>()
        if (state >= 0) params["userCouponStatus"] = state + 1
        loadPage(context, "coupons", params, couponList, isShowDialog, loadMore) { getUserCouponShelfPage(it).let { r -> r to r.data?.result } }
    }

    /** The accounts [couponId] can be used on, by [keyword] (and [gameId] for a game's tab). */
    fun searchGoods(context: Context, isShowDialog: Boolean, loadMore: Boolean, keyword: String, couponId: String, gameId: String? = null) {
        val params = mutableMapOf<String, Any>("keyword" to keyword, "couponId" to couponId)
        gameId?.let { params["gameId"] = it }
        loadPage(context, "search$gameId", params, searchResultLiveData, isShowDialog, loadMore) { getCouponSeatPage(it).let { r -> r to r.data?.result } }
    }

    private fun <T> loadPage(context: Context, key: String, params: Map<String, Any>, target: MutableLiveData<PaginationDataWrapper<List<T>>>,
                             isShowDialog: Boolean, loadMore: Boolean, call: suspend UserApiService2.(RequestParams) -> Pair<ApiResponse<*>, List<T>?>) {
        val current = pages[key] ?: 1
        if (!NetworkUtils.isAvailable(context)) {
            target.postValue(PaginationDataWrapper(null, !loadMore, DataLoadState.NO_NETWORK, current))
            return
        }
        val page = if (loadMore) current + 1 else 1
        launchGo({
            val (resp, list) = UserApiService2.get().call(RequestParams.create(params + mapOf("pageNum" to page, "pageSize" to 10)))
            if (resp.isSuccessful) {
                pages[key] = page
                val state = if (page > 1 && list.isNullOrEmpty()) DataLoadState.NO_MORE else DataLoadState.SUCCESS
                target.postValue(PaginationDataWrapper(list.orEmpty(), page == 1, state, page))
            } else {
                target.postValue(PaginationDataWrapper(null, page == 1, DataLoadState.FAIL, current))
            }
        }, { target.postValue(PaginationDataWrapper(null, page == 1, DataLoadState.FAIL, current)) }, isShowDialog = isShowDialog)
    }
}
