/*
 * Registers the billing module with ARouter at "/billing/provider_service" so other modules can
 * open the recharge method dialog by path.
 */
package com.quamedex.modulegooglepay.arouter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.modulecommonex.pay.GooglePayRouterService
import com.quamedex.modulegooglepay.ui.RechargeMethodLoadingFragment

@Route(path = "/billing/provider_service")
class GooglePayRouterServiceImpl : GooglePayRouterService {
    /**
     * There is nothing to prepare, but the interface still requires this hook.
     */
    override fun init(context: Context?) {}

    override fun showGooglePayDialog(fm: FragmentManager?) {
        // A null FragmentManager is ignored, and no dialog is shown.
        fm?.let {
            val fragment = RechargeMethodLoadingFragment()
            fragment.showDialog(it)
        }
    }
}
