package com.quamedex.libbase.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Base page: inflates [VB] through [getViewBinding] (or [createBinding] / [createViewBinding]),
 * runs [initView], [initEvent] and [initListener] once the view exists, [loadData] when first
 * shown, [onVisible] / [onInvisible] as it becomes the page on screen and stops being it (resumed,
 * the current page of its pager and its parent page on screen too), and [onTabEnter] / [onTabLeave]
 * as the home page's tab that holds it is entered and left.
 */
abstract class QuameDexAppFragment<VM : QuameDexBaseViewModel, VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    private var loaded = false
    private var onScreen = false

    @get:JvmName("bindingValue")
    val binding: VB get() = checkNotNull(_binding) { "binding read outside the view's lifetime" }

    fun binding(): VB = binding

    fun getBinding(): VB = binding

    @get:JvmName("viewModelValue")
    val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        (ViewModelProvider(this).get(typeArgument(javaClass, QuameDexBaseViewModel::class.java)) as VM)
            .also { it.bindOwner(this) }
    }

    fun getViewModel(): VM = viewModel

    fun requireViewModel(): VM = viewModel

    val mRootVM: VM get() = viewModel

    /** The host activity. */
    @get:JvmName("hostContextValue")
    val hostContext: Context get() = requireActivity()

    fun hostContext(): Context = hostContext

    fun getHostContext(): Context = hostContext

    fun getCtx(): Context = hostContext

    val mContext: Context get() = hostContext

    fun isViewAlive(): Boolean = _binding != null && view != null

    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createBinding(inflater, container)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createViewBinding(inflater, container)

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        reflectBinding(this, inflater, container)

    /** True hides the status bar while this page's view exists. */
    open fun isFullScreen(): Boolean = false

    open fun initView() {}

    open fun initEvent() {}

    open fun initListener() {}

    open fun loadData() {}

    open fun onVisible() {}

    open fun onInvisible() {}

    open fun onTabEnter() {}

    open fun onTabLeave() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getViewBinding(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFullScreen()) requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        initView()
        initEvent()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadData()
        }
        updateOnScreen()
    }

    override fun onPause() {
        super.onPause()
        updateOnScreen()
    }

    /** A pager that resumes all its pages marks only its current one as seen by the user. */
    @Deprecated("Deprecated in Fragment")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateOnScreen()
    }

    private fun Fragment.isOnScreen(): Boolean =
        isResumed && userVisibleHint && (parentFragment?.isOnScreen() ?: true)

    private fun updateOnScreen() {
        val now = isOnScreen()
        if (now == onScreen) return
        onScreen = now
        if (now) onVisible() else onInvisible()
        if (isAdded) childFragmentManager.fragments.forEach { (it as? QuameDexAppFragment<*, *>)?.updateOnScreen() }
    }

    override fun onDestroyView() {
        if (isFullScreen()) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDestroyView()
        _binding = null
    }
}
