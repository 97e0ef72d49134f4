/*
 * Popup callback that asks the fragment's HomeTabVM to show the configured activity popup.
 */
package com.quamedex.modulehome.ui

import android.text.TextUtils
import com.quamedex.entity.ActivitiesDialogConfigBean

class PopupConfigHandler(private val fragment: HomeTabFragment) :
    (ActivitiesDialogConfigBean) -> Unit {
    /**
     * Only a non-empty popupId triggers the call. popUpBusiness is then force-unwrapped with !!,
     * so it is assumed non-null whenever popupId is set.
     */
    override fun invoke(configBean: ActivitiesDialogConfigBean) {
        // 处理配置的弹窗
        if (!TextUtils.isEmpty(configBean.popupId)) {
            (fragment.getViewModel() as HomeTabVM).showActivityPopup(
                configBean.popupId!!,
                configBean.popUpBusiness!!,
            )
        }
    }
}
