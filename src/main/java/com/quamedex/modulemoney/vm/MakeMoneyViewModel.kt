/*
 * Runs the make-money screens' server requests through the MakeMoneyApi singleton and publishes
 * each outcome to a private MutableLiveData that screens observe through the getters. Each request
 * method builds a parameter map, wraps it with RequestParams.create, calls one or two endpoints
 * and posts the result. The result is the response data, a null, a Boolean or a
 * PaginationDataWrapper carrying a load state. When the user is logged in, the config method
 * chains two calls, and the bill-page method checks the network before it sends anything.
 */
package com.quamedex.modulemoney.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.money.MakeMoneyHomeConfigVo
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.DataLoadState
import com.quamedex.libcommon.net.PaginationDataWrapper
import com.quamedex.libcommon.net.RequestParams
import com.quamedex.modulemoney.api.MakeMoneyApi
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import java.math.BigDecimal

/**
 *@Description: 赚钱 viewmodel
 */
class MakeMoneyViewModel : QuameDexBaseViewModel() {
    /**
     * Written only by getMyAmountIn, and only with non-null data from a successful response; a
     * failure posts nothing, so observers keep the last amount.
     */
    private val myAmount = MutableLiveData<Any?>()//我的金额
    private val myAmountPage = MutableLiveData<PaginationDataWrapper<*>>()//我的金额账单

    private val homeConfig = MutableLiveData<Any?>()//数据配置以及提示信息

    private val withdrawResult = MutableLiveData<Boolean>()//体现结果

    /**
     * On success this holds the configVo that was passed to lookVideoGetGold; on failure it holds
     * null.
     */
    private val lookVideoConfig = MutableLiveData<MakeMoneyHomeConfigVo?>()//看视频

    /**
     * The first value is changeValue from the config response, or ZERO if it is missing; the
     * second is the data from the days-change response.
     */
    private val moneyChange = MutableLiveData<Pair<BigDecimal, Any?>>()//金币比例变化
    /**
     * Posted only on success, so the first value is always true here; the config and dialog flag
     * are echoed back from the caller. A failure only shows a toast.
     */
    private val lookVideoCheck =
        MutableLiveData<Triple<Boolean, MakeMoneyHomeConfigVo, Boolean>>()//看视频次数校验结果

    private val exchangeResult = MutableLiveData<Boolean>()

    /**
     * The getters return the mutable instances themselves, so callers can also write to them.
     */
    fun getLookVideoCheck(): MutableLiveData<Triple<Boolean, MakeMoneyHomeConfigVo, Boolean>> {
        return lookVideoCheck
    }

    fun getExchangeResult(): MutableLiveData<Boolean> {
        return exchangeResult
    }

    fun getMoneyChange(): MutableLiveData<Pair<BigDecimal, Any?>> {
        return moneyChange
    }

    fun getLookVideoConfig(): MutableLiveData<MakeMoneyHomeConfigVo?> {
        return lookVideoConfig
    }

    fun getHomeConfig(): MutableLiveData<Any?> {
        return homeConfig
    }

    fun getMyAmount(): MutableLiveData<Any?> {
        return myAmount
    }

    fun getMyAmountPage(): MutableLiveData<PaginationDataWrapper<*>> {
        return myAmountPage
    }

    fun getWithdrawResult(): MutableLiveData<Boolean> {
        return withdrawResult
    }

    //获取赚钱配置信息和 赚钱比例的提示
    fun getMakeMoneyConfigVoData(isLogin: Boolean) {
        launchGo({
            val map = mutableMapOf<String, Any>()
            // A logged-out user gets only the days-change call; a logged-in user's days-change
            // call runs only after the config call succeeds.
            if (!isLogin) {
                MakeMoneyApi.getInstance().getDaysChangeValue(RequestParams.create(map)).run {
                    if (isSuccessful) homeConfig.postValue(data)
                    else homeConfig.postValue(null)
                }
            } else {
                // The outer label lets the inner block read the config response as this@outer,
                // while a bare data means the days-change response.
                MakeMoneyApi.getInstance().getMakeMoneyConfig(RequestParams.create(map)).run outer@{
                    if (isSuccessful) {
                        MakeMoneyApi.getInstance().getDaysChangeValue(RequestParams.create(map)).run {
                            if (isSuccessful) {
                                // A null getSuccess counts as 0, so no moneyChange is posted. For
                                // example, getSuccess 1 with a null changeValue posts Pair(ZERO,
                                // days-change data).
                                if ((this@outer.data?.getSuccess ?: 0) == 1) {
                                    moneyChange.postValue(
                                        Pair(
                                            this@outer.data?.changeValue ?: BigDecimal.ZERO,
                                            this@run.data
                                        )
                                    )
                                }
                                // homeConfig gets the days-change data whether or not getSuccess
                                // is 1.
                                homeConfig.postValue(this@run.data)
                            } else homeConfig.postValue(null)
                        }
                    } else {
                        // A failed config call posts null without making the days-change request.
                        homeConfig.postValue(null)
                    }
                }
            }
        })
    }

    fun checkLookVideoNum(configVo: MakeMoneyHomeConfigVo, isDialogNext: Boolean) {
        launchGo({
            val map = mutableMapOf<String, Any>()
            MakeMoneyApi.getInstance().checkLookVideo(RequestParams.create(map)).run {
                if (isSuccessful) {
                    lookVideoCheck.postValue(Triple(true, configVo, isDialogNext))
                } else
                    showNonEmptyToast(message)
            }
        })
    }

    //获取我的金额
    fun getMyAmountIn() {
        // Uses launchUI with safeCoroutine instead of launchGo, so there is no error callback and
        // no dialog flag here.
        launchUI {
            safeCoroutine {
                MakeMoneyApi.getInstance().getMyAmount(RequestParams.create()).run {
                    if (isSuccessful)
                        if (data != null)
                            myAmount.postValue(data)
                }
            }
        }
    }

    //获取我的余额账单
    fun getMyAmountInPage(
        context: Context,
        flowType: Int,
        pageNum: Int,
        isShowDialog: Boolean
    ) {
        if (!NetworkUtils.isAvailable(context)) {
            // Keeps pageNum unchanged so that a retry asks for the same page.
            myAmountPage.postValue(PaginationDataWrapper(null, true, DataLoadState.NO_NETWORK, pageNum))
            return
        }
        launchGo({
            // The page size is fixed at 10, and flowType is passed through unchanged.
            val map = mapOf(
                "pageSize" to 10,
                "pageNum" to pageNum,
                "flowType" to flowType
            )
            MakeMoneyApi.getInstance().getMyAmountPage(RequestParams.create(map)).run {
                if (isSuccessful) {
                    // Past page 1, a null or empty result ends paging. For example, pageNum 3 with
                    // an empty list gives NO_MORE with next page 4. On page 1 an empty result
                    // still counts as SUCCESS, with the refresh flag true and next page 2.
                    if (pageNum > 1 && (this@run.data == null || this@run.data!!.result.isEmpty())) {
                        myAmountPage.value =
                            PaginationDataWrapper(null, false, DataLoadState.NO_MORE, pageNum + 1)
                    } else
                        myAmountPage.postValue(
                            PaginationDataWrapper(
                                data?.result,
                                pageNum == 1,
                                DataLoadState.SUCCESS,
                                pageNum + 1
                            )
                        )
                } else {
                    // A failed response keeps pageNum for a retry, and the refresh flag is true
                    // only for page 1; the error lambda below builds the same wrapper.
                    myAmountPage.postValue(PaginationDataWrapper(null, pageNum == 1, DataLoadState.FAIL, pageNum))
                }
            }
        }, error = {
            myAmountPage.postValue(
                PaginationDataWrapper(
                    null,
                    pageNum == 1,
                    DataLoadState.FAIL,
                    pageNum
                )
            )
        }, isShowDialog = isShowDialog)

    }

    //金币兑换
    fun coinExchangeCash(userGoldCoin: Int, userWalletValue: String) {
        launchGo({
            val map = mapOf(
                "userGoldCoin" to userGoldCoin,
                "userWalletValue" to userWalletValue
            )
            MakeMoneyApi.getInstance().coinExchange(RequestParams.create(map)).run {
                // Mirrors the response's isSuccessful; the second lambda posts false when launchGo
                // takes its error path.
                exchangeResult.postValue(this.isSuccessful)
            }
        }, {
            exchangeResult.postValue(false)
        }, isShowDialog = true)
    }

    //看视频领取金币
    fun lookVideoGetGold(goldNum: Int, configVo: MakeMoneyHomeConfigVo) {
        launchGo({
            val map = mutableMapOf<String, Any>()
            // channel is always sent as 1, and the coin count is passed through from the caller.
            map["channel"] = 1
            map["userGoldCoin"] = goldNum
            MakeMoneyApi.getInstance().lookVideoGetGold(RequestParams.create(map)).run {
                if (isSuccessful) {
                    lookVideoConfig.postValue(configVo)
                } else {
                    showNonEmptyToast(message)
                    lookVideoConfig.postValue(null)
                }
            }
        })
    }

    //体现到余额
    fun withdrawToUserBalance(userWalletValue: Float) {
        launchGo({
            val map = mutableMapOf<String, Any>()
            map["userWalletValue"] = userWalletValue
            MakeMoneyApi.getInstance().withdrawToBalance(RequestParams.create(map)).run {
                if (isSuccessful) {
                    withdrawResult.postValue(true)
                } else {
                    // The server message is shown before false is posted, so observers need not
                    // show their own error text.
                    showNonEmptyToast(message)
                    withdrawResult.postValue(false)
                }
            }
        })
    }
}
