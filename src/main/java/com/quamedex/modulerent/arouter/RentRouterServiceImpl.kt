/*
 * Provides the rent module's screens to other modules through ARouter. The route annotation
 * registers this class so that callers can obtain RentRouterService by path and use it without
 * linking to the dialog classes. Opening the popup builds a new dialog and sets both callbacks
 * before showing it. Opening a game forwards every argument as a named route extra.
 */
package com.quamedex.modulerent.arouter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamedex.entity.ActivitiesDialogConfigBean
import com.quamedex.modulecommonex.rent.RentRouterService
import com.quamedex.modulerent.ui.rent.dialog.ActivitiesDialog

@Route(path = "/rent/provider_service")
class RentRouterServiceImpl : RentRouterService {

    override fun init(context: Context?) {
    }

    override fun openActivityDialog(
        fm: FragmentManager,
        bean: ActivitiesDialogConfigBean,
        cb: ((ActivitiesDialogConfigBean) -> Unit)?,
        ccb: ((ActivitiesDialogConfigBean) -> Unit)?
    ) {
        ActivitiesDialog.newInstance(bean).apply {
            this.onShown = cb
            this.onActionClick = ccb
            // only show the dialog when it is not already showing
            isShowing().or(false).apply {
                if (!this) {
                    showDialog(fm)
                }
            }
        }
    }

    override fun openGameDetail(
        topicType: Int,
        type: Int,
        gameId: Int,
        gameName: String,
        originGameName: String,
        gameAttributeDataId: String,
        configType: Int,
        from: String,
        orderSource: Int
    ) {
        // The extra keys form the contract with the target screen; note that the from argument
        // travels under good_type.
        ARouter.getInstance()
            .build("/rent/game_topic_list")
            .withInt("topic_type", topicType)
            .withInt("type", type)
            .withInt("game_id", gameId)
            .withString("game_name", gameName)
            .withString("origin_game_name", originGameName)
            .withString("data_id", gameAttributeDataId)
            .withInt("config_type", configType)
            .withString("good_type", from)
            .withInt("orderSource", orderSource)
            .navigation()
    }
}
