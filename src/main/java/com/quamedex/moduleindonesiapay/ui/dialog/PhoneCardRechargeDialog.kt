/*
 * Collects a phone-card top-up. The user picks an operator and an amount from list dialogs, types
 * the card number and secret, and confirming hands everything to a confirmation dialog. Each text
 * view keeps a display string in its text and a raw value in its hint, and both are read back when
 * PhonecardPayInfo is built. amountIndex and operatorIndex remember the last picks, so reopening a
 * list marks them as selected. The host must set viewModel before confirm is tapped, and payWay
 * supplies the amounts.
 */
package com.quamedex.moduleindonesiapay.ui.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.getResString
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.moduleindonesiapay.R
import com.quamedex.moduleindonesiapay.databinding.DialogPhoneCardRechargeBinding
import com.quamedex.moduleindonesiapay.ui.vm.RechargeVM
import com.quamedex.moduleindonesiapay.vo.OperatorInfoVO
import com.quamedex.moduleindonesiapay.vo.PhonecardPayInfo
import com.quamedex.moduleindonesiapay.vo.RechargePayWayVO

class PhoneCardRechargeDialog : QuameDexAppDialogFragment<DialogPhoneCardRechargeBinding>() {
    var viewModel: RechargeVM? = null
    var payWay: RechargePayWayVO? = null
    /**
     * Raw amount shown in the deposit tip. It starts at 10000.0 to match the initial amount text
     * and hint, and is replaced by each amount picked from the list.
     */
    private var amount = 10000.0
    private var confirmDialog: PhoneCardRechargeConfirmDialog? = null
    private var amountIndex = 0
    private var operatorIndex = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPhoneCardRechargeBinding {
        return DialogPhoneCardRechargeBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        requireBinding().tvOperator.setText(resources.getString(R.string.phone_card_operator_Viettel))
        val amountStr = NumberFormatUtils.formatMoney(10000.0).create()
        // The hint holds the operator value that is passed on to payment. At first it copies the
        // displayed Viettel name.
        requireBinding().tvOperator.hint = requireBinding().tvOperator.text
        requireBinding().tvAmount.text = amountStr
        // The amount hint is the raw value passed on to payment, while the text holds the
        // formatted money string.
        requireBinding().tvAmount.hint = "10000"
        refreshDepositTip()
        setupClickListeners()
    }

    override fun setupWindow() {
        setWindowGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    private fun setupClickListeners() {
        requireBinding().ivClose.setOnClickListener { onCloseClicked(it) }
        requireBinding().llOperator.setOnClickListener { onOperatorClicked(it) }
        requireBinding().llAmount.setOnClickListener { onAmountClicked(it) }
        requireBinding().btnConfirm.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onOperatorClicked(view: View) {
        showOperatorListDialog()
    }

    private fun onAmountClicked(view: View) {
        showAmountListDialog()
    }

    private fun onConfirmClicked(view: View) {
        showConfirmDialog()
    }

    private fun showAmountListDialog() {
        val mutableList = mutableListOf<OperatorInfoVO>()
        // Adds one entry per def_points item: uiName is pay_money formatted without a symbol, and
        // realName is its toString, so 20000.0 gives "20000.0". A null payWay or def_points leaves
        // the list empty.
        payWay?.def_points?.forEachIndexed { index, rechargeMoneyItemVO ->
            mutableList.add(
                OperatorInfoVO(
                    uiName = NumberFormatUtils.formatMoney(rechargeMoneyItemVO.pay_money, showSymbol = false).create()
                        .toString(),
                    selected = index == amountIndex,
                    realName = rechargeMoneyItemVO.pay_money.toString(),
                )
            )
        }
        val operatorListDialog = OperatorListDialog(
            resources.getString(R.string.phone_card_select_amount),
            mutableList
        )
        // The callback gets untyped values that are cast to String and Int. realName is parsed
        // back into amount, for example "20000.0" becomes 20000.0, and then the tip is redrawn.
        operatorListDialog.onSelected = { uiName, realName, position ->
            requireBinding().tvAmount.text = uiName as String
            requireBinding().tvAmount.hint = realName as String
            amountIndex = position as Int
            amount = realName.toDouble()
            refreshDepositTip()
        }
        operatorListDialog.show(childFragmentManager, "operator_list")
    }

    private fun showConfirmDialog() {
        val number = requireBinding().etCardNumber.text.toString()
        val secret = requireBinding().etCardSecret.text.toString()
        // The number is checked before the secret, so only the first empty field is reported and
        // no dialog opens.
        if (TextUtils.isEmpty(number)) {
            showNonEmptyToast(resources.getString(R.string.input_phone_card_number))
            return
        }
        if (TextUtils.isEmpty(secret)) {
            showNonEmptyToast(resources.getString(R.string.input_phone_card_secret))
            return
        }
        // The arguments go in this order: display operator, display amount, number, secret, pay
        // way code and currency, then the raw amount from the amount hint and the raw operator
        // from the operator hint.
        val info = PhonecardPayInfo(
            requireBinding().tvOperator.text.toString(),
            requireBinding().tvAmount.text.toString(),
            number,
            secret,
            payWay?.code,
            payWay?.currency,
            requireBinding().tvAmount.hint.toString(),
            requireBinding().tvOperator.hint.toString(),
        )
        // A null viewModel throws here. The dialog is kept so that dismissAll can close it.
        confirmDialog = PhoneCardRechargeConfirmDialog(info, viewModel!!).also {
            it.show(childFragmentManager, "phonecard_confirm")
        }
    }

    private fun showOperatorListDialog() {
        val operators = listOf(
            resources.getString(R.string.phone_card_operator_Viettel),
            resources.getString(R.string.phone_card_operator_Mobifone),
            resources.getString(R.string.phone_card_operator_Vinaphone),
        )
        val mutableList = mutableListOf<OperatorInfoVO>()
        operators.forEachIndexed { index, operatorInfoVO ->
            mutableList.add(
                OperatorInfoVO(
                    uiName = operatorInfoVO,
                    selected = index == operatorIndex,
                    realName = operatorInfoVO
                )
            )
        }
        val operatorListDialog = OperatorListDialog(
            resources.getString(R.string.str_select_operator),
            mutableList
        )
        operatorListDialog.onSelected = { uiName, realName, position ->
            requireBinding().tvOperator.text = uiName as String
            val vinaphone_vietnam_mobile = resources.getString(R.string.phone_card_operator_Vietnam_mobile)
            if (vinaphone_vietnam_mobile == uiName) {
                requireBinding().tvOperator.hint = "VNMB"
            } else {
                requireBinding().tvOperator.hint = uiName
            }
            operatorIndex = position as Int
        }
        operatorListDialog.show(childFragmentManager, "operator_list")
    }

    private fun refreshDepositTip() {
        // The text must contain an X. It is split around the X, and the formatted amount in
        // color_f6194f goes in its place; without an X, array[1] is out of range.
        val array = getHostContext().getResString(R.string.phone_card_confirm_deposit)
            .split("X")
        val amountSpan = NumberFormatUtils.formatMoney(amount, colorId = R.color.color_f6194f).create()
        requireBinding().tvDepositTip.text =
            SpanUtils().append(array[0]).append(amountSpan).append(array[1]).create()
    }

    /**
     * Closes the confirmation dialog first, if one was opened, then this dialog.
     */
    fun dismissAll() {
        confirmDialog?.dismiss()
        dismiss()
    }
}
