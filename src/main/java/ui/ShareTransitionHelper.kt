package ui

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import com.hw.ycshareelement.transition.ShareElementInfo
import transitions.ShareElementProvider

/**
 * Shared-element page transitions. Both pages list their shared views in the same order; a view
 * without a transition name is named by its place in that list, so the two sides pair up.
 */
object ShareTransitionHelper {

    private fun named(elements: Array<ShareElementInfo<Parcelable>>): List<View> = elements.mapIndexed { i, info ->
        info.view.also { if (ViewCompat.getTransitionName(it) == null) ViewCompat.setTransitionName(it, "share_element_$i") }
    }

    /** The options that start the next page with [elements] shared. */
    fun createOptions(activity: Activity, elements: () -> Array<ShareElementInfo<Parcelable>>): ActivityOptionsCompat =
        ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
            *named(elements()).map { Pair.create(it, ViewCompat.getTransitionName(it)!!) }.toTypedArray())

    /** Pairs the entering page's views with the launcher's, when the transition runs; [postpone] waits for startEnterTransition. */
    fun enterTransition(activity: Activity, provider: ShareElementProvider, postpone: Boolean) {
        ActivityCompat.setEnterSharedElementCallback(activity, object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                named(provider.getShareElements()).forEach { view ->
                    ViewCompat.getTransitionName(view)?.takeIf { it in names }?.let { sharedElements[it] = view }
                }
            }
        })
        if (postpone) ActivityCompat.postponeEnterTransition(activity)
    }

    fun setEnterTransition(activity: Activity, provider: ShareElementProvider) = enterTransition(activity, provider, true)

    fun startEnterTransition(activity: Activity) = ActivityCompat.startPostponedEnterTransition(activity)

    /** Before the page finishes after its transition: its shared views go back to the launcher's. */
    fun finishTransition(activity: Activity, provider: ShareElementProvider) = enterTransition(activity, provider, false)

    /** On the launcher's re-entry: [onResult] gets the returning page's result data when it returned RESULT_OK. */
    fun handleActivityResult(activity: Activity, resultCode: Int, data: Intent?, onResult: (Intent?) -> Unit) {
        if (resultCode == Activity.RESULT_OK) onResult(data)
    }
}
