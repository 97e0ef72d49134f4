/*
 * Shows a full-width login sheet pinned to the bottom of the screen, with Facebook, Google, TikTok
 * and phone sign-in and a terms and privacy line containing two tappable links. Each provider's
 * credential goes to the view model together with source and fromType. The Facebook token comes
 * from the SDK callback, the Google result from the registered launcher, and the TikTok code from
 * an ActivityManagerHolder event. The view model's loginSuccess decides how the page closes. The
 * Facebook callback and Google launcher are set up in initEvent, so provider clicks depend on it
 * having run, and Facebook results arrive only through onActivityResult forwarding.
 */
package com.quamedex.modulelogin.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.quamedex.entity.EventCodeEnum
import com.quamedex.libbase.extension.bundleArgument
import com.quamedex.libbase.extension.colorOf
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.stringArgument
import com.quamedex.libbase.extension.stringOf
import com.quamedex.libbase.utils.KeyboardUtils
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.AppComponent
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.showNonEmptyToast
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.manager.ServiceInitManager
import com.quamedex.libcommon.net.Api
import com.quamedex.modulelogin.R
import com.quamedex.modulelogin.databinding.ActivityLoginBinding
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.alibaba.android.arouter.launcher.ARouter
import logging.LogFactory
import user.UserRouterProvider

/**
 * ARouter opens this page by this path, and it reads its launch extras under the same keys that
 * the phone-login hand-off forwards.
 */
@Route(path = "/login/fb_login")
class LoginActivity : BaseAppCompatActivity<LoginVM, ActivityLoginBinding>(), View.OnClickListener {

    /**
     * These fields are read lazily from the launch extras. source and fromType go with every
     * provider login call, and all four are passed on unchanged to the phone-login route.
     */
    private val source by stringArgument("source")
    /**
     * This is the route to open after a successful login, and finishWithRedirect treats an empty
     * value as no redirect.
     */
    private val postCardPath by stringArgument("param_postCardPath")
    private val postCardBundle by bundleArgument("param_postCardBundle")
    private val fromType by intArgument("from")
    /**
     * The same manager must be used for registerCallback and for onActivityResult forwarding, or
     * the Facebook result never reaches the callback.
     */
    private val facebookCallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * This is assigned in initEvent, and a Google click handled before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGoogleLoginActivityResult: ActivityResultLauncher<Intent>

    override fun isCustomThemeEnabled(): Boolean = false
    override fun isSlideBackEnabled(): Boolean = false

    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.ivLoginClose.setOnClickListener(this)
        binding.tvHelp.setOnClickListener(this)
        binding.facebookLogin.setOnClickListener(this)
        binding.googleLogin.setOnClickListener(this)
        binding.tiktokLogin.setOnClickListener(this)
        binding.tvPhoneLogin.setOnClickListener(this)

        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            // A cancelled Facebook dialog leaves the page open with no message.
            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                // The Facebook session is cleared first. After that, a message containing "190"
                // shows a fixed string resource, any other message is shown as is, and a null
                // message shows nothing.
                LoginManager.getInstance().logOut()
                LogFactory.logError(error, "启动Facebook失败: ")
                error.message?.let { message ->
                    if (message.indexOf("190") != -1) {
                        showToastResId(R.string.open_fb_login_failed)
                    } else {
                        showNonEmptyToast(message)
                    }
                }
            }

            override fun onSuccess(result: LoginResult) {
                // Only the token string is passed on, and the outcome comes back through
                // loginSuccess.
                viewModel.loginWithFacebookToken(result.accessToken.token, source, fromType)
            }
        })

        mGoogleLoginActivityResult = ServiceInitManager.registerGoogleLogin(this) { resultCode, resultInfo ->
            when (resultCode) {
                // 1 marks a successful sign-in; resultInfo then carries the login token
                1 -> {
                    com.ccj.client.android.analytics.e.c("JJEvent_1.1.0", resultInfo)
                    viewModel.loginWithGoogleToken(resultInfo, source, fromType)
                }

                else -> {
                    // A failure whose text contains "12501" returns without any toast, and any
                    // other failure text is shown to the user.
                    if (resultInfo.contains("12501")) {
                        return@registerGoogleLogin
                    }
                    showNonEmptyToast(resultInfo)
                }
            }
        }

        // The TikTok authorization code arrives as a String event under this key, observed with
        // this activity as lifecycle owner, and is then exchanged by the view model.
        ActivityManagerHolder.observe("login_authorize_tiktok_code", String::class.java, this) {
            viewModel.loginWithTikTokCode(it, source, fromType)
        }
        viewModel.loginSuccess.observe(this) {
            if (it) {
                // fromType is posted before closing, and the Facebook session is cleared because
                // only its token was needed.
                ActivityManagerHolder.post("handleFromAfterLoginSuccess", fromType)
                LoginManager.getInstance().logOut()
                // On false the page closes with no redirect and no event.
                finishWithRedirect()
            } else {
                finish()
            }
        }
    }

    override fun initView() {
        super.initView()
        // The page-view event and the entry click are both recorded once per initView, tagged with
        // the current user id and source.
        viewModel.reportEvent(AppComponent.deviceInfo.userId, EventCodeEnum.USER_LOGIN_CONVERSION_PAGE)
        viewModel.trackClick("ug_login_click", source)
        initAgreementText()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back sends the same finish_login_page signal as the close button, so both exits behave
        // alike to listeners.
        KeyboardUtils.hideSoftInput(this)
        ActivityManagerHolder.post("finish_login_page", true)
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_login_close -> {
                ActivityManagerHolder.post("finish_login_page", true)
                finish()
            }

            R.id.tv_help -> {
                // When getService returns null, the tap does nothing.
                UserRouterProvider.getService()?.openWebPage()
            }

            R.id.facebookLogin -> {
                viewModel.reportEvent(AppComponent.deviceInfo.userId, EventCodeEnum.USER_LOGIN_CONVERSION_CLICK_SUBMIT_LOGIN)
                viewModel.trackClick("ugm_login_confirm_click", source, "facebook")
                // Only exceptions thrown while starting the dialog produce the generic toast, and
                // later Facebook errors go to the registered callback.
                try {
                    LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
                } catch (e: Exception) {
                    showToastResId(R.string.str_login_failure)
                }
            }

            R.id.googleLogin -> {
                viewModel.reportEvent(AppComponent.deviceInfo.userId, EventCodeEnum.USER_LOGIN_CONVERSION_CLICK_SUBMIT_LOGIN)
                viewModel.trackClick("ugm_login_confirm_click", source, "google")
                ServiceInitManager.launchGoogleLogin(mGoogleLoginActivityResult)
            }

            R.id.tiktokLogin -> {
                viewModel.reportEvent(AppComponent.deviceInfo.userId, EventCodeEnum.USER_LOGIN_CONVERSION_CLICK_SUBMIT_LOGIN)
                viewModel.trackClick("ugm_login_confirm_click", source, "tiktok")
                startTikTokLogin()
            }

            R.id.tv_phone_login -> {
                viewModel.reportEvent(AppComponent.deviceInfo.userId, EventCodeEnum.USER_LOGIN_CONVERSION_CLICK_SUBMIT_LOGIN)
                viewModel.trackClick("ugm_login_confirm_click", source, "phone")
                // All four launch extras are forwarded so the phone page can redirect the same
                // way. greenChannel skips ARouter interceptors, and this page finishes right after
                // navigating.
                ARouter.getInstance()
                    .build("/login/phone_login")
                    .withString("param_postCardPath", postCardPath)
                    .withBundle("param_postCardBundle", postCardBundle)
                    .withString("source", source)
                    .withInt("from", fromType)
                    .greenChannel()
                    .navigation()
                finish()
            }
        }
    }

    /**
     * For example, a non-empty postCardPath opens that route with postCardBundle as extras, while
     * an empty one just closes. Both branches finish.
     */
    private fun finishWithRedirect() {
        if (postCardPath.isNotEmpty()) {
            ARouter.getInstance().build(postCardPath).with(postCardBundle).navigation()
            finish()
        } else {
            finish()
        }
    }

    /**
     * The installed check runs before any request is built, so without the TikTok app only a toast
     * appears. callerLocalEntry names the activity the SDK returns its response to.
     */
    private fun startTikTokLogin() {
        val mTikTokOpenApi = TikTokOpenApiFactory.create(this)
        if (mTikTokOpenApi.isAppInstalled()) {
            val authorization = Authorization.Request()
            authorization.callerLocalEntry = "com.quamedex.modulelogin.ui.TikTokEntryActivity"
            authorization.scope = "user.info.basic"
            authorization.state = "xxx"
            mTikTokOpenApi.authorize(authorization)
        } else {
            showToastResId(R.string.please_confirm_tiktok_installed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is adjusted before super.onCreate so the sheet is full width, bottom-aligned
        // and transparent behind its content.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This forwarding is the only path by which Facebook login results reach the callback
        // registered in initEvent.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun setStatusBarStyle(isHideStatusBar: Boolean, isMLightMode: Boolean, statusBarBgColor: Int) {
        // The caller's hide and light-mode flags are ignored and both are forced to true, while
        // only the background color is passed through.
        super.setStatusBarStyle(true, true, statusBarBgColor)
    }

    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        // Every close goes through this override, including login success, the phone hand-off and
        // back, so none of them shows an exit animation.
        overridePendingTransition(0, 0)
    }

    /**
     * The agreement line is built as a lead-in, then the terms link (tip2 plus the app name), a
     * connector, and the privacy link. Each setClickSpan applies to the text appended just before
     * it.
     */
    private fun initAgreementText() {
        binding.tvAgreement.apply {
            // A TextView needs LinkMovementMethod for taps on ClickableSpan text to reach onClick.
            movementMethod = LinkMovementMethod.getInstance()
            text = SpanUtils()
                .append(
                    "${stringOf(R.string.str_login_dialog_tip5)} "
                )
                .append(
                    "${stringOf(R.string.str_login_dialog_tip2)} ${
                        stringOf(
                            R.string.shadow_app_name
                        )
                    }"
                ).setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        LogManager.log("PBL", "url===${Api.termsUrl}")
                        // The page title reverses the visible label, putting the app name first
                        // and then tip2.
                        ARouter.getInstance()
                            .build("/web/system_web")
                            .withString("title", stringOf(R.string.shadow_app_name) + stringOf(R.string.str_login_dialog_tip2))
                            .withString("url", Api.termsUrl)
                            .navigation()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The underline is removed and the theme primary color applied, so the
                        // link shows as colored text only.
                        ds.isUnderlineText = false
                        ds.color = colorOf(R.color.color_df_theme_primary)
                    }
                }).append(
                    " ${stringOf(R.string.str_login_dialog_tip3)} ",
                ).append(
                    stringOf(R.string.str_login_dialog_tip4),
                ).setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        LogManager.log("PBL", "url===${Api.policyUrl}")
                        // The privacy link opens the same web route as the terms link, with
                        // policyUrl and tip4 as its title.
                        ARouter.getInstance()
                            .build("/web/system_web")
                            .withString("title", stringOf(R.string.str_login_dialog_tip4))
                            .withString("url", Api.policyUrl)
                            .navigation()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // This styling matches the terms link so the two links look the same.
                        ds.isUnderlineText = false
                        ds.color = colorOf(R.color.color_df_theme_primary)
                    }
                }).create()
        }
    }
}
