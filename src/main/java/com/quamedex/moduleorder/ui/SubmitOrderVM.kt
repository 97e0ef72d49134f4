/*
 * Order-confirmation view model that exposes LiveData fields which the coroutine helpers inherited
 * from OrderParentVM fill, and which the screen observes. Many public methods follow one shape:
 * launchUI, loadingUI(defUI), a named ...Coroutine helper inside safeCoroutine, and its
 * ...FailCoroutine counterpart inside onFail. Report-style calls run through launchBackground on
 * GlobalScope, so they are not bound to this view model's lifetime. Coupon paging keeps shared
 * state in page and hasMore: getOrderCouponList resets or advances them, and decrementPage steps
 * page back.
 */
package com.quamedex.moduleorder.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.EventCodeEnum
import com.quamedex.entity.GoodsDetailBean
import com.quamedex.entity.GoodsToOrderReportBean
import com.quamedex.entity.UserVipInfoDetail
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.coroutine.launchBackground
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.moduleorder.api.OrderApiService
import com.quamedex.moduleorder.ui.dialog.OrderParentVM
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import kotlinx.coroutines.GlobalScope

class SubmitOrderVM : OrderParentVM() {
    /**
     * Lateinit, so reading it before setJjEventCategory has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jjEventCategory: JJEventAnalytics.EventCategory

    /**
     * The JvmName keeps this method's JVM signature from clashing with the setter Kotlin generates
     * for the var jjEventCategory, which has the same name and parameter type.
     */
    @JvmName("applyJjEventCategory")
    fun setJjEventCategory(category: JJEventAnalytics.EventCategory) {
        jjEventCategory = category
    }

    /**
     * Alias that only delegates to getRentDetail.
     */
    fun loadRentDetail(rentId: String) = getRentDetail(rentId)

    // Current page of the coupon list
    internal var page = 0

    val rentDetail = MutableLiveData<GoodsDetailBean>()
    val accountStatus = MutableLiveData<Any>()
    val accountCheckDetail = MutableLiveData<com.quamedex.entity.CheckAccountStatusEntity?>()
    val orderResult = MutableLiveData<com.quamedex.entity.OrderResultVO?>()
    val interceptStatus = MutableLiveData<List<String?>>()
    val couponDiscount = MutableLiveData<com.quamedex.entity.CouponBean?>()
    val userInfo = MutableLiveData<com.quamedex.entity.UserInfoBean?>()
    val userVipInfo = MutableLiveData<com.quamedex.entity.UserVipInfo>()
    val orderCouponList = MutableLiveData<PaginationDataWrapper<List<com.quamedex.entity.CouponBean>>>()
    /**
     * Returns the same LiveData instance as orderCouponList, so observers of either name receive
     * identical values.
     */
    val bestCoupon get() = orderCouponList
    val depositResult = MutableLiveData<String>()
    val vipInfoDetail = MutableLiveData<UserVipInfoDetail?>()
    val vipInfoConfig = MutableLiveData<com.quamedex.entity.VipInfoConfig>()
    val retainResult = MutableLiveData<com.quamedex.entity.CouponBean?>()

    // Whether further coupon pages can be loaded
    internal var hasMore = true

    /**
     * Shows the default loading UI, then hands orderAmount to openRechargeCoroutine, with
     * openRechargeFailCoroutine registered in onFail.
     */
    internal fun openRecharge(orderAmount: Double) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                openRechargeCoroutine(orderAmount)
            }
            onFail {
                openRechargeFailCoroutine()
            }
        }
    }

    // Posts the intercept status together with the game id
    internal fun postInterceptStatus(status: String?, gameId: String?) {
        // The posted list always has two entries: status at index 0, which may be null, and the
        // game id at index 1. String concatenation turns a null gameId into the text "null", so
        // index 1 is never null.
        val result: MutableList<String?> = ArrayList()
        result.add(status)
        result.add("" + gameId)
        interceptStatus.postValue(result)
    }

    internal fun reportOrderSuccess(orderId: String, gameId: String, obbFileVersionCode: String) {
        // GlobalScope means the report keeps running after this view model is cleared. Note that
        // the helper takes gameId before orderId.
        launchBackground(GlobalScope) {
            reportOrderSuccessCoroutine(gameId, orderId, obbFileVersionCode)
        }
    }

    internal fun checkFirstRegistrationAndOrder(orderAmount: Double, orderId: String) {
        launchBackground(GlobalScope) {
            checkFirstRegistrationAndOrderCoroutine(orderAmount, orderId)
        }
    }


    /**
     * The isNeedAutoSelect argument acts as the load-more flag, and isClear is not read. For
     * example, page starts at 0, a call with false sets page to 1 and hasMore to true, and a later
     * call with true and hasMore still true raises page to 2.
     */
    fun getOrderCouponList(
        activity: Context,
        seatId: String,
        kolInfoId: String,
        totalAmount: Double,
        isClear: Boolean,
        isNeedAutoSelect: Boolean
    ) {
        val context = activity; val accountSeatId = seatId; val rentMoney = totalAmount; val loadMore = isNeedAutoSelect
        if (!NetworkUtils.isAvailable(context)) {
            // The network check runs before any paging change, so page and hasMore stay untouched
            // when there is no network.
            orderCouponList.postValue(PaginationDataWrapper(null, true, DataLoadState.NO_NETWORK, page))
            return
        }

        if (loadMore) {
            if (hasMore) {
                page++
            } else {
                // When no pages remain, this posts NO_MORE with the current page and sends no
                // request. setValue is synchronous, so this path must be reached on the main
                // thread.
                orderCouponList.setValue(PaginationDataWrapper(null, false, DataLoadState.NO_MORE, page))
                return
            }
        } else {
            page = 1
            hasMore = true
        }

        // The same loadMore flag goes to both the request helper and the failure helper.
        launchUI {
            safeCoroutine {
                getOrderCouponListCoroutine(kolInfoId, accountSeatId, rentMoney, loadMore)
            }
            onFail {
                getOrderCouponListFailCoroutine(loadMore)
            }
        }
    }

    /**
     * Runs through launchGo with no loadingUI call.
     */
    fun getRentDetail(rentId: String) {
        launchGo {
            getRentDetailCoroutine(rentId)
        }
    }

    fun loadUserInfo() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                getUserInfoCoroutine()
            }
            onFail {
                getUserInfoFailCoroutine()
            }
        }
    }


    fun loadUserVipInfo() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                getUserVipInfoCoroutine()
            }
            onFail {
                getUserVipInfoFailCoroutine()
            }
        }
    }

    fun loadVipInfoConfig() {
        launchGo {
            val map = LinkedHashMap<String, Any?>()
            // Sends an empty parameter map. When the response is unsuccessful or has no data,
            // neither vipInfoConfig nor vipInfoDetail changes.
            val response = OrderApiService.apiService.getVipInfoConfig(RequestParams.create(map))
            if (response.isSuccessful && response.data != null) {
                vipInfoConfig.postValue(response.data)
                // The detail is the first config item, or null when configItems is null or empty.
                vipInfoDetail.postValue(response.data?.configItems?.firstOrNull())
            }
        }
    }

    fun leaveConfirmOrder(accountSeatId: String, couponId: String) {
        // Fire-and-forget on GlobalScope, with no loading UI and no failure handler here.
        launchBackground(GlobalScope) {
            leaveConfirmOrderCoroutine(accountSeatId, couponId)
        }
    }

    /**
     * Runs synchronously with no coroutine. It reports through the context that DFContextPotion
     * returns, with a fixed label string, the event code from eventCode, and zeros or nulls in the
     * other fields.
     */
    fun reportGoodsToOrder(goodsId: String, eventCode: EventCodeEnum) {
        EventTracking.goodsToOrderStatistic(
            DFContextPotion.getCurrentContext(), GoodsToOrderReportBean(
                goodsId, 0, null, null, eventCode.code, null, 0, 0, "下单弹窗", null, null
            )
        )
    }

    /**
     * Undoes the page++ from getOrderCouponList's load-more path. For example, a page of 3 becomes
     * 2. When isFirstPage is true, page is left as it is, which keeps a reset to 1.
     */
    fun decrementPage(isFirstPage: Boolean) {
        if (!isFirstPage) {
            --page
        }
    }

    fun retainCouponCollection(accountSeatId: String, couponId: String, rentMoney: Double) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                retainCouponCollectionCoroutine(accountSeatId, couponId, rentMoney)
            }
            onFail {
                retainCouponCollectionFailCoroutine()
            }
        }
    }

    /**
     * Calls retryUserInfoBlock inside launchUI, with no loadingUI, safeCoroutine or onFail
     * wrapper.
     */
    fun retryUserInfo() {
        launchUI {
            retryUserInfoBlock()
        }
    }

    fun submitOrder(
        accountSeatId: String,
        rentHours: String,
        amount: Double,
        gameId: String,
        orderSource: String?,
        repurchaseStatus: Int,
        kolInfoId: String,
        useCouponCode: String,
        isQrcode: Boolean,
        sandVersion: String,
        configId: Long?,
        orderVipId: Boolean
    ) {
        // The parameters are renamed into locals and then passed in a different order than they
        // are declared: amount goes second to last as orderAmount, and the Boolean orderVipId goes
        // as isVip.
        val hid = accountSeatId; val rentTime = rentHours; val orderAmount = amount; val couponUserReceiveId = useCouponCode
        val isFromKol = isQrcode; val obbFileVersionCode = sandVersion; val isVip = orderVipId
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                submitOrderCoroutine(
                    hid,
                    rentTime,
                    repurchaseStatus,
                    configId,
                    orderSource,
                    couponUserReceiveId,
                    isFromKol,
                    kolInfoId,
                    gameId,
                    isVip,
                    orderAmount,
                    obbFileVersionCode
                )

            }
            onFail {
                // Only gameId reaches the failure helper.
                submitOrderFailCoroutine(gameId)
            }
        }
    }

    /**
     * Passes the whole goods detail and the deposit amount to the deposit-check helper, behind the
     * default loading UI.
     */
    fun checkAccountPayDeposit(goodsDetail: GoodsDetailBean, depositMoney: Double) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                checkAccountPayDepositCoroutine(goodsDetail, depositMoney)
            }
            onFail {
                checkAccountPayDepositFailCoroutine()
            }
        }
    }

    /**
     * Takes no arguments and follows the same loading, safeCoroutine and onFail shape.
     */
    fun clearOrderLimit() {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                clearOrderLimitCoroutine()
            }
            onFail {
                clearOrderLimitFailCoroutine()
            }
        }
    }

    /**
     * Requests the best coupon for one seat, KOL id and rent amount, separately from the paged
     * list in getOrderCouponList.
     */
    fun getBestCouponDiscount(
        accountSeatId: String, kolInfoId: String,
        rentMoney: Double
    ) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                getBestCouponDiscountCoroutine(accountSeatId, kolInfoId, rentMoney)
            }
            onFail {
                getBestCouponDiscountFailCoroutine()
            }
        }
    }

    /**
     * Loads the account check for one seat id through the same loading, safeCoroutine and onFail
     * shape.
     */
    fun getCheckAccountStatus(accountSeatId: String) {
        launchUI {
            loadingUI(defUI)
            safeCoroutine {
                getCheckAccountStatusCoroutine(accountSeatId)
            }
            onFail {
                getCheckAccountStatusFailCoroutine()
            }
        }
    }
}
