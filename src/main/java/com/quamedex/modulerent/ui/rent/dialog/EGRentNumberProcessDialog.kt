/*
 * Shows a bottom-anchored list of trade-process steps. The steps come from the "state" argument
 * and go into a GuideNumberAdapter on a vertical list. Outside taps are ignored, and only
 * closeView dismisses it.
 */
package com.quamedex.modulerent.ui.rent.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.entity.TradeProcessContents
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.singleClick
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.GuideNumberAdapter
import com.quamedex.modulerent.databinding.DialogEgRentNumberProcessBinding

class EGRentNumberProcessDialog : QuameDexAppDialogFragment<DialogEgRentNumberProcessBinding>() {

    companion object {

    }

    private var adapter: GuideNumberAdapter? = null

    /**
     * Null when arguments or the key are absent; a value of another type under "state" makes the
     * cast throw.
     */
    private val state: ArrayList<TradeProcessContents>? by lazy {
        arguments?.get("state") as ArrayList<TradeProcessContents>?
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogEgRentNumberProcessBinding {
        // Passing container with attachToRoot false resolves the root's layout params against it
        // without attaching.
        return DialogEgRentNumberProcessBinding.inflate(inflater, container, false)
    }

    /**
     * This is set in onStart, when the Dialog instance exists.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        val binding = requireBinding()

        binding.run {
            // LinearLayoutManager defaults to vertical, one step per row.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter = GuideNumberAdapter(state)
            recyclerView.adapter = adapter

            closeView.singleClick {
                dismiss()
            }
        }
    }

    override fun setupDialog() {

        // Gravity and the bottom animation style together make it slide in from the screen's lower
        // edge.
        setGravity(Gravity.BOTTOM)

        setAnimationStyle(R.style.QuameDex_Dialog_Bottom_Anim)
    }
}
