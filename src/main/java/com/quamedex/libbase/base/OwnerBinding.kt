package com.quamedex.libbase.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** A small spinner dialog over the owner's screen, closed at the latest when the owner is destroyed. */
internal class LoadingUi(private val owner: LifecycleOwner) {
    private var dialog: Dialog? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) hide()
        })
    }

    fun show() {
        if (dialog != null) return
        val context: Context = when (owner) {
            is Fragment -> owner.activity
            is Context -> owner
            else -> null
        } ?: return
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}

/** Shows the owner's loading dialog for this model's [QuameDexBaseViewModel.defUI] events. */
fun QuameDexBaseViewModel.bindOwner(owner: LifecycleOwner) {
    if (owners.put(owner, true) != null) return
    val loading = LoadingUi(owner)
    defUI.showDialog.observe(owner) { loading.show() }
    defUI.dismissDialog.observe(owner) { loading.hide() }
}

fun QuameDexBaseViewModel.attachOwner(owner: LifecycleOwner) = bindOwner(owner)

fun QuameDexBaseViewModel.bindLifecycle(owner: LifecycleOwner) = bindOwner(owner)

fun QuameDexBaseViewModel.bindLifecycleOwner(owner: LifecycleOwner) = bindOwner(owner)

fun QuameDexBaseViewModel.bindTo(owner: LifecycleOwner) = bindOwner(owner)

fun attachToOwner(viewModel: QuameDexBaseViewModel, owner: LifecycleOwner) = viewModel.bindOwner(owner)

/** The fragment's own view model of type [VM]; a [QuameDexBaseViewModel] is bound to the fragment. */
inline fun <reified VM : ViewModel> Fragment.viewModel(): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this).get(VM::class.java).also { (it as? QuameDexBaseViewModel)?.bindOwner(this) }
}

/** The activity's view model of type [VM]; a [QuameDexBaseViewModel] is bound to the activity. */
inline fun <reified VM : ViewModel> ComponentActivity.viewModel(): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this).get(VM::class.java).also { (it as? QuameDexBaseViewModel)?.bindOwner(this) }
}

/** The class given for the type parameter bounded by [bound] in [cls]'s supertypes. */
internal fun <T> typeArgument(cls: Class<*>, bound: Class<T>): Class<T> {
    var c: Class<*>? = cls
    while (c != null) {
        (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            @Suppress("UNCHECKED_CAST")
            if (it is Class<*> && bound.isAssignableFrom(it)) return it as Class<T>
        }
        c = c.superclass
    }
    throw IllegalStateException("$cls names no ${bound.simpleName} type argument")
}

/** Calls the generated static inflate of the binding class [owner] names as type argument. */
internal fun <VB : ViewBinding> reflectBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    val cls = typeArgument(owner.javaClass, ViewBinding::class.java)
    val binding = if (parent == null) {
        cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
    } else {
        cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false)
    }
    @Suppress("UNCHECKED_CAST")
    return binding as VB
}
