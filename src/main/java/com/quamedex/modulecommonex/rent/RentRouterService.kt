package com.quamedex.modulecommonex.rent

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.template.IProvider
import com.quamedex.entity.ActivitiesDialogConfigBean

interface RentRouterService: IProvider {

    /**
     *    @param   topicType 游戏主题类型
     *
     *    @param   type 游戏type类型
     *
     *    @param   gameId 游戏ID
     *
     *    @param   gameName 游戏别名
     *
     *    @param   originGameName 游戏原始名字
     *
     *    @param   gameAttributeDataId 游戏扩展ID
     *
     *    @param   configType 配置类型
     *
     *    @param   from 跳转来源
     *
     *    @param   orderSource 下单 触达来源
     */
    fun openGameDetail(
        topicType: Int,
        type: Int,
        gameId : Int,
        gameName: String,
        originGameName: String,
        gameAttributeDataId : String,
        configType: Int,
        from: String,
        orderSource: Int
    )

    /**
     * 打开活动Dialog
     */
    fun openActivityDialog(
        fm: FragmentManager,
        bean: ActivitiesDialogConfigBean,
        cb: ((config: ActivitiesDialogConfigBean) -> Unit)? = null,
        ccb: ((config: ActivitiesDialogConfigBean) -> Unit)? = null,
    )

}
