/*
 * Shows a web page in a WebView screen whose look and address come from the launch intent, and
 * keeps the page, title bar and system bars in step while the user browses. `initView` builds the
 * JS bridge and sets up the WebView clients. It then reads the launch parameters, applies them to
 * the bars and adds `token`, `from_type` and `l` to `url` before loading it. If the device is
 * offline, an error view is shown instead. Later, scroll position fades the title bar, and HTML5
 * fullscreen video moves into an overlay on the decor view. File-chooser and APK-download requests
 * go to helpers, and event-bus messages can reload the page with fresh parameters, retitle it or
 * close it. `linkedPageUrl` drops linked addresses whose host is not the backend's.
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
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.cache.userCache
import com.quamedex.libbase.extension.argument
import com.quamedex.libbase.extension.color
import com.quamedex.libbase.extension.dimen
import com.quamedex.libbase.extension.openAppSettings
import com.quamedex.libbase.extension.statusBarHeight
import com.quamedex.libbase.extension.stringRes
import com.quamedex.libbase.ui.ApkDownloadVM
import com.quamedex.libbase.ui.DownloadStatus
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.orDefault
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.net.Api
import com.quamedex.libcommon.widget.statusbar.StatusBarHelper
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.libcommon.widget.web.system.WebViewScrollChangeListener
import com.quamedex.modulecommonex.web.WebViewJsBridge
import com.quamedex.moduleweb.R
import com.quamedex.moduleweb.databinding.WebActivitySystemWebBinding
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.utils.NetworkUtils

import event.WebMessageEvent
import logging.LogFactory
import util.setupActivity

/**
 * Registered with ARouter under this path, so other modules open this screen by route string
 * instead of by class.
 */
@Route(path = "/web/system_web")
class WebViewUrlActivity :
    BaseAppCompatActivity<WebViewModel, WebActivitySystemWebBinding>() {

    /**
     * Page address. `appendTokenParams` rewrites it before the first load and on login events.
     * `reloadWebUrl` and `onPageFinished` read this rewritten form.
     */
    private var url = ""           // 页面URL
    private var title = ""     //标题
    private var hasTitleBar = true         //是否显示标题栏
    /**
     * The `true` initializer is overwritten in `parseIntentArguments`, which defaults it to
     * `false` when the parameter is absent. When set, it shows the close button and makes
     * `onPageFinished` compare addresses.
     */
    private var backCross = true
    /**
     * Opaque color that the scroll fade ends at. In the default status style it is also the fixed
     * title bar background.
     */
    private var titleBgColor: Int = Color.WHITE
    /**
     * Picks the black or white back/refresh icons at the top of the page (scroll fraction 0) and
     * at start-up. `useBlackKeysEnd` picks them once the bar is fully opaque (fraction ≥ 1).
     */
    private var useBlackKeysStart: Boolean = true
    private var useBlackKeysEnd: Boolean = true
    private var isVnpay = false       //是否是VNPay web页面（特殊处理）
    private var isBlack: Boolean = false
    private var isShowRefreshIcon = true
    /**
     * 1 makes the layout immersive with a transparent bar, and 2 gives a transparent bar only.
     * Only these two values enable the scroll fade; any other value gives an opaque bar with the
     * WebView pushed below it.
     */
    private var statusStyle: Int = 0
    /**
     * Must be built before `setupWebView` registers it as the page's `android` object. `onDestroy`
     * releases its audio.
     */
    private lateinit var webJsBridge: WebViewJsBridge

    /**
     * Non-null exactly while a page video is fullscreen; `handleBack`, `enterFullscreen` and
     * `exitFullscreen` all test it.
     */
    private var customView: View? = null
    private var fullscreenHolder: FrameLayout? = null
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Shared match-parent params, used for both the video inside the holder and the holder inside
     * the decor view.
     */
    private val fullscreenParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    // For file upload support
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned in `initEvent`; calling `openFileChooserInSystemWebView` before then throws,
     * because the property is `lateinit`.
     */
    private lateinit var fileChooserLauncher: ActivityResultLauncher<String>

    /**
     * Launch argument `isReplaceToken`, defaulting to `true`. When it is `false`,
     * `appendTokenParams` leaves `url` untouched.
     */
    private val isReplaceTokenEnabled: Boolean by argument("isReplaceToken", true)

    private val argbEvaluator = ArgbEvaluatorCompat()

    /**
     * Scroll distance at which the title bar becomes fully opaque. For example, a 24 px status bar
     * plus a 56 px toolbar gives 80, so `scrollY` 40 maps to fraction 0.5.
     */
    private val toolbarTotalHeight by lazy {
        (statusBarHeight() + dimen(R.dimen.toolbar_height))
    }

    /**
     * Activity-scoped ViewModel, registered in `setupWebView` and unregistered in `onDestroy`.
     */
    private val apkDownloadVM by lazy {
        ViewModelProvider(this).get(ApkDownloadVM::class.java)
    }

    //监听web view滚动，修改titlebar颜色
    private fun applyScrollFraction(fraction: Float) {
        // Styles other than 1 and 2 keep the solid background that `setupViews` set, so scrolling
        // leaves them alone.
        if (statusStyle == 1 || statusStyle == 2) {
            // The fraction is not clamped: scrolling past the toolbar height gives values above 1,
            // which all map to the solid color.
            if (fraction >= 1f) {
                binding.titleBarLayout.setBackgroundColor(titleBgColor)
            } else {
                // Each ARGB channel is interpolated from 0 toward `titleBgColor`. At 0.5, every
                // channel sits halfway, so the bar is half-transparent.
                val evaluate: Int = argbEvaluator.evaluate(
                    fraction,
                    Color.TRANSPARENT,
                    titleBgColor
                ) as Int
                binding.titleBarLayout.setBackgroundColor(evaluate)
            }
            // Icons change only at the exact ends. In-between fractions keep whichever icon set
            // was applied last.
            if (fraction == 0f) {
                if (useBlackKeysStart) {
                    binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_black)
                    binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_black)
                } else {
                    binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_white)
                    binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_white)
                }
            } else if (fraction >= 1f) {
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
     * Shared by the toolbar back icon and system back. Back never steps through WebView history:
     * it leaves video fullscreen, and otherwise finishes the activity.
     */
    private fun handleBack() {
        // 如果正在全屏播放视频，先退出全屏
        if (customView != null) {
            exitFullscreen()
            return
        }
        doPageFinish()
    }

    // 一次性解析 Intent 参数/URI 并统一默认值
    private fun parseIntentArguments() {
        // Three sources are tried in order: a deep-link data URI, a full URI string in an extra,
        // and plain extras. Only the first one present is read.
        val data = intent.data
        if (data != null) {
            // 通过 scheme 从浏览器打开的情况
            title = data.getQueryParameter("title") ?: ""
            // Goes through `linkedPageUrl`, so a link pointing at a foreign host leaves `url`
            // empty.
            url = linkedPageUrl(data)
            hasTitleBar = data.getBooleanQueryParameter("hasTitleBar", true)
            isVnpay = data.getBooleanQueryParameter("isVnpay", false)
            if (!isVnpay) {
                binding.vnpayLayout.visibility = View.GONE
            }
            // An absent value keeps `statusStyle`'s current value, while a non-numeric value such
            // as "abc" becomes 0.
            if (!TextUtils.isEmpty(data.getQueryParameter("statusStyleValue"))) {
                statusStyle = data.getQueryParameter("statusStyleValue")?.toIntOrNull() ?: 0
            }
            isBlack = data.getBooleanQueryParameter("isBlack", true)
            backCross = data.getBooleanQueryParameter("backCross", false)
            // A missing `#` is added, so "ff0000" parses as "#ff0000". An empty value or an
            // unparseable one, such as "zz", falls back to the `color_df_white` resource.
            titleBgColor = try {
                val titleBgColorText = data.getQueryParameter("titleBgColor") ?: ""
                if (titleBgColorText.isEmpty()) color(R.color.color_df_white)
                else if (titleBgColorText[0] == '#') Color.parseColor(titleBgColorText) else Color.parseColor("#$titleBgColorText")
            } catch (e: IllegalArgumentException) {
                color(R.color.color_df_white)
            }
            useBlackKeysStart = data.getBooleanQueryParameter("useBlackKeysStart", true)
            useBlackKeysEnd = data.getBooleanQueryParameter("useBlackKeysEnd", true)
        } else if (intent.hasExtra("NTeRQWvye18AkPd6G")) {
            // 通过 extra 传入完整 URI 的打开方式
            try {
                val uri = Uri.parse(intent.getStringExtra("NTeRQWvye18AkPd6G"))
                if (uri != null) {
                    title = uri.getQueryParameter("title") ?: ""
                    url = linkedPageUrl(uri)
                    hasTitleBar = uri.getBooleanQueryParameter("hasTitleBar", true)
                    isVnpay = uri.getBooleanQueryParameter("isVnpay", false)
                    if (!isVnpay) {
                        binding.vnpayLayout.visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(uri.getQueryParameter("statusStyleValue"))) {
                        statusStyle = uri.getQueryParameter("statusStyleValue")?.toIntOrNull() ?: 0
                    }
                    isBlack = uri.getBooleanQueryParameter("isBlack", true)
                    backCross = uri.getBooleanQueryParameter("backCross", false)
                    titleBgColor = try {
                        val titleBgColorText = uri.getQueryParameter("titleBgColor") ?: ""
                        if (titleBgColorText.isEmpty()) color(R.color.color_df_white)
                        else if (titleBgColorText[0] == '#') Color.parseColor(titleBgColorText) else Color.parseColor("#$titleBgColorText")
                    } catch (e: IllegalArgumentException) {
                        color(R.color.color_df_white)
                    }
                    useBlackKeysStart = uri.getBooleanQueryParameter("useBlackKeysStart", true)
                    useBlackKeysEnd = uri.getBooleanQueryParameter("useBlackKeysEnd", true)
                }
            } catch (e: Exception) {
            }
        } else {
            // 通过intent内部逻辑页面打开
            title = intent.getStringExtra("title") ?: ""
            hasTitleBar = intent.getBooleanExtra("hasTitleBar", true)
            url = intent.getStringExtra("url") ?: ""
            statusStyle = intent.getIntExtra("statusStyleValue", 0)
            isBlack = intent.getBooleanExtra("isBlack", true)
            backCross = intent.getBooleanExtra("backCross", false)
            try {
                val titleBgColorText = intent.getStringExtra("titleBgColor") ?: ""
                titleBgColor = if (titleBgColorText.isEmpty()) color(R.color.color_df_white)
                else if (titleBgColorText[0] == '#') Color.parseColor(titleBgColorText) else Color.parseColor("#$titleBgColorText")
            } catch (e: IllegalArgumentException) {
                titleBgColor = color(R.color.color_df_white)
            }
            useBlackKeysStart = intent.getBooleanExtra("useBlackKeysStart", true)
            useBlackKeysEnd = intent.getBooleanExtra("useBlackKeysEnd", true)

        }

        // Read from extras whichever source supplied the other parameters.
        isShowRefreshIcon = intent.getBooleanExtra("isShowRefreshIcon", true)
    }

    // 退出网页全屏，恢复竖屏、清理容器与状态栏
    private fun exitFullscreen() {
        // Both back handling and `onHideCustomView` call this, so a second call does nothing.
        if (customView == null) return
        // Always forces portrait, whatever orientation was in effect before fullscreen.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // A zero value with the fullscreen mask clears `FLAG_FULLSCREEN`, bringing the status bar
        // back.
        window.setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decor = window.decorView as FrameLayout
        decor.removeView(fullscreenHolder)
        fullscreenHolder = null
        customView = null
        // The WebView is told the custom view is gone only after the activity's own references are
        // cleared.
        customViewCallback?.onCustomViewHidden()
        binding.systemWebview.visibility = View.VISIBLE

    }

    private fun updateTitle() {
        binding.titleBar.setTitle(title)
    }

    private fun setupWebView() {


        // 下载监听
        binding.systemWebview.setDownloadListener(DownloadListener { downloadUrl, _, contentDisposition, _, _ ->
            if (downloadUrl.contains(".apk")) {
                // 通过 WebDownloadHelper 处理下载
                val safeUrl = downloadUrl.orDefault()
                // Only URLs containing ".apk" reach the helper; every other download is ignored.
                val safeCd = contentDisposition.orDefault()
                // Starts the APK download through the helper, passing the URL and the
                // content-disposition header.
                WebDownloadHelper.downloadApk(this, safeUrl, safeCd)
            }
        })

        // 垂直滚动监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23+
            binding.systemWebview.setOnScrollChangeListener { _, _, _, _, _ ->
                applyScrollFraction(binding.systemWebview.scrollY * 1f / toolbarTotalHeight)
            }

        } else {
            // API 23 以下兼容
            binding.systemWebview.setWebViewScrollChangeListener(object : WebViewScrollChangeListener {
                // Pre-API-23 path: `setOnScrollChangeListener` on View needs API 23. Both paths
                // ignore the reported offsets and read `scrollY` directly.
                override fun onScrollChanged(l: Int, t: Int) {
                    applyScrollFraction(binding.systemWebview.scrollY * 1f / toolbarTotalHeight)
                }
            })
        }

        // 挂载JS Bridge
        binding.systemWebview.addJavascriptInterface(webJsBridge,"android")

        // WebViewClient / WebChromeClient
        binding.systemWebview.webViewClient = object : WebViewClient() {
            // Closes the loading dialog that `onPageStarted` opened, so every page load shows and
            // hides it once.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.defUI.dismissDialog.call()
                if (backCross) {
                    // Compares the finished address with the activity's `url`, which by now
                    // carries the appended query parameters.
                    if (this@WebViewUrlActivity.url != url && binding.systemWebview.canGoBack()) { // 非首页, 可返回
                        goBackInWebView()
                    } else {
                        updateTitle()
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewModel.defUI.showDialog.call()
            }
        }

        binding.systemWebview.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                enterFullscreen(view, callback)
            }

            override fun onHideCustomView() {
                exitFullscreen()
            }

            // Keeps the WebView's callback until the result arrives in the `fileChooserLauncher`
            // handler. Returning `true` tells the WebView the app will answer that callback.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                fileChooserCallback = filePathCallback
                WebDownloadHelper.openFileChooser(this@WebViewUrlActivity)
                return true
            }
        }

        // APK 下载结果回调
        apkDownloadVM.register(this)
        // `Start` is only logged. `Complete` caches the local file path under "apk_download_<url>"
        // and then starts the install; other statuses are ignored.
        apkDownloadVM.downloadStatus.observe(this) { event ->
            when (event) {
                is DownloadStatus.Start -> {
                    LogFactory.getLogger("web_download").d("start download {%s}", event.url)
                }

                is DownloadStatus.Complete -> {
                    LogFactory.getLogger("web_download").d("localPath:{%s}", event.localPath)
                    appCache.put("apk_download_${event.url}", event.localPath)
                    ApkDownloadVM.installApk(event.localPath)
                }
            }
        }
    }

    // 进入网页全屏：切换横屏并隐藏状态栏，将视频视图添加到自定义覆盖层
    private fun enterFullscreen(view: View, callback: CustomViewCallback) {
        // A second video while one is already fullscreen is turned down by reporting it hidden
        // straight away.
        if (customView != null) {
            callback.onCustomViewHidden(); return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val decor = window.decorView as FrameLayout
        // A black holder that swallows touches, so taps on the video never reach the WebView
        // underneath.
        fullscreenHolder = FullscreenHolder(this).apply {
            addView(view, fullscreenParams)
        }
        // Added to the decor view, so it covers the whole window, title bar included.
        decor.addView(fullscreenHolder, fullscreenParams)
        customView = view
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        customViewCallback = callback
    }

    private fun goBackInWebView() {
        // 暂不做处理
    }


    // 统一设置标题栏/状态栏/间距等
    private fun setupViews() {
        //+ 状态栏
        if (isBlack) {
            // `isBlack` picks the helper's light mode; otherwise dark mode is used.
            StatusBarHelper.setLightMode(this)
        } else {
            StatusBarHelper.setDarkMode(this)
        }
        //+ 标题栏
        if (backCross) {
            binding.ivClose.visibility = View.VISIBLE
            // 动态对其-根据返回的宽度变化
            binding.ivClose.post {
                binding.ivClose.run {
                    val lp = layoutParams as FrameLayout.LayoutParams
                    lp.leftMargin =
                        (binding.titleBar.getLeftView()?.measuredWidth ?: dimen(R.dimen.dp50))
                    layoutParams = lp
                }
            }
        } else {
            binding.ivClose.visibility = View.GONE
        }
        if (hasTitleBar) {
            binding.titleBar.visibility = View.VISIBLE
            binding.titleBar.setTitle(title)
            // Left click runs the back logic, right click reloads the current page, and a title
            // click does nothing.
            binding.titleBar.setOnTitleBarListener(object : TitleBarListener {
                override fun onLeftClick(v: View) {
                    handleBack()
                }

                override fun onRightClick(v: View) {
                    binding.systemWebview.reload()
                }

                override fun onTitleClick(v: View) {

                }

            })
            //+ 标题栏文本按钮
            if (useBlackKeysStart) {
                binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_black)
                binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_black)
            } else {
                binding.titleBar.setLeftIcon(R.drawable.ic_arrow_back_white)
                binding.titleBar.setRightIcon(R.drawable.web_refresh_icon_white)
            }
            // 根据网页是否需要刷新按钮
            if (!isShowRefreshIcon) {
                // Hides only the right (refresh) view; the back icon stays.
                binding.titleBar.getRightView()?.visibility = View.GONE
            }
        } else {
            binding.titleBar.visibility = View.GONE
        }

        // Pads the bar by the status bar height so its content sits below the status bar in every
        // style.
        binding.titleBarLayout.setPadding(0, statusBarHeight(), 0, 0)
        when (statusStyle) {
            1 -> {
                val decorView = window.decorView
                // Style 1 lays content out behind the status and navigation bars and hides the
                // navigation bar, so the page fills the screen under a transparent title bar.
                val option: Int = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                decorView.setSystemUiVisibility(option)
                window.setNavigationBarColor(Color.TRANSPARENT)
                binding.titleBarLayout.setBackgroundColor(Color.TRANSPARENT)
            }

            2 -> {
                binding.titleBarLayout.setBackgroundColor(Color.TRANSPARENT)
            }

            else -> {
                binding.titleBarLayout.setBackgroundColor(titleBgColor)
                val params = binding.systemWebview.layoutParams as FrameLayout.LayoutParams
                // Same height as `toolbarTotalHeight`, so in this style the page starts below the
                // bar instead of under it.
                params.topMargin = dimen(R.dimen.toolbar_height) + statusBarHeight()
                binding.systemWebview.layoutParams == params
            }
        }
    }

    // 在初始化阶段统一处理状态栏模式
    override fun setStatusBarStyle(isHideStatusBar: Boolean, is_M_LightMode: Boolean, barColor: Int) {
        // Ignores the caller's first two flags and always passes `true`, `true`; only `barColor`
        // is passed through.
        super.setStatusBarStyle(true, true, barColor)
    }

    // 统一页面返回动作
    fun doPageFinish() {
        // Calls the superclass directly, because this class's `onBackPressed` would route straight
        // back to `handleBack`.
        super.onBackPressed()
    }

    /**
     * Public entry point for starting an APK download. Its progress comes back through the
     * `apkDownloadVM` observer set up in `setupWebView`.
     */
    fun downloadApkInSystemWebView(url: String, contentDisposition: String) {
        viewModel.downloadApk(
            this,
            url, contentDisposition, apkDownloadVM
        )
    }

    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        /**
         * Consuming every touch keeps taps from falling through the overlay to the page beneath.
         */
        override fun onTouchEvent(evt: MotionEvent): Boolean = true
    }

    override fun initEvent() {
        // 页面关闭按钮
        binding.ivClose.setOnClickListener {
            doPageFinish()
        }

        // On a `true` login/logout signal, history is cleared so back cannot reach pages loaded
        // with the old parameters. The token is then reapplied and the page reloaded.
        LiveEventBus.get("login_or_exit_refresh_event", Boolean::class.java)
            .observe(this) { ok ->
                if (ok) {
                    binding.systemWebview.clearHistory()
                    // Safe to repeat, because `appendOrReplaceQuery` replaces `token`, `from_type`
                    // and `l` in place instead of appending them twice.
                    appendTokenParams()
                    reloadWebUrl()
                }
            }

        // Shows the title bar even when launch parameters hid it.
        LiveEventBus.get("web_messageEvent", WebMessageEvent::class.java).observe(this) {
            if (it.type == "updateTitle") {
                binding.titleBar.visibility = View.VISIBLE
                binding.titleBar.setTitle(it.data ?: "")
            }
        }

        // Closes with a fade transition whatever boolean value was posted.
        LiveEventBus.get("web_close_event", Boolean::class.java)
            .observe(this) {
                finish()
                overridePendingTransition(
                    R.anim.alpha_in_activity,
                    R.anim.alpha_out_activity
                );
            }

        // 注册文件选择器
        fileChooserLauncher = registerForActivityResult(FileChooserResultContract()) { uris ->
            fileChooserCallback?.onReceiveValue(uris)
            fileChooserCallback = null
        }

        // 断网刷新
        binding.networkErrorView.mRefreshCallback = {
            if (NetworkUtils.isAvailable(this)) {
                binding.systemWebview.visibility = View.VISIBLE
                binding.networkErrorView.visibility = View.GONE
                reloadWebUrl()
            }
        }
    }

    override fun initView() {
        super.initView()

        setupActivity(this)
        // The bridge's navigation lambda ignores all its arguments.
        webJsBridge = WebViewJsBridge(binding.systemWebview, this, supportFragmentManager){
            url,branchName,branchBundle,needHideNav,rechargeCode->

        }
        binding.vnpayLayout.visibility = View.GONE
        // `setupWebView` must follow bridge creation, because it registers `webJsBridge`.
        setupWebView()
        // Must run before `setupViews` and `appendTokenParams`, which read the fields it sets.
        parseIntentArguments()
        setupViews()

        // 在加载到 WebView 前完成 token / 参数拼接
        appendTokenParams()
        loadWebUrl()
    }

    //+ 加载网页

    fun loadWebUrl() {
        // 检查 用户 网络
        if (!NetworkUtils.isAvailable(this)) {
            binding.systemWebview.visibility = View.GONE
            binding.networkErrorView.visibility = View.VISIBLE
            return
        }
        binding.systemWebview.loadUrl(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request that returns result code 234 makes the page run its global
        // `rechargeSuccessCallback` function.
        if (resultCode == 234) {
            binding.systemWebview?.loadUrl("javascript:rechargeSuccessCallback()")
        }

    }

    /**
     * Sends system back through the fullscreen-aware logic.
     */
    override fun onBackPressed() {
        handleBack()

    }

    override fun onDestroy() {
        super.onDestroy()
        webJsBridge.releaseAudio()
        apkDownloadVM.unregister(this)
    }


    /**
     * `pauseTimers` is process-wide and affects every WebView in the app; `onResume` undoes it.
     */
    override fun onPause() {
        binding.systemWebview.onPause()
        binding.systemWebview.pauseTimers()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 处理权限结果，统一委托给帮助类
        WebDownloadHelper.handlePermissionResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        binding.systemWebview.onResume()
        binding.systemWebview.resumeTimers()
        super.onResume()
    }

    // View Binding
    override fun getViewBinding() = WebActivitySystemWebBinding.inflate(layoutInflater)

    fun openFileChooserInSystemWebView() {
        // Restricts the picker to images, whatever types the page asked for.
        fileChooserLauncher.launch("image/*")
    }

    fun reloadWebUrl() {
        // Reloads using `url`, which includes the parameters added by `appendTokenParams`.
        binding.systemWebview.reloadUrl(url)
    }

    fun showStoragePermissionDenied() {
        stringRes(R.string.str_cannot_continue_with_lack_of_storage_permission)
            .showNonEmptyToast()
    }

    fun showStoragePermissionNeverAskAgain() {
        stringRes(R.string.str_please_grant_storage_to_use_app)
            .showNonEmptyToast()
        // Shows the toast, then sends the user to this app's system settings screen to grant
        // storage there.
        openAppSettings(this)
    }

    private fun appendOrReplaceQuery(builder: Uri.Builder, key: String, newValue: String?): Uri.Builder {
        // Rebuild query preserving insertion order and replacing by key
        val current = builder.build()
        // Names come out in first-appearance order. Each is rewritten from `getQueryParameter`, so
        // a repeated key keeps only its first value: "a=1&a=2" becomes "a=1".
        val names = current.queryParameterNames
        // `clearQuery` changes `builder` itself, so `rebuild` is the same object with an empty
        // query.
        val rebuild = builder.clearQuery()
        names.forEach { name ->
            val value = if (name == key) newValue else current.getQueryParameter(name)
            rebuild.appendQueryParameter(name, value)
        }
        // A key that is not already present goes last. For example, "?p=1" with key "l" and value
        // "y" becomes "?p=1&l=y", while "?l=x&p=1" becomes "?l=y&p=1".
        if (!names.contains(key)) {
            rebuild.appendQueryParameter(key, newValue)
        }
        return rebuild
    }

    private fun appendTokenParams() {
        // 使用当前 url 作为基准
        //+ 链接是否需要token
        if (!isReplaceTokenEnabled){
            Log.i("BBBBBBBBB", "linkurl=${url}")
            return
        }
        val token = userCache.string("user_token")
        var builder = Uri.parse(url).buildUpon()
        // `token` is only written when the cache holds one; `from_type` and `l` are always set.
        if (!TextUtils.isEmpty(token)) {
            builder = appendOrReplaceQuery(builder, "token", token)
        }
        // from_type 固定为 4000（若存在则替换）
        builder = appendOrReplaceQuery(builder, "from_type", "4000")
        // 追加 l 参数（若存在则替换）
        builder = appendOrReplaceQuery(builder, "l", AppComponent.getDeviceInfo().getDeviceId())
        // 重新设置 url
        url = builder.build().toString()
        // 日志中隐藏 token
        val logUrl = if (TextUtils.isEmpty(token)) url
        else appendOrReplaceQuery(Uri.parse(url).buildUpon(), "token", "***").build().toString()
        Log.i("BBBBBBBBB", "linkurl=${logUrl}")
    }
}

/**
 * A link's `url` parameter. The link may come from another app, so the page is kept only on the
 * backend's own host (or a subdomain of it), the pages that get the login token and the JS bridge;
 * any other site gives "".
 */
internal fun linkedPageUrl(link: Uri): String {
    val url = link.getQueryParameter("url") ?: return ""
    val host = Uri.parse(url).host ?: return ""
    // If the configured base URL has no host, every link is rejected.
    val appHost = Uri.parse(Api.getBaseUrl()).host ?: return ""
    // With backend host "api.example.com", "m.api.example.com" passes. "evilapi.example.com" fails
    // because the suffix check requires a leading dot.
    return if (host == appHost || host.endsWith(".$appHost")) url else ""
}
