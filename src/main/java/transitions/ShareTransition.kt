package transitions

import android.os.Parcelable
import com.hw.ycshareelement.transition.ShareElementInfo

/** A page with shared views for ui.ShareTransitionHelper, in the same order on both pages. */
interface ShareElementProvider {
    fun getShareElements(): Array<ShareElementInfo<Parcelable>>
}

typealias ShareTransitionHelper = ui.ShareTransitionHelper
