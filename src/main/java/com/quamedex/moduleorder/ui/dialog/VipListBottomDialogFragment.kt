package com.quamedex.moduleorder.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quamedex.entity.UserVipInfoDetail
import com.quamedex.moduleorder.adapter.VipItemAdapter

/**
 * The VIP plans to buy with the order; the chosen one goes back as fragment result "result_key"
 * under "select_item".
 */
class VipListBottomDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val selected = arguments?.getParcelable<UserVipInfoDetail>("selected")
        val items = arguments?.getParcelableArrayList<UserVipInfoDetail>("items").orEmpty()
            .map { it.copy(isSelect = it.configId == selected?.configId) }
        val adapter = VipItemAdapter().apply { setList(items) }
        adapter.setOnItemClickListener { _, _, position ->
            parentFragmentManager.setFragmentResult("result_key", bundleOf("select_item" to items[position]))
            dismiss()
        }
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        return BottomSheetDialog(requireContext()).apply { setContentView(list) }
    }

    fun show(fm: FragmentManager) = show(fm, "vip_list")

    companion object {
        fun newInstance(items: ArrayList<UserVipInfoDetail>, selected: UserVipInfoDetail?) = VipListBottomDialogFragment().apply {
            arguments = bundleOf("items" to items, "selected" to selected)
        }
    }
}
