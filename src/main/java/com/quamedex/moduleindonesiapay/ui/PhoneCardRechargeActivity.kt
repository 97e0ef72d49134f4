package com.quamedex.moduleindonesiapay.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quamedex.entity.RechargeSuccessBean
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.vm.RechargeLoopingVM
import com.quamedex.moduleindonesiapay.R
import com.quamedex.moduleindonesiapay.ui.dialog.PhoneCardRechargeDialog
import com.quamedex.moduleindonesiapay.ui.vm.RechargeVM
import com.quamedex.moduleindonesiapay.vo.RechargePayWayVO

/**
 * The recharge page for a pay channel other than Google Play (payViaCode other than 9006): the
 * phone-card form over this page. A submitted card's recharge is polled until the server reports
 * it paid or refused; paid posts pay_recharge_success_and_order_automatically with the caller's
 * bundle, as the Google recharge page does, and closes the page. Closing the form closes the page.
 */
@Route(path = "/pay/pay_recharge_path", extras = 2)
class PhoneCardRechargeActivity : AppCompatActivity() {

    private val rechargeVM: RechargeVM by lazy { ViewModelProvider(this)[RechargeVM::class.java] }
    private var rechargeDialog: PhoneCardRechargeDialog? = null

    /** One poll loop per submitted card, so a refused card's loop stops only itself. */
    private fun loopingVM(tradeNo: String): RechargeLoopingVM =
        ViewModelProvider(this).get("recharge_looping_$tradeNo", RechargeLoopingVM::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === rechargeDialog && !isFinishing && !isChangingConfigurations) finish()
            }
        }, false)
        rechargeVM.payWay.observe(this) { showRechargeDialog(it) }
        rechargeVM.submitResult.observe(this) { startPolling(it.tradeNo) }
        rechargeVM.rechargeStatus.observe(this) { onRechargeStatus(it) }
        rechargeVM.loadPayWay()
    }

    private fun showRechargeDialog(payWay: RechargePayWayVO) {
        if (rechargeDialog != null) return
        // After a configuration change the form is the one the fragment manager restored.
        rechargeDialog = (supportFragmentManager.findFragmentByTag("phonecard_recharge") as PhoneCardRechargeDialog?
            ?: PhoneCardRechargeDialog()).also {
            it.viewModel = rechargeVM
            it.payWay = payWay
            if (!it.isAdded) it.show(supportFragmentManager, "phonecard_recharge")
        }
    }

    private fun startPolling(tradeNo: String) {
        loopingVM(tradeNo).startLooping(POLL_INTERVAL, POLL_TIMES, finish = {
            showToastResId(R.string.str_query_recharge_result_timeout)
            rechargeDialog?.dismissAll()
        }, tick = {
            rechargeVM.pollRechargeStatus(tradeNo)
        })
    }

    private fun onRechargeStatus(result: RechargeSuccessBean) {
        when (result.rechargeStatus) {
            1 -> {
                loopingVM(result.tradeNo).cancel()
                showToastResId(R.string.str_payment_success)
                val bundle = intent.getBundleExtra("param_postCardBundle") ?: Bundle()
                LiveEventBus.get<Bundle>("pay_recharge_success_and_order_automatically").post(bundle)
                rechargeDialog?.dismissAll()
                finish()
            }
            2 -> {
                // Refused by the operator: the form stays open for another card.
                loopingVM(result.tradeNo).cancel()
                showToastResId(R.string.str_recharge_failure)
            }
        }
    }

    companion object {
        private const val POLL_INTERVAL = 3000L
        private const val POLL_TIMES = 20
    }
}
