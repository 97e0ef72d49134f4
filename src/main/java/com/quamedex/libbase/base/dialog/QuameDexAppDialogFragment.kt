package com.quamedex.libbase.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.quamedex.libbase.base.LoadingUi
import com.quamedex.libbase.base.reflectBinding

/**
 * Base dialog: the binding comes from [createBinding] (or [getViewBinding], [inflateBinding],
 * [createViewBinding]; by default the generated inflate of VB); the view hooks run once the view
 * exists and the window hooks once before the dialog is first shown. The window takes the whole
 * width (less [setMargin] on each side), a transparent background, the set gravity and animation.
 */
abstract class QuameDexAppDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    private var windowHooksRun = false
    private var marginDp = 0
    private var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var outCancel = true

    @set:JvmName("gravityValue")
    var gravity: Int = Gravity.CENTER

    @set:JvmName("windowAnimationsValue")
    var windowAnimations: Int = 0

    /** True shows a loading spinner over the screen, false closes it. */
    val loadingLiveData = MutableLiveData<Boolean>()

    fun loadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

    @get:JvmName("bindingValue")
    val binding: VB get() = checkNotNull(_binding) { "binding read outside the view's lifetime" }

    fun binding(): VB = binding

    fun getBinding(): VB = binding

    fun requireBinding(): VB = binding

    fun getViewBinding(): VB = binding

    val mV: VB get() = binding

    @get:JvmName("dialogContextValue")
    val dialogContext: Context get() = requireActivity()

    fun dialogContext(): Context = dialogContext

    fun getDialogContext(): Context = dialogContext

    fun hostContext(): Context = dialogContext

    fun getHostContext(): Context = dialogContext

    fun obtainContext(): Context = dialogContext

    fun getCtx(): Context = dialogContext

    val mContext: Context get() = dialogContext

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = getViewBinding(inflater, container)

    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createViewBinding(inflater, container)

    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        reflectBinding(this, inflater, container)

    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}

    open fun initWindow() {}
    open fun setupWindow() {}
    open fun setupDialog() {}
    open fun initDialogStyle() {}
    open fun initDialogParams() {}
    open fun applyWindowStyle() {}
    open fun applyWindowParams() {}
    open fun startRotateAnimation() {}

    open fun isCanceledOnTouchOutside(): Boolean = outCancel

    /** Shows the dialog under its class name as the tag. */
    fun showDialog(fm: androidx.fragment.app.FragmentManager) = show(fm, javaClass.simpleName)

    fun show(fm: androidx.fragment.app.FragmentManager) = showDialog(fm)

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setWindowGravity(gravity: Int) = setGravity(gravity)
    fun setDialogGravity(gravity: Int) = setGravity(gravity)
    fun gravity(gravity: Int) = setGravity(gravity)

    /** The window's enter and exit animation style. */
    fun setWindowAnimations(styleRes: Int) {
        windowAnimations = styleRes
    }

    fun setAnimStyle(styleRes: Int) = setWindowAnimations(styleRes)
    fun themeAnim(styleRes: Int) = setWindowAnimations(styleRes)
    fun setDialogAnimation(styleRes: Int) = setWindowAnimations(styleRes)
    fun setAnimationStyle(styleRes: Int) = setWindowAnimations(styleRes)
    fun setWindowAnimation(styleRes: Int) = setWindowAnimations(styleRes)
    fun setWindowStyle(styleRes: Int) = setWindowAnimations(styleRes)
    fun setDialogStyle(styleRes: Int) = setWindowAnimations(styleRes)
    fun setDialogAnimStyle(styleRes: Int) = setWindowAnimations(styleRes)

    /** False: neither back nor an outside tap closes the dialog. */
    fun setDialogCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /** False: an outside tap does not close the dialog. */
    fun setOutCancel(cancel: Boolean) {
        outCancel = cancel
    }

    /** Space in dp left free on the left and right of the window. */
    fun setMargin(dp: Int) {
        marginDp = dp
    }

    /** Window height in px. */
    fun setDialogHeight(px: Int) {
        dialogHeight = px
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading = LoadingUi(this)
        loadingLiveData.observe(viewLifecycleOwner) { if (it == true) loading.show() else loading.hide() }
        initView()
        initViews()
        setupViews()
    }

    override fun onStart() {
        if (!windowHooksRun) {
            windowHooksRun = true
            initWindow()
            setupWindow()
            setupDialog()
            initDialogStyle()
            initDialogParams()
            applyWindowStyle()
            applyWindowParams()
            startRotateAnimation()
        }
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(gravity)
            if (windowAnimations != 0) window.setWindowAnimations(windowAnimations)
            val metrics = resources.displayMetrics
            val width = if (marginDp > 0) metrics.widthPixels - 2 * (marginDp * metrics.density).toInt()
            else ViewGroup.LayoutParams.MATCH_PARENT
            window.setLayout(width, dialogHeight)
        }
        if (!isCanceledOnTouchOutside()) dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
