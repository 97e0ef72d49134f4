/*
 * Handles three broadcasts whose actions are the receiving app's package name plus a suffix, and
 * picks the branch whose action matches the intent. The check branch reads the cached order JSON
 * under "orderInfo", resolves the game's package and reports a sandbox game event with its bitness
 * on a background coroutine. The obb branch builds a code 105 complaint, passes it to the sandbox
 * result listener and then deletes the cached order. The status branch maps a status code to a
 * flow node name and sends it as a statistic.
 */
package com.garronia.box

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.quamedex.entity.AutoComplainErrorInfo
import com.quamedex.entity.OrderComplaintBean
import com.quamedex.entity.OrderDetailBean
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.coroutine.launchBackground
import com.quamedex.libbase.utils.GsonUtils
import com.quamedex.libcommon.GlobalMemoryDataHelper
import com.quamedex.libcommon.manager.EventReportManager
import com.quamedex.libcommon.tracking.EventTracking
import kotlinx.coroutines.GlobalScope
import logger.LogFactory
import java.util.LinkedHashMap

class GameSOCheckBroadcastReceiver : BroadcastReceiver() {

    /**
     * Set on every check broadcast, before any of the early returns can skip the rest.
     */
    private var checkRequested = false

    /**
     * Status codes not in this map fall back to gameLoginSuccess when reported.
     */
    private val statusNames = mapOf(
        8 to "gameLoginSuccess",
        13 to "gameIntoHall",
        14 to "gameIntoWaiting",
        15 to "gamePlay"
    )

    override fun onReceive(context: Context, intent: Intent) {
        // For a package "com.example" this gives "com.example.game.check".
        val checkAction = context.packageName + ".game.check"
        val obbAction =  context.packageName + ".game.obb"
        val gameStatusAction = context.packageName + ".game.status"

        if(checkAction == intent.action){
            this.checkRequested = true
            val orderInfoJson = userCache.string("orderInfo")
            if (TextUtils.isEmpty(orderInfoJson)) {
                return
            }
            // Unparseable or empty order data ends handling without any report.
            val orderDetail = GsonUtils.fromJson(orderInfoJson, OrderDetailBean::class.java) ?: return
            if(!GlobalMemoryDataHelper.isGameCheckEnabled()){
                return
            }
            val packageName = GamePackageResolver.getGamePackageName(context, orderDetail.gameId)
            if (TextUtils.isEmpty(packageName)) {
                return
            }
            // The !! holds because TextUtils.isEmpty returns true for null, so a null name has
            // already returned. The result is 32 when the 32-bit game is installed and 64
            // otherwise.
            val gameBit = if(SandBoxHelper.is32BitGameInstalled(context, packageName!!)) 32 else 64
            GlobalScope.launchBackground {
                safeCoroutine {
                    EventReportManager.reportGameEvent(
                        orderId = orderDetail.orderId,
                        gameId = orderDetail.gameId,
                        nodeType = 2,
                        gameBit = gameBit,
                        isSandbox = true,
                        gameVersion = SandBoxHelper.getFfLocalVersion(context, orderDetail.gameId)
                    )
                }
            }
        }else if(obbAction == intent.action){
            val orderInfoJson = userCache.string("orderInfo")
            if (TextUtils.isEmpty(orderInfoJson)) {
                return
            }
            val orderDetailBean = GsonUtils.fromJson(orderInfoJson, OrderDetailBean::class.java) ?: return
            val errorDto = OrderComplaintBean(
                orderId = orderDetailBean.orderId,
                errorTitle = context.getString(R.string.game_environment_abnormal) + "(105)",
                errorMessage = context.getString(R.string.game_interrupted),
                uploadLog = 5,
                    gameId = orderDetailBean.gameId,
                errorInfoDto = AutoComplainErrorInfo(
                    errorCode = "105",
                    errorDetails = "游戏中篡改obb文件"
                )
            )
            // If no listener is set the complaint is dropped, but the cached order is still
            // deleted on the next line.
            SandBoxHelper.getResultListener()?.onEnvironmentAbnormalNotification(105, errorDto)
            userCache.delete("orderInfo")
        }else if (gameStatusAction == intent.action) {
            // Missing extras are sent as empty strings rather than null.
            val accountSeatId = intent.getStringExtra("accountSeatId") ?: ""
            val orderId = intent.getStringExtra("orderId") ?: ""
            // A missing status gives -1, which is not in statusNames and so is reported as
            // gameLoginSuccess.
            val status = intent.getIntExtra("status", -1)
            val statusName = statusNames[status] ?: "gameLoginSuccess"
            LogFactory.tag("CheckProcessService").d("gameStatusReport:$statusName")

            val map = LinkedHashMap<String, Any?>()
            map["accountSeatId"] = accountSeatId
            // The order id is sent under flowNodeRemark, and the node type is the name of the
            // reported status, defaulting to gameLoginSuccess.
            map["flowNodeRemark"] = orderId
            map["flowNodeType"] = statusName
            EventTracking.reportStatistic(map)
        }
    }
}
