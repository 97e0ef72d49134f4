/*
 * Shows a web page in a WebView and sets up the page and its title bar from one of three inputs,
 * in this order: the intent's data URI, a single URL-string extra, or separate intent extras.
 * initView runs the steps in a fixed order: it builds the JS bridge, wires the WebView clients and
 * the download observer, parses the parameters, styles the bars, adds auth query parameters to the
 * URL, and then loads it. Scroll events become a fraction that fades the title bar when
 * statusStyleValue is 1 or 2. Video fullscreen keeps its state in customView, fullscreenHolder and
 * customViewCallback, so back exits fullscreen before it closes the page. Event-bus messages
 * reload the page after login, change the title or close the activity.
 */
package com.quamedex.moduleweb.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.ccj.client.android.analytics.e
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.getColorCompat
import com.quamedex.libbase.extension.getDimenPx
import com.quamedex.libbase.extension.getStringRes
import com.quamedex.libbase.extension.openAppSettings
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libbase.ui.ApkDownloadState
import com.quamedex.libbase.ui.ApkDownloadVM
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.extractFileName
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.widget.statusbar.StatusBarHelper
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.libcommon.widget.web.system.WebViewScrollChangeListener
import com.quamedex.modulecommonex.web.WebViewJsBridge
import com.quamedex.moduleweb.R
import com.quamedex.moduleweb.databinding.WebActivitySystemWeb2Binding
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import logging.LogFactory
import webevent.WebMessage
import tracking.ActivityTracker

/**
 * The router path lets other modules open this screen by path. The class is open so subclasses can
 * override doPageFinish, loadWebUrl and reloadWebUrl.
 */
@Route(path = "/web/system_web2")
open class VnPayWebViewUrlActivity :
    BaseAppCompatActivity<WebViewModel, WebActivitySystemWeb2Binding>()  {
    /**
     * A non-null customView means a fullscreen custom view is showing. handleBack and
     * showCustomView both check this field.
     */
    private var customView: View? = null
    private var fullscreenHolder: FrameLayout? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Holds the WebView's file callback from onShowFileChooser until the launcher result arrives.
     * It is cleared after one delivery.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned in initEvent, so openFileChooserInSystemWebView must not run before that.
     */
    private lateinit var fileChooserLauncher: ActivityResultLauncher<String>
    /**
     * Starts empty. parseIntentParams fills it, appendAuthParams rewrites it, and onPageFinished
     * compares loaded URLs against it.
     */
    private var url = ""
    private var title = ""
    private var hasTitleBar = true
    private var backCross = true
    private var titleBgColor = Color.WHITE // 头部标题栏背景颜色  可以传递参数: 色值(#ffffff ffffff)  或 #ffffffff
    /**
     * 1 gives a transparent bar plus layout-fullscreen system UI flags, 2 gives only a transparent
     * bar, and any other value gives an opaque bar with the WebView pushed below it. Only 1 and 2
     * fade on scroll.
     */
    private var statusStyleValue = 0
    private var isBlackStatusBar = false
    private var isVnpay = false
    private var useBlackKeysStart = true//button icons at start color
    private var useBlackKeysEnd = true//button icons at end color
    private var isShowRefreshIcon = true
    private lateinit var webJsBridge: WebViewJsBridge
    private val argbEvaluator = ArgbEvaluatorCompat()
    /**
     * The scroll distance in px over which the bar fades: status bar height plus toolbar height.
     * It is computed on first use.
     */
    private val scrollHeightLazy = lazy { statusBarHeight() + getDimenPx(this, R.dimen.toolbar_height) }

    /**
     * fraction is scrollY divided by the scroll height. For example, with a height of 200px and
     * scrollY 50, fraction is 0.25 and the bar is a quarter of the way from transparent to
     * titleBgColor. Values above 1 give the full colour. Icons change only at exactly 0 or at 1
     * and above, so values in between keep whichever icons were set last.
     */
    private fun updateTitleBarStyle(fraction: Float) {
        if (statusStyleValue == 1 || statusStyleValue == 2) {
            if (fraction >= 1) {
                binding.titleBarLayout.setBackgroundColor(titleBgColor)
            } else {
                //进度在变化，更新头部透明度
                val currentColor = argbEvaluator.evaluate(fraction, 0, titleBgColor)
                binding.titleBarLayout.setBackgroundColor(currentColor)
            }
            if (fraction == 0f) {
                //startColor
                if (useBlackKeysStart) {
                    binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_black)
                    binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_black)
                } else {
                    binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_white)
                    binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_white)
                }
            } else if (fraction >= 1) {
                //endColor
                if (useBlackKeysEnd) {
                    binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_black)
                    binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_black)
                } else {
                    binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_white)
                    binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_white)
                }
            }
        }
    }

    /**
     * 下载 APK 用的 VM
     */
    private val apkDownloadVMLazy = lazy {
        ViewModelProvider(this).get(ApkDownloadVM::class.java)
    }
    private val apkDownloadVM get() = apkDownloadVMLazy.value

    /**
     * Used both for the video view inside the holder and for the holder inside the decor view.
     */
    private val fullscreenLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    /**
     * 返回逻辑：全屏时退出全屏，否则关闭页面
     */
    private fun handleBack() {
        if (customView != null) {
            exitFullscreen()
        } else {
            doPageFinish()
        }
    }



    /**
     * 解析Intent参数，提取页面配置信息
     * 处理scheme跳转和Intent跳转场景
     */
    private fun parseIntentParams() {
        val uri = intent.data
        e.c("JJEvent_1.1.0", "initCookie "+"successful-->" + isVnpay+" ")

        // The data URI takes priority over both extras paths. Only one of the three branches sets
        // the fields.
        if (uri != null) {
            e.c("JJEvent_1.1.0", "initCookie "+"successful-->" + isVnpay+" ")
            // 1. scheme跳转参数解析
            title = uri.getQueryParameter("title") ?: ""
            url = linkedPageUrl(uri)
            // Flags missing from the URI keep the defaults given here, for example a visible title
            // bar and no close button.
            hasTitleBar = uri.getBooleanQueryParameter("hasTitleBar", true)

            e.c("JJEvent_1.1.0", "initCookie "+"successful-->" + isVnpay+" ")
            isVnpay = uri.getBooleanQueryParameter("isVnpay", false)
            e.c("JJEvent_1.1.0", "initCookie "+"successful-->" + isVnpay+" ")
            e.c("JJEvent_1.1.0", "initCookie "+"successful-->" + isVnpay+" ")
            // statusStyleValue changes only when the parameter is present. A non-numeric value
            // such as "abc" becomes 0.
            if (!TextUtils.isEmpty(uri.getQueryParameter("statusStyleValue"))) {
                statusStyleValue = uri.getQueryParameter("statusStyleValue")?.toIntOrNull() ?: 0
            }

            isBlackStatusBar = uri.getBooleanQueryParameter("isBlack", true)
            backCross = uri.getBooleanQueryParameter("backCross", false)
            // A missing titleBgColor turns into "", which parseColor maps to the default white
            // resource.
            titleBgColor = parseColor(uri.getQueryParameter("titleBgColor") ?: "")
            useBlackKeysStart = uri.getBooleanQueryParameter("useBlackKeysStart", true)
            useBlackKeysEnd = uri.getBooleanQueryParameter("useBlackKeysEnd", true)
        } else {
            // This extra carries a whole URL whose query uses the same keys as the scheme branch.
            if (intent.hasExtra("NTeRQWvye18AkPd6G")) {
                // 2. 普通Intent跳转参数解析
                try {
                    val urlStr = intent.getStringExtra("NTeRQWvye18AkPd6G")
                    val url = Uri.parse(urlStr)
                    if (url != null) {
                        title = url.getQueryParameter("title") ?: ""
                        this.url = linkedPageUrl(url)
                        hasTitleBar = url.getBooleanQueryParameter("hasTitleBar", true)

                        isVnpay = url.getBooleanQueryParameter("isVnpay", false)
                        if (!isVnpay) {
                            // The vnpay layout is hidden here when the isVnpay query flag is
                            // false.
                            binding.vnpayLayout.visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(url.getQueryParameter("statusStyleValue"))) {
                            statusStyleValue  = url.getQueryParameter("statusStyleValue")?.toIntOrNull() ?: 0
                        }

                        isBlackStatusBar = url.getBooleanQueryParameter("isBlack", true)
                        backCross = url.getBooleanQueryParameter("backCross", false)
                        titleBgColor = parseColor(url.getQueryParameter("titleBgColor") ?: "")
                        useBlackKeysStart =
                            url.getBooleanQueryParameter("useBlackKeysStart", true)

                        useBlackKeysEnd = url.getBooleanQueryParameter("useBlackKeysEnd", true)
                    }
                } catch (e: Exception) {
                }
            } else {
                // 3. 默认Intent参数解析
                title = intent.getStringExtra("title") ?: ""
                hasTitleBar = intent.getBooleanExtra("hasTitleBar", true)
                url = intent.getStringExtra("url") ?: ""

                // In this branch statusStyleValue is read as an int extra rather than parsed from
                // text.
                statusStyleValue  = intent.getIntExtra("statusStyleValue", 0)

                isBlackStatusBar = intent.getBooleanExtra("isBlack", true)
                backCross = intent.getBooleanExtra("backCross", false)
                titleBgColor = parseColor(intent.getStringExtra("titleBgColor") ?: "")
                useBlackKeysStart =
                    intent.getBooleanExtra("useBlackKeysStart", true)
                useBlackKeysEnd = intent.getBooleanExtra("useBlackKeysEnd", true)
            }
        }

        // 通用参数
        isShowRefreshIcon = intent.getBooleanExtra("isShowRefreshIcon", true)
    }

    /**
     * 解析标题栏背景色，空值或无法解析时使用白色
     */
    private fun parseColor(colorStr: String): Int {
        return try {
            if (colorStr.isEmpty()) {
                getColorCompat(this, R.color.color_df_white)
            } else if (colorStr[0] == '#') {
                Color.parseColor(colorStr)
            } else {
                Color.parseColor("#$colorStr")
            }
        } catch (e: IllegalArgumentException) {
            getColorCompat(this, R.color.color_df_white)
        }
    }

    private fun exitFullscreen() {
        // If not in fullscreen, the method does nothing, so a repeated onHideCustomView call has
        // no effect.
        if (customView == null) return
        
        // 恢复为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        
        // 恢复正常显示
        window.setFlags(
            0,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        
        // 移除全屏容器
        val decor = window.decorView as FrameLayout
        decor.removeView(fullscreenHolder)
        fullscreenHolder = null
        // The fields are nulled before onCustomViewHidden, so any call that leads back here
        // returns at the null check.
        customView = null
        customViewCallback?.onCustomViewHidden()
        
        // 显示原有内容
        binding.systemWebview.visibility = View.VISIBLE
    }

    private fun updateTitle() {
        binding.titleBar.setTitle(title)
    }

    /**
     * Rebuilds the query in its original order, swaps in the value for key, and appends key when
     * it is absent. For example, "a=1&token=x" with token=y gives "a=1&token=y", and "a=1" gives
     * "a=1&token=y". Each name keeps only its first value.
     */
    private fun replaceQueryParameter(
        builder: Uri.Builder,
        key: String,
        value: String?
    ): Uri.Builder {
        // The URI is built before clearQuery changes the same builder, so currentUri still holds
        // the old query to copy from.
        val currentUri = builder.build()
        val paramNames = currentUri.queryParameterNames

        // 先收集所有原有参数
        val cleanBuilder = builder.clearQuery()

        // 重新添加所有参数，替换目标参数的值
        paramNames.forEach { name ->
            cleanBuilder.appendQueryParameter(
                name,
                if (name == key) value else currentUri.getQueryParameter(name)
            )
        }

        // 如果原参数中没有该参数，则添加
        if (!paramNames.contains(key)) {
            cleanBuilder.appendQueryParameter(key, value)
        }

        return cleanBuilder
    }

    /**
     * Runs at startup and after the login refresh event. Because it replaces parameters instead of
     * appending them, repeated calls never duplicate token, from_type or l.
     */
    private fun appendAuthParams() {
        var localToken = userCache.string("user_token")

        var builder = Uri.parse(url).buildUpon()
        // token is set only when the cached token is non-empty. from_type and l are always set.
        if (!TextUtils.isEmpty(localToken)) {
            builder = replaceQueryParameter(builder, "token", localToken)
        }
        builder = replaceQueryParameter(builder, "from_type", "4000")
        builder = replaceQueryParameter(builder, "l", AppComponent.deviceInfo.language)
        url = builder.build().toString()
    }

    private fun setupWebView() {
        binding.systemWebview.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, contentLength ->
            // 处理APK下载
            if (downloadUrl.endsWith(".apk")) {
                StoragePermissionProvider.startApkDownload(
                    this,
                    downloadUrl,
                    contentDisposition.extractFileName()
                )
            }
        }
        // API 23+ 原生支持，回调在UI线程执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches compute the same scroll fraction. The listener is chosen by API level
            // because View scroll listeners need API 23.
            binding.systemWebview.setOnScrollChangeListener { _, _, _, _, _ ->
                val finalVerticalRatio = binding.systemWebview.scrollY * 1f / getScrollHeight()
                //进度在变化，更新头部透明度
                updateTitleBarStyle(finalVerticalRatio)
            }
        } else {

            binding.systemWebview.setWebViewScrollChangeListener(object : WebViewScrollChangeListener {
                override fun onScrollChanged(scrollX: Int, scrollY: Int) {
                    val finalVerticalRatio = binding.systemWebview.scrollY * 1f / getScrollHeight()
                    //进度在变化，更新头部透明度
                    updateTitleBarStyle(finalVerticalRatio)
                }
            })
        }

        // Exposes the bridge to page scripts as "android". webJsBridge must exist before this
        // call, which initView ensures.
        binding.systemWebview.addJavascriptInterface(webJsBridge, "android");
        binding.systemWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.defUI.finishLoading.call()
                if (backCross) {
                    // With backCross on, the title is refreshed when the loaded URL is the
                    // configured one or there is no history. Otherwise goBackInWebView runs.
                    if (this@VnPayWebViewUrlActivity.url == url || !binding.systemWebview.canGoBack()) {
                        updateTitle()
                    } else {
                        goBackInWebView()
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewModel.defUI.startLoading.call()
            }
        }
        binding.systemWebview.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) = showCustomView(view, callback)
            override fun onHideCustomView() = exitFullscreen()
            // Returning true tells the WebView that the activity will deliver the result. The
            // callback is stored until the file chooser returns.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                this@VnPayWebViewUrlActivity.fileChooserCallback = filePathCallback
                StoragePermissionProvider.requestStoragePermission(this@VnPayWebViewUrlActivity)
                return true
            }
        }
        // 使用 VM 方式观察下载状态
        apkDownloadVM.attach(this)
        // Completed stores the local path in the app cache under "apk_download_" plus the id, then
        // starts the install.
        apkDownloadVM.downloadState().observe(this) { state ->
            when (state) {
                is ApkDownloadState.Start -> {
                    LogFactory.get("web_download").debug("start download {%s}", state.url)
                }
                is ApkDownloadState.Completed -> {
                    LogFactory.get("web_download").debug("localPath:{%s}", state.localPath)
                    appCache.put("apk_download_" + state.id, state.localPath)
                    ApkDownloadVM.installApk(state.localPath)
                }
            }
        }
    }

    private fun goBackInWebView() {
    }

    /**
     * 显示自定义视频全屏区域
     */
    private fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // If a custom view is already showing, the new one is refused by telling its callback it
        // is hidden.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val decor = window.decorView as FrameLayout
        // The black holder consumes touches, so the content beneath does not receive them while
        // fullscreen.
        fullscreenHolder = FullscreenHolder(this).apply { addView(view, fullscreenLayoutParams) }
        decor.addView(fullscreenHolder, fullscreenLayoutParams)
        customView = view
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        customViewCallback = callback
    }

    private fun setupLayout() {
        if (isBlackStatusBar) {
            StatusBarHelper.setBlackStatusBar(this)
        } else {
            StatusBarHelper.setWhiteStatusBar(this)
        }
        if (backCross) {
            // Posted so the title bar's left view is measured first. The close button's left
            // margin takes that width, or falls back to dp50.
            binding.closeButton.post {
                // 使用layoutParams修改
                val layoutParams = binding.closeButton.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = binding.titleBar.leftView?.measuredWidth ?: run {
                    // 备用方案：获取布局期望宽度
                    getDimenPx(this, R.dimen.dp50)
                }
                binding.closeButton.layoutParams = layoutParams
            }
        }
        if (hasTitleBar) {
            binding.titleBar.visibility = View.VISIBLE
            binding.titleBar.setTitle(title)
            binding.titleBar.setTitleBarListener(object : TitleBarListener {
                override fun onLeftClick(v: View) {
                    handleBack()
                }

                override fun onRightClick(v: View) {
                    binding.systemWebview.reload()
                }

                override fun onTitleClick(v: View) {
                }
            })
            if (useBlackKeysStart) {
                binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_black)
                binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_black)
            } else {
                binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_white)
                binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_white)
            }
            // Hides the refresh icon, which also disables the reload action bound to onRightClick.
            if (!isShowRefreshIcon) {
                binding.titleBar.rightView?.visibility = View.GONE
            }
        } else {
            binding.titleBar.visibility = View.GONE
        }
        //状态栏区域
        binding.titleBarLayout.setPadding(0, statusBarHeight(), 0, 0)
        when (statusStyleValue) {
            1 -> {
                //WebView全屏布局,自己编写透明标题栏，会随着进度变化，改变透明度。
                val window = window
                // Lets the layout extend under the status and navigation bars, so the page draws
                // behind the transparent bar.
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                window.navigationBarColor = Color.TRANSPARENT
                binding.titleBarLayout.setBackgroundColor(Color.TRANSPARENT)
            }

            2 -> {
                binding.titleBarLayout.setBackgroundColor(Color.TRANSPARENT)
            }

            else -> {
                binding.titleBarLayout.setBackgroundColor(titleBgColor)
                (binding.systemWebview.layoutParams as FrameLayout.LayoutParams).let {
                    // An opaque bar needs the page to start below it: toolbar height plus status
                    // bar height.
                    it.topMargin = getDimenPx(this, R.dimen.toolbar_height) + statusBarHeight()
                }
            }
        }
    }

    /**
     * A black container for fullscreen video that consumes every touch event.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        init { setBackgroundColor(ctx.resources.getColor(android.R.color.black)) }
        override fun onTouchEvent(evt: MotionEvent) = true
    }

    override fun getViewBinding(): WebActivitySystemWeb2Binding = WebActivitySystemWeb2Binding.inflate(layoutInflater)

    override fun setStatusBarStyle(
        isHideStatusBar: Boolean,
        isMLightMode: Boolean,
        statusStyle: Int
    ) {
        // Ignores the passed flags and always requests a hidden status bar in light mode, keeping
        // only statusStyle.
        super.setStatusBarStyle(true, true, statusStyle)
    }

    override fun initEvent() {
        binding.closeButton.setOnClickListener {
            // 关闭页面
            doPageFinish()
        }
        // On true, this clears history, re-adds auth parameters in case the token changed, and
        // reloads.
        LiveEventBus.get("login_or_exit_refresh_event", Boolean::class.java).observe(this) {
            if (it) {
                binding.systemWebview.clearHistory()
                appendAuthParams()
                reloadWebUrl()
            }
        }
        LiveEventBus.get(
            "web_messageEvent", WebMessage::class.java
        ).observe(this) {
            // Only "updateTitle" is handled. It shows the title bar even when hasTitleBar was
            // false.
            when (it.action) {
                "updateTitle" -> {
                    binding.titleBar.visibility = View.VISIBLE
                    binding.titleBar.setTitle(it.value ?: "")
                }
            }
        }
        LiveEventBus.get("web_close_event", Boolean::class.java).observe(this) {
            finish()
            overridePendingTransition(R.anim.alpha_in_activity, R.anim.alpha_out_activity)
        }
        // Registered during initEvent, because the activity-result API requires registration
        // before the activity is started.
        fileChooserLauncher = registerForActivityResult(FileChooserResultContract()) { result ->
            fileChooserCallback?.onReceiveValue(result)
            fileChooserCallback = null
        }
    }

    /**
     * Calls the superclass back handling directly, bypassing the override that routes to
     * handleBack, so there is no loop.
     */
    open fun doPageFinish() {
        super.onBackPressed()
    }

    open fun loadWebUrl() {
        binding.systemWebview.loadUrl(url)
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onPause() {
        binding.systemWebview.onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one. onResume restores them.
        binding.systemWebview.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        binding.systemWebview.onResume()
        binding.systemWebview.resumeTimers()
        super.onResume()
    }

    private fun getScrollHeight() = scrollHeightLazy.value

    override fun onDestroy() {
        super.onDestroy()
        apkDownloadVM.detach(this)
    }

    override fun initView() {
        super.initView()
        ActivityTracker.trackActivity(this)

        Log.i("AAAAAAAA", "VnPayWebViewUrlActivity")
        webJsBridge = WebViewJsBridge(binding.systemWebview, this, supportFragmentManager) { amount, rechargeChannel, rechargeId, rechargeFrom, isSuccess ->
        }
        // The scroll listeners read the style fields only when scrolling, so values set later by
        // parseIntentParams still take effect.
        setupWebView()
        e.c("JJEvent_1.1.0", "initCookie "+"1111111111-->" + isVnpay+" ")

        parseIntentParams()

        setupLayout()

        // Must run after parseIntentParams because it rewrites the url that parsing sets.
        appendAuthParams()

        loadWebUrl()
    }

    /**
     * resultCode 为 234 时通知页面充值成功
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 234) {
            // Calls a script function in the loaded page.
            binding.systemWebview?.loadUrl("javascript:rechargeSuccessCallback()")
        }
    }

    /**
     * WebView 重新加载 URL
     */
    open fun reloadWebUrl() {
        binding.systemWebview.reloadUrl(url)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 处理存储权限请求结果
        StoragePermissionProvider.onPermissionResult(
            activity = this,
            requestCode = requestCode,
            grantResults = grantResults
        )
    }

    /**
     * 存储权限被拒绝时提示
     */
    fun showStoragePermissionDenied() {
        showNonEmptyToast(
            getStringRes(this, R.string.str_cannot_continue_with_lack_of_storage_permission)
        )
    }

    fun showStoragePermissionNeverAskAgain() {
        showNonEmptyToast(getStringRes(this, R.string.str_please_grant_storage_to_use_app))
        // After the toast, the app's system settings page opens so the user can grant the
        // permission there.
        this@VnPayWebViewUrlActivity.openAppSettings()
    }

    /**
     * 打开文件选择器
     */
    fun openFileChooserInSystemWebView() {
        // Limits the chooser to image MIME types. The result reaches fileChooserCallback through
        // the launcher.
        fileChooserLauncher.launch("image/*")
    }

    fun downloadApkInSystemWebView(url: String, contentDisposition: String) {
        // The ViewModel receives apkDownloadVM, whose states setupWebView observes.
        viewModel.downloadApk(this, url, contentDisposition, apkDownloadVM)
    }
}
