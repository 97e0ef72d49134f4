/*
 * Lets the user pick one operator from data in a RecyclerView and reports the choice through
 * onSelected. The inner adapter and the dialog share the selection: convert seeds selectedPosition
 * and selectedIndex from any item whose isSelect is true, and selectItem moves the isSelect flag
 * between items and pushes the tapped position into selectedIndex through onItemSelected. Clicking
 * c sends the uiName, realName and index at selectedIndex and then dismisses; b only dismisses.
 */
package com.quamedex.moduleindonesiapay.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.moduleindonesiapay.R
import com.quamedex.moduleindonesiapay.databinding.DialogPhoneCardSelectOperatorBinding
import com.quamedex.moduleindonesiapay.vo.OperatorInfoVO
import callback.ChildClickCallback

class OperatorListDialog(
    private val title: String,
    private val data: List<OperatorInfoVO>
) : QuameDexAppDialogFragment<DialogPhoneCardSelectOperatorBinding>() {

    var onSelected: ChildClickCallback? = null

    /**
     * Starts at 0, so confirming with no flagged item and no tap picks the first entry.
     */
    private var selectedIndex = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogPhoneCardSelectOperatorBinding {
        return DialogPhoneCardSelectOperatorBinding.inflate(inflater, container, false)
    }

    override fun setupWindow() {
        gravity(Gravity.BOTTOM)
        themeAnim(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    override fun initView() {
        binding().f.text = title
        val adapter = OperatorListAdapter()
        adapter.onItemSelected = {
            selectedIndex = it
        }
        binding().e.apply {
            layoutManager = LinearLayoutManager(hostContext())
            this.adapter = adapter
        }
        adapter.setList(data)

        binding().b.setOnClickListener {
            dismiss()
        }
        binding().c.setOnClickListener {
            onSelected?.invoke(data[selectedIndex].uiName, data[selectedIndex].realName, selectedIndex)
            dismiss()
        }
    }

    /**
     * Declared inner so convert can write the dialog's selectedIndex and selectItem can clear
     * flags in data directly.
     */
    inner class OperatorListAdapter : BaseQuickAdapter<OperatorInfoVO, BaseViewHolder>(
        R.layout.pay_rv_item_operator_list,
        mutableListOf()
    ) {

        private var selectedPosition: Int = 0
        var onItemSelected: ((index: Int) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: OperatorInfoVO) {

            holder.setText(R.id.tvOperatorName, item.uiName)
            val cbSelect = holder.getView<CheckBox>(R.id.cbSelectOperator)
            cbSelect.isChecked = item.isSelect
            if (cbSelect.isChecked) {
                // Seeding happens only when the flagged row is bound, so both indexes stay 0 until
                // that row is bound.
                selectedPosition = holder.bindingAdapterPosition
                selectedIndex = holder.bindingAdapterPosition
            }
            cbSelect.setOnClickListener {
                selectItem(holder.bindingAdapterPosition, item)
            }
            holder.itemView.setOnClickListener {
                selectItem(holder.bindingAdapterPosition, item)
            }
        }

        /**
         * Example: with row 0 selected, tapping row 2 sets item 2's flag, clears data[0]'s flag,
         * rebinds both rows and reports 2. Tapping the row that is already selected only reports
         * its position again.
         */
        private fun selectItem(pos: Int, item: OperatorInfoVO) {
            if (selectedPosition != pos) {
                item.isSelect = true
                notifyItemChanged(pos)
                data[selectedPosition].isSelect = false
                notifyItemChanged(selectedPosition)
                selectedPosition = pos
            }
            onItemSelected?.invoke(pos)
        }
    }
}
