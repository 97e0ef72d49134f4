package com.quamedex.libbase.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Base screen: inflates [VB] ([getViewBinding]), creates [VM] from the type argument and binds its
 * loading events to this screen, then runs [initView], [initData] and [initEvent].
 */
abstract class QuameDexAppCompatActivity<VM : QuameDexBaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null

    val binding: VB get() = checkNotNull(_binding) { "binding read before onCreate" }

    fun binding(): VB = binding

    val mBinding: VB get() = binding

    @get:JvmName("viewModelValue")
    val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(typeArgument(javaClass, QuameDexBaseViewModel::class.java)) as VM
    }

    fun getViewModel(): VM = viewModel

    /** The screen's binding; by default the generated inflate of the VB type argument. */
    open fun getViewBinding(): VB = reflectBinding(this, layoutInflater, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getViewBinding()
        setContentView(binding.root)
        setStatusBarStyle()
        viewModel.bindOwner(this)
        initView()
        initData()
        initEvent()
    }

    /**
     * Status bar colour and icons. [isHideStatusBar] lays the content under a transparent status
     * bar; [is_M_LightMode] gives dark icons for a light bar.
     */
    open fun setStatusBarStyle(isHideStatusBar: Boolean = false, is_M_LightMode: Boolean = true, color: Int = Color.WHITE) {
        var flags = window.decorView.systemUiVisibility
        if (isHideStatusBar) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.statusBarColor = color
        }
        flags = if (is_M_LightMode) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }

    open fun initView() {}

    open fun initData() {}

    open fun initEvent() {}
}
