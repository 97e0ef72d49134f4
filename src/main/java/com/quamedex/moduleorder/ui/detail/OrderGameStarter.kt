package com.quamedex.moduleorder.ui.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.garronia.box.GamePackageResolver
import com.garronia.box.SandBoxHelper
import com.quamedex.autologin.qrscan.floatx.data.QRScanType
import com.quamedex.components.ui.dialog.DialogBasicStyle
import com.quamedex.entity.OrderDetailBean
import com.quamedex.libbase.extension.resString
import com.quamedex.libcommon.ads.PangleAdsUtil
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.tracking.JJEventAnalytics
import com.quamedex.libcommon.tracking.clickAnalytics
import com.quamedex.libcommon.utils.GameLauncher
import com.quamedex.libcommon.utils.RC4Utils
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.ui.OrderSuccessVM
import com.quamedex.moduleorder.ui.dialog.ClearTextPasswordTutorialDialog
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import floatwindow.FloatWindowPermission
import gamezone.GameZoneNameHelper
import qrscan.QRScanLauncher

/**
 * Starts a rent order's game by its login type, for the pages that start one (the success page and
 * the order detail page): the accessibility start (2: the game launches once [viewModel] has looked
 * up its package), the sandbox (1, then the clear-text tutorial), the cloud game (3, 31, 32) and
 * the QR auto-login (4). A sandbox's storage request goes to the page's own permission requests.
 */
internal class OrderGameStarter(private val activity: AppCompatActivity, private val viewModel: OrderSuccessVM) {
    private lateinit var orderDetailVO: OrderDetailBean

    init {
        viewModel.gamePackageLiveData.observe(activity) {
            if (::orderDetailVO.isInitialized && GameLauncher.launchGame(
                    activity,
                    it.gamePackage, mapOf(
                        Pair("game_name", orderDetailVO.gameName.orDefault())
                    )
                )
            ) {
                val editor = activity.getSharedPreferences("pppoe", 0).edit()
                editor.putString("orderId", orderDetailVO.orderId)
                editor.putString("encrypt_account", orderDetailVO.account)
                editor.putString("encrypt_password", orderDetailVO.password)
                editor.putString("gameZone", orderDetailVO.firstGameZoneName)
                editor.apply()
            }
        }
    }

    private fun loadPangleAds(onFinished: () -> Unit) {
        PangleAdsUtil.showAdsOrContinue(
            activity,
            {
                viewModel.defUI.showDialog.call()
            },
            {
                viewModel.defUI.dismissDialog.call()
            },
            onFinished
        )
    }

    fun startGameWithLoginType(data: OrderDetailBean) {
        orderDetailVO = data
        clickAnalytics(
            JJEventAnalytics.EventLabel.EL_CLICK_LAUNCH_GAME,
            JJEventAnalytics.EventCategory.EC_CLEAT_PASSWORD_TUTORIAL,
            mapOf(Pair("gid", data.gameId))
        )
        when (data.loginType) {
            2 -> {
                startGameByAccessibility()
                return
            }

            1 -> {
                loadPangleAds {
                    SandBoxHelper.startSandboxGame(activity, data.orderId, data.accountSeatId, data.gameId) {
                        activity.showClearTextTutorial(data)
                    }
                }
            }

            31, 32, 3 -> {
                if (NetworkUtils.isWifiConnected(activity)) {
                    ARouter.getInstance().build("/cloud/CloudGame")
                        .withString("orderId", data.orderId)
                        .navigation()
                } else {
                    showWifiSwitchDialog {
                        ARouter.getInstance().build("/cloud/CloudGame")
                            .withString("orderId", data.orderId)
                            .navigation()
                    }
                }
            }

            4 -> launchGameAndLog()
        }
        EventTracking.reportStatistic(
            mutableMapOf(
                "accountSeatId" to data.accountSeatId,
                "flowNodeType" to "quickLogin4OderClickGetPassword",
                "flowNodeRemark" to data.orderId,
            )
        )
    }


    private fun startGameByAccessibility() {
        loadPangleAds {
            orderDetailVO.run {
                if (gameId.isNotEmpty()) {
                    clickAnalytics(
                        JJEventAnalytics.EventLabel.EL_CLICK_LAUNCH_GAME,
                        JJEventAnalytics.EventCategory.EC_ORDER_SUCCESS,
                        mapOf(Pair("gid", gameId))
                    )
                    if (isPasswordFree(this))
                        viewModel.startPasswordFreeLogin()
                    else
                        viewModel.startGameLogin(gameId)
                }
            }
        }
    }

    private fun launchGameAndLog() {
        if (FloatWindowPermission.isGranted(activity)) {
            val gamePackageName =
                GamePackageResolver.packageNameOf(activity, orderDetailVO.gameId)
            activity.packageManager.getLaunchIntentForPackage(gamePackageName ?: "")?.let {
                activity.startActivity(it)
            }
            val scanType = QRScanType()
            scanType.listenPkg = gamePackageName
            scanType.orderId = orderDetailVO.orderId
            QRScanLauncher.start(activity, scanType)
        } else {
            FloatWindowPermission.request(activity)
        }
    }

    private fun showWifiSwitchDialog(sure: () -> Unit) {
        DialogBasicStyle.generate {
            title(resString(R.string.str_dialog_nicely_title_notice))
            content(resString(R.string.game_login_switch_wifi))
            positiveButton(resString(R.string.str_ok)) {
                sure()
            }
            negativeButton(resString(R.string.str_cancel)) {
            }
            cancelable(false)
        }.show(activity.supportFragmentManager)
    }
}

/** The order's account and password in the clear, to copy into the game. */
internal fun FragmentActivity.showClearTextTutorial(orderVo: OrderDetailBean) {
    val clearTextPasswordTutorialDialog =
        ClearTextPasswordTutorialDialog()
    clearTextPasswordTutorialDialog.arguments = Bundle().apply {
        putString("account", decryptAccount(orderVo))
        putString("password", decryptPassword(orderVo))
        putString("gameId", orderVo.gameId)
        putString("gameName", orderVo.gameName)
    }
    clearTextPasswordTutorialDialog.show(supportFragmentManager)
}

internal fun decryptAccount(orderVo: OrderDetailBean): String {
    return RC4Utils.decrypt(
        orderVo.account.orDefault(),
        ACCOUNT_CIPHER_KEY
    ).orDefault()
}

internal fun decryptPassword(orderVo: OrderDetailBean): String {
    return RC4Utils.decrypt(orderVo.password.orDefault(), ACCOUNT_CIPHER_KEY).orDefault()
}

internal fun isPasswordFree(orderVo: OrderDetailBean) =
    orderVo.loginType == 1 && GameZoneNameHelper.platformName(orderVo.firstGameZoneName) == "Facebook"

// Key used to decrypt the account and password delivered with the order
private const val ACCOUNT_CIPHER_KEY = "YOUR_ACCOUNT_CIPHER_KEY"
