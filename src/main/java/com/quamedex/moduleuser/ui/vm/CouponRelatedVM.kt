package com.quamedex.moduleuser.ui.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.CouponBean
import com.quamedex.entity.CouponPositionBean
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleuser.api.UserApiService2
import com.shuyu.gsyvideoplayer.utils.NetworkUtils

/** A seat's coupons: those to claim (couponPositionData) and the user's usable ones, by page. */
class CouponRelatedVM : QuameDexBaseViewModel() {
    val couponPositionData = MutableLiveData<CouponPositionBean?>()
    val couponPageData = MutableLiveData<PaginationDataWrapper<List<CouponBean>>>()
    val receiveSuccessData = MutableLiveData<Boolean>()
    private var pageNum = 1

    fun loadCoupons(accountSeatId: String) {
        launchGo({
            val resp = UserApiService2.get().getCouponPositionList(
                RequestParams.create(mapOf("accountSeatId" to accountSeatId, "receivePosition" to 0))
            )
            couponPositionData.postValue(if (resp.isSuccessful) resp.data else null)
        }, { couponPositionData.postValue(null) }, isShowDialog = false)
    }

    /** The user's coupons usable on [accountSeatId] for [rentAmount]; [loadMore] asks for the next page. */
    fun loadCouponList(context: Context, accountSeatId: String, kolInfoId: String, rentAmount: Double,
                       isShowDialog: Boolean, loadMore: Boolean) {
        if (!NetworkUtils.isAvailable(context)) {
            couponPageData.postValue(PaginationDataWrapper(null, true, DataLoadState.NO_NETWORK, pageNum))
            return
        }
        val page = if (loadMore) pageNum + 1 else 1
        launchGo({
            val resp = UserApiService2.get().getCouponShelfPage(RequestParams.create(mapOf(
                "accountSeatId" to accountSeatId, "kolInfoId" to kolInfoId, "rentMoney" to rentAmount,
                "pageNum" to page, "pageSize" to 10
            )))
            if (resp.isSuccessful) {
                val list = resp.data?.result.orEmpty()
                pageNum = page
                val state = if (page > 1 && list.isEmpty()) DataLoadState.NO_MORE else DataLoadState.SUCCESS
                couponPageData.postValue(PaginationDataWrapper(list.toMutableList(), page == 1, state, page))
            } else {
                couponPageData.postValue(PaginationDataWrapper(null, page == 1, DataLoadState.FAIL, pageNum))
            }
        }, { couponPageData.postValue(PaginationDataWrapper(null, page == 1, DataLoadState.FAIL, pageNum)) },
            isShowDialog = isShowDialog)
    }

    fun receiveCoupon(accountSeatId: String, couponId: String) {
        launchGo({
            val resp = UserApiService2.get().saveCouponUserReceive(RequestParams.create(mapOf(
                "accountSeatId" to accountSeatId, "couponId" to couponId, "receivePosition" to 0
            )))
            if (resp.isSuccessful) receiveSuccessData.postValue(true) else showNonEmptyToast(resp.message)
        })
    }
}
