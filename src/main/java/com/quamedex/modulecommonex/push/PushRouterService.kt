/*
 * Declares the ARouter provider for push: initialising with a Context, handling a notification
 * Bundle and requesting notification permission.
 */
package com.quamedex.modulecommonex.push

import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.facade.template.IProvider

interface PushRouterService : IProvider {

    /**
     * 初始化Push
     */
    fun initPushService(context: Context)

    /**
     * 接收通知数据
     */
    fun handleNotification(bundle: Bundle)

    /**
     * 请求通知权限
     */
    fun requestPushPermission()

}
