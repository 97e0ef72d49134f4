/*
 * Shows a placeholder with an image and text for when there is no network, and passes taps on its
 * refresh area to a callback the caller supplies; the image and text can be replaced after
 * construction.
 */
package com.quamedex.libcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quamedex.libbase.extension.singleClick
import com.quamedex.libcommon.databinding.ItemNoNetworkViewBinding

class NoNetworkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ItemNoNetworkViewBinding =
        ItemNoNetworkViewBinding.inflate(LayoutInflater.from(context), this)


    var mRefreshCallback: (() -> Unit)? = null

    init {
        // The callback is read at tap time, so it may be assigned after construction; while it is
        // null, taps do nothing.
        binding.flRefresh.singleClick {
            mRefreshCallback?.invoke()
        }
    }

    fun setNoNetworkViewImage(imgResId: Int) {
        binding.ivNoNetwork.setImageResource(imgResId)
    }

    fun setNoNetworkViewText(textStr: String) {
        binding.tvNoNetwork.text = textStr
    }
}
