package com.quamedex.moduleorder.ui

import androidx.lifecycle.MutableLiveData
import com.garronia.box.GamePackageResolver
import com.quamedex.entity.GameInfoBean
import com.quamedex.entity.OrderDetailBean
import com.quamedex.entity.SandBoxCheckVo
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.moduleorder.api.OrderApiService
import com.quamedex.moduleorder.vo.ComplantListVO
import com.quamedex.autologin.qrscan.api.ScanApiService

/**
 * The order success page: the order's detail (times, prices, account), the complaint entries and
 * notices, the game package to launch, and the sandbox checks of the running order.
 */
class OrderSuccessVM : QuameDexBaseViewModel() {
    val orderDetailLiveData = MutableLiveData<OrderDetailBean>()
    val complaintListLiveData = MutableLiveData<ComplantListVO>()
    val noticeLiveData = MutableLiveData<ComplantListVO>()
    val goDetailLiveData = MutableLiveData<Boolean>()
    val sandBoxCheckDataLiveData = MutableLiveData<SandBoxCheckVo?>()
    val gamePackageLiveData = MutableLiveData<GameInfoBean>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun gamePackageLiveData(): MutableLiveData<GameInfoBean> = gamePackageLiveData

    fun loadOrderDetail(orderId: String, goodsId: String) {
        launchGo {
            val res = OrderApiService.getService().getRentOrderDetail(
                RequestParams.fromMap(mapOf("orderId" to orderId, "accountSeatId" to goodsId))
            )
            if (res.isSuccessful && res.data != null) orderDetailLiveData.postValue(res.data)
            else showNonEmptyToast(res.message)
        }
    }

    /** The complaint entries (content type 0) the page keeps for a later complaint. */
    fun loadComplaintList(showLoading: Boolean) {
        launchGo({
            val res = OrderApiService.getService().listContentConfig(RequestParams.fromMap(mapOf("contentType" to 0)))
            res.data?.takeIf { res.isSuccessful }?.let { complaintListLiveData.postValue(it) }
        }, isShowDialog = showLoading)
    }

    fun loadNotice() {
        launchGo({
            val res = OrderApiService.getService().listContentConfig(RequestParams.fromMap(mapOf("contentType" to 1)))
            res.data?.takeIf { res.isSuccessful }?.let { noticeLiveData.postValue(it) }
        }, isShowDialog = false)
    }

    /**
     * Before the sandbox opens the account data of [orderId], the server says whether the order
     * still runs and the user may play.
     */
    fun requestAccountData(orderId: String, gameId: String, url: String?, seatId: String?) {
        launchGo {
            val res = OrderApiService.getService().reportSandBoxInfoBefore(
                RequestParams.fromMap(mapOf("orderId" to orderId, "gameId" to gameId, "accountDataUrl" to url,
                    "accountSeatId" to seatId, "deviceCode" to AppComponent.getDeviceInfo().deviceCode))
            )
            if (res.isSuccessful) sandBoxCheckDataLiveData.postValue(res.data) else showNonEmptyToast(res.message)
        }
    }

    /** The sandbox's check data of the running order; the server's answer goes to "SandBox_CheckData_LiveData". */
    fun uploadSandboxCheckData(orderId: String, sign: String) {
        launchGo({
            val res = OrderApiService.getService().reportSandBoxInfo(
                RequestParams.fromMap(mapOf("orderId" to orderId, "sourceDataNew" to listOf(sign),
                    "deviceCode" to AppComponent.getDeviceInfo().deviceCode))
            )
            if (res.isSuccessful && res.data != null) ActivityManagerHolder.put("SandBox_CheckData_LiveData", res.data!!)
        }, isShowDialog = false)
    }

    /** A password-free login opens the order's game as it is: its package is looked up. */
    fun startPasswordFreeLogin() {
        orderDetailLiveData.value?.gameId?.let { loadGamePackage(it) }
    }

    /** The account is filled in by the app inside the game: the game is looked up and launched. */
    fun startGameLogin(gameId: String) = loadGamePackage(gameId)

    /** The login code the game showed is sent for [orderId]; the order detail follows. */
    fun submitResult(orderId: String, result: String) {
        launchGo {
            val res = ScanApiService.getService().scanAccount(
                RequestParams.fromMap(mapOf("orderId" to orderId, "authCode" to result))
            )
            if (res.isSuccessful) goDetailLiveData.postValue(true) else showNonEmptyToast(res.message)
        }
    }

    fun loadGamePackage(gameId: String) {
        launchGo {
            loadingLiveData.postValue(true)
            try {
                requestGamePackage(gameId)?.let { gamePackageLiveData.postValue(it) }
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }

    /** Only the resolver learns the game's package (the order pages ask it before a start); nothing is launched. */
    fun fetchGamePackage(gameId: String) {
        launchGo({ requestGamePackage(gameId) }, isShowDialog = false)
    }

    /** The server's game package, handed to [GamePackageResolver] for the pages and the sandbox that ask it. */
    private suspend fun requestGamePackage(gameId: String): GameInfoBean? {
        val res = OrderApiService.getService().getGamePackage(RequestParams.fromMap(mapOf("gameId" to gameId)))
        if (res.isSuccessful && res.data != null) {
            GamePackageResolver.remember(gameId, res.data!!.gamePackage)
            return res.data
        }
        showNonEmptyToast(res.message)
        return null
    }
}
