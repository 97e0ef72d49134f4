/*
 * Builds and shows the dialogs and bottom sheets of the sandbox game flow: resource-copy tips and
 * progress, download prompts, start-game errors, permission and security notices, and a storage
 * warning. Many methods inflate a layout into a MaterialDialog and show it. They then look up
 * views in its custom view and wire clicks that dismiss the dialog and run the caller's callback.
 * Three pieces of state live on the object and outlive single calls: the copy-progress dialog, the
 * progress LoadingDialog, and two error counters that decide when a start failure turns into a
 * feedback prompt. Several texts carry "$" and "%" markers from layout or string resources, which
 * SpanUtils replaces with colored values, so those resources must contain the markers.
 */
package com.garronia.box

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.airbnb.lottie.LottieAnimationView
import com.quamedex.libbase.cache.appCache
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.getResColor
import com.quamedex.libbase.extension.getResDimension
import com.quamedex.libbase.extension.getResString
import com.quamedex.libbase.extension.getScreenHeight
import com.quamedex.libbase.extension.singleClick
import com.quamedex.libbase.utils.SpanUtils
import com.quamedex.libcommon.manager.ActivityManagerHolder
import com.github.gzuliyujiang.dialog.e
import com.noober.background.drawable.DrawableCreator
import com.garronia.box.databinding.DialogObbFileUninstallBinding
import com.garronia.box.dialog.LoadingDialog
import com.garronia.box.dialog.SandboxCopyResourceTimerDialogFragment
import com.garronia.box.dialog.SandboxStartGameLoadingDialogFragment
import callback.ChildClickCallback

/**
 * 沙盒游戏Dialog弹窗管理类
 */
object SandboxDialogManager {

    /**
     * Holds the copy-progress dialog while one exists. It is set in showCopyLoadingDialog and
     * reset to null only by that dialog's dismiss listener, which is what lets a later call build
     * a new one.
     */
    private var copyLoadingDialog: MaterialDialog? = null

    /**
     * Start-failure counters kept across showSandboxStartFailTips calls: errTypeCount counts -2005
     * failures and errCodeCount counts -2004 failures. The pair 3 and 2 marks feedback mode, and
     * both go back to 0 only on close or on a feedback click.
     */
    private var errTypeCount = 0
    private var errCodeCount = 0

    /**
     * Holds the LoadingDialog from showProgressDialog. It is replaced on each call and cleared by
     * dismissTipsDialog.
     */
    private var tipsDialog: LoadingDialog? = null

    /**
     * Returns true when the first child's measured height exceeds the scroll view's own height.
     * For example, 1500 against 1000 is scrollable, and 800 against 1000 is not. The scroll view
     * must have at least one child.
     */
    fun isContentScrollable(nestedScrollView: NestedScrollView): Boolean {
        val contentHeight = nestedScrollView.getChildAt(0).measuredHeight
        val scrollViewHeight = nestedScrollView.height
        return scrollViewHeight < contentHeight
    }

    /**
     * Dismisses only when a dialog is held and showing. A held dialog that is not showing is left
     * alone and keeps its reference.
     */
    fun dismissCopyLoadingDialog() {
        // Dismissing it clears the reference, so a later showCopyLoadingDialog builds a new
        // one.
        if (copyLoadingDialog != null && copyLoadingDialog!!.isShowing) {
            copyLoadingDialog!!.dismiss()
        }
    }

    /**
     * Stops and dismisses the progress dialog only while a current activity exists, that activity
     * is not finishing, and the dialog is showing.
     */
    fun dismissTipsDialog() {
        tipsDialog?.let { loading ->
            val activity = DFContextPotion.currentActivity()
            if (activity != null) {
                if (!activity.isFinishing && loading.isShowing) {
                    loading.stopLoadingAnimation()
                    loading.dismiss()
                }
            }

            // The reference is dropped even when the dialog was not dismissed, for example with no
            // current activity, so no later call reaches that dialog again.
            tipsDialog = null
        }
    }

    /**
     * 复制游戏资源提示的Dialog
     * @param context 上下文
     */
    fun showCopyGameResourceTips(
        context: Context,
        gameId: String,
        dataSize: Int,
        callback: () -> Unit,
    ) {
        // Bottom sheet that wraps its content, with a scrollable custom view.
        val copyGameRes = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        copyGameRes.customView(
            R.layout.dialog_sandbox_copy_game_resource_tips,
            scrollable = true,
            noVerticalPadding = true,
        )

        copyGameRes.cornerRadius(
            literalDp = null,
            res = R.dimen.dp16
        )
        copyGameRes.show()

        val customView = copyGameRes.getCustomView()
        // Posted so it runs after layout, when measuredHeight is known. The peek height is twice
        // the content height (for example, 600 px gives 1200), which is more than the content
        // needs.
        customView.post {
            copyGameRes.setPeekHeight(customView.measuredHeight * 2)
        }

        val ivClose = customView.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { copyGameRes.dismiss() }

        val lottieView = customView.findViewById<LottieAnimationView>(R.id.lottieView)
        val tvImportantTips = customView.findViewById<TextView>(R.id.tvImportantTips)
        // With dataSize 1, the tips text is filled in. Any other value swaps in the OBB-access and
        // permission texts and hides the tips line.
        if (dataSize == 1) {
            tvImportantTips.text.toString().let { tips ->
                val startTagIndex = tips.indexOf("$")
                val endTagIndex = tips.indexOf("%")
                val dataStorage: String
                val copyTime: String
                // Large-resource games get "10GB" and "6 ~ 10", other games "5GB" and "10". For
                // example, "need $ for %" becomes "need 10GB for 6 ~ 10 " plus the minute string.
                if (GamePackageResolver.isLargeResourceGame(gameId)) {
                    dataStorage = "10GB"
                    copyTime = "6 ~ 10"
                } else {
                    dataStorage = "5GB"
                    copyTime = "10"
                }

                tvImportantTips.text = SpanUtils()
                    .append(tips.subSequence(0, startTagIndex))
                    .append(dataStorage)
                    .setForegroundColor(getResColor(context, R.color.color_ff8468))
                    .append(tips.subSequence(startTagIndex + 1, endTagIndex))
                    .append("$copyTime " + context.getResString(R.string.minute))
                    .setForegroundColor(getResColor(context, R.color.color_ff8468))
                    .append(tips.subSequence(endTagIndex + 1, tips.length))
                    .create()
            }
        } else {
            val tvStartGameTips = customView.findViewById<TextView>(R.id.tvStartGameTips)
            val tvMiieTips = customView.findViewById<TextView>(R.id.text1)
            tvStartGameTips.text = context.getResString(R.string.allow_to_access_obb_dir)
            tvMiieTips.text = context.getResString(R.string.allow_permission_from_operation)
            tvImportantTips.visibility = View.GONE
        }

        // The lottie view's k() is called whenever the sheet is dismissed, whichever control
        // closed it.
        copyGameRes.setOnDismissListener {
            lottieView.k()
        }

        lottieView.setAnimation("shiyitu.json")

        val flStartGame = customView.findViewById<FrameLayout>(R.id.flStartGame)
        // The start area dismisses the sheet, then runs the callback; ivClose closes it without
        // running the callback.
        flStartGame.setOnClickListener {
            copyGameRes.dismiss()
            callback()
        }
    }

    /**
     * 显示复制游戏资源期间的定时器Dialog
     */
    fun showCopyResourceTimer(
        fragmentManager: FragmentManager,
        isOverStorage: Boolean,
        gameId: String,
    ) {
        // Creates the fragment from isOverStorage and gameId and shows it on the given manager
        // through its own showDialog.
        SandboxCopyResourceTimerDialogFragment.newInstance(isOverStorage, gameId)
            .showDialog(fragmentManager)
    }

    /**
     * Installs the order's game into the sandbox: its resources are copied under the copy-timer
     * dialog; the screen that asked starts the game once "gameResourceCopySuccess" arrives.
     */
    fun showInstallDialog(
        fragmentManager: FragmentManager,
        gameId: String,
        gamePkg: String,
        accountDataUrl: String?,
        isOverStorage: Boolean,
        orderId: String,
        isStartGame: Boolean = true,
        accountSeatId: String? = null,
    ) {
        // Shows only the copy-timer dialog, passing isOverStorage and gameId.
        showCopyResourceTimer(fragmentManager, isOverStorage, gameId)
    }

    /**
     * 下载游戏提示弹窗
     */
    fun showDownloadTips(
        context: Context,
        callback: () -> Unit,
    ) {
        // Plain centered dialog; cancelable and cancelOnTouchOutside are not turned off here,
        // unlike the copy dialogs.
        val downloadDialog = MaterialDialog(context)
        downloadDialog
            .customView(
                R.layout.dialog_download_tips,
                noVerticalPadding = true,
            )

        downloadDialog.cornerRadius(
            literalDp = null,
            res = R.dimen.dp16
        )

        downloadDialog.show()

        val downloadContainer = downloadDialog.getCustomView().findViewById<ConstraintLayout>(R.id.downloadContainer)
        // Only a tap on the container runs the callback, after the dialog is dismissed.
        downloadContainer.setOnClickListener {
            downloadDialog.dismiss()
            callback()
        }
    }

    /**
     * 显示复制游戏资源进度动画的Dialog、
     */
    fun showCopyLoadingDialog(context: Context) {
        // A dialog is built only when none is held. Its dismiss listener clears copyLoadingDialog,
        // so while it is showing later calls do nothing.
        if (copyLoadingDialog == null) {

            /*游戏复制资源loading*/
            val mlbbCopyRes = MaterialDialog(context)
            // Built only on this first pass; the dialog is stored in copyLoadingDialog right after
            // show().
            mlbbCopyRes
                .customView(
                    R.layout.dialog_sandbox_copy_game_resource_loading,
                    noVerticalPadding = true,
                )

            mlbbCopyRes.cornerRadius(
                literalDp = null,
                res = R.dimen.dp16
            )

            // Back presses and outside taps cannot close it. It goes away through
            // dismissCopyLoadingDialog or CopyAnimationListener.
            mlbbCopyRes.cancelable(false)
            mlbbCopyRes.cancelOnTouchOutside(false)
            mlbbCopyRes.show()
            copyLoadingDialog = mlbbCopyRes

            val customView = copyLoadingDialog!!.getCustomView()
            val loading = customView.findViewById<LottieAnimationView>(R.id.ivLoading)
            val tvContent = customView.findViewById<TextView>(R.id.tvContent)
            // The content text must contain "$", which is replaced by "10 " plus the minute string
            // in color, keeping the text on both sides. For example, "about $ left" becomes "about
            // 10 <minute> left".
            tvContent.text.toString().let { content ->
                val startTagIndex = content.indexOf("$")
                val minute = "10"
                tvContent.text = SpanUtils()
                    .append(content.subSequence(0, startTagIndex))
                    .append("$minute " + context.getResString(R.string.minute))
                    .setForegroundColor(getResColor(context, R.color.color_ff8468))
                    .append(content.subSequence(startTagIndex + 1, content.length))
                    .create()
            }

            // Every dismissal calls k() on the animation view and clears the reference; this is
            // what lets the next showCopyLoadingDialog build a fresh dialog.
            copyLoadingDialog!!.setOnDismissListener {
                loading.k()
                copyLoadingDialog = null
            }

            // The cached flag picks which animation file plays. It defaults to false, which
            // selects the from_0 file.
            val isCopyResInAdvance = appCache.boolean("mlbbIsCopyResInAdvance", false)
            // A new CopyAnimationListener is passed to i() before the animation file is set.
            loading.i(CopyAnimationListener())
            if (isCopyResInAdvance) {
                loading.setAnimation("game_res_copy_loading_from_40.json")
            } else {
                loading.setAnimation("game_res_copy_loading_from_0.json")
            }
        }
    }

    /**
     * 游戏资源提示
     */
    fun showGameResourceTips(
        context: Context,
        copyCountDownMills: Int,
        callback: () -> Unit,
    ) {
        val downloadDialog = MaterialDialog(context)
        downloadDialog
            .customView(
                R.layout.dialog_sandbox_copy_game_resource_tips1,
                noVerticalPadding = true,
            )

        downloadDialog.cornerRadius(
            literalDp = null,
            res = R.dimen.dp16
        )

        // This dialog cannot be cancelled; only the begin-copy area closes it.
        downloadDialog.cancelable(false)
        downloadDialog.cancelOnTouchOutside(false)
        downloadDialog.show()

        val customView = downloadDialog.getCustomView()
        val title = customView.findViewById<TextView>(R.id.tvTitle)
        // The title string must contain "$", which is replaced by copyCountDownMills followed by
        // the minute string, in a different color from the body. For example, 8 gives "8 " plus
        // the minute string.
        context.getResString(R.string.get_n_minutes_after_finishing_copying2).let { title1 ->
            val startTagIndex = title1.indexOf("$")
            title.text = SpanUtils()
                .append(title1.subSequence(0, startTagIndex))
                .append("${copyCountDownMills.toString()} " + context.getResString(R.string.minute))
                .setForegroundColor(getResColor(context, R.color.color_fe3f6d))
                .append(title1.subSequence(startTagIndex + 1, title1.length))
                .create()
        }

        val tvContent = customView.findViewById<TextView>(R.id.tvContent)
        // Follows the same "$" then "%" rule as the copy tips, but with fixed values "5GB" and
        // "10" minutes for every game.
        tvContent.text.toString().let { content ->
            val startTagIndex = content.indexOf("$")
            val endTagIndex = content.indexOf("%")
            tvContent.text = SpanUtils()
                .append(content.subSequence(0, startTagIndex))
                .append("5GB")
                .setForegroundColor(getResColor(context, R.color.color_ff8468))
                .append(content.subSequence(startTagIndex + 1, endTagIndex))
                .append("10 " + context.getResString(R.string.minute))
                .setForegroundColor(getResColor(context, R.color.color_ff8468))
                .append(content.subSequence(endTagIndex + 1, content.length))
                .create()
        }

        val beginCopyContainer = customView.findViewById<View>(R.id.beginCopyContainer)
        // Dismisses the dialog, then runs the callback; this is the only way to continue from it.
        beginCopyContainer.singleClick {
            downloadDialog.dismiss()
            callback()
        }
    }

    /**
     * Same layout and click behaviour as showDownloadTips, except that the caller supplies the
     * body and button texts.
     */
    fun showDownloadPrompt(
        context: Context,
        content: String,
        btnText: String,
        callback: () -> Unit,
    ) {
        val downloadDialog = MaterialDialog(context)
        downloadDialog
            .customView(
                R.layout.dialog_download_tips,
                noVerticalPadding = true,
            )

        downloadDialog.cornerRadius(
            literalDp = null,
            res = R.dimen.dp16
        )

        downloadDialog.show()

        val customView = downloadDialog.getCustomView()
        customView.findViewById<TextView>(R.id.content).setText(content)
        customView.findViewById<TextView>(R.id.tvBtnContent).setText(btnText)
        val downloadContainer = customView.findViewById<ConstraintLayout>(R.id.downloadContainer)
        downloadContainer.setOnClickListener {
            downloadDialog.dismiss()
            callback()
        }
    }

    fun showProgressDialog(context: Context) {

        // Each call replaces tipsDialog. It is shown only when a current activity exists and is
        // not finishing; otherwise it is kept but never shown. A previous one is dismissed first.
        dismissTipsDialog()
        // The new dialog is assigned before the activity check, so it stays held even when it is
        // not shown.
        tipsDialog = LoadingDialog(context)
        val activity = DFContextPotion.currentActivity()
        if (activity != null) {
            if (!activity.isFinishing && !tipsDialog!!.isShowing) {
                tipsDialog!!.show()
            }
        }
    }

    /**
     * 显示删除obb文件dialog
     */
    fun showObbUninstallDialog(context: Context) {
        // Set only when the dialog class builds its content view. Every later view access goes
        // through safe calls, so those accesses do nothing while the binding is still null.
        var dialogBinding: DialogObbFileUninstallBinding? = null

        // Local subclass of e whose content view is the inflated binding's root. The context must
        // be an Activity, or the cast throws.
        class ObbUninstallDialog : e(context as Activity) {
            override fun createContentView(): View {
                dialogBinding =
                    DialogObbFileUninstallBinding.inflate((context as Activity).layoutInflater)
                return dialogBinding?.root?.rootView!!
            }
        }

        // Enables the settings button: full alpha, clickable, gradient background, and a click
        // handler. The handler dismisses the dialog and opens the system app-details settings
        // screen for the package in the URI, as a new task.
        fun setStylesRetry(dialog: e) {
            val tipsBackground = DrawableCreator.Builder()
                .setCornersRadius(context.getResDimension(R.dimen.dp24))
                .setGradientColor(
                    getResColor(context, R.color.color_ff457b),
                    getResColor(context, R.color.color_ff324b)
                )
                .setGradientAngle(270)
                .build()

            dialogBinding?.btnGoSettings?.alpha = 1f
            dialogBinding?.btnGoSettings?.isClickable = true
            dialogBinding?.btnGoSettings?.background = tipsBackground
            dialogBinding?.btnGoSettings?.setOnClickListener {
                dialog.dismiss()

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", "com.google.android.documentsui", null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        val uninstallObbDialog = ObbUninstallDialog()
        // Sets the dialog height to 80% of the screen height; for example, 2000 px gives 1600.
        val dialogHeight = getScreenHeight()
        uninstallObbDialog.setHeight((dialogHeight * 0.8).toInt())

        // The listener is never removed, so it runs on every layout pass. When the content fits
        // without scrolling, the button is enabled straight away.
        dialogBinding?.nestedScrollView?.viewTreeObserver?.addOnGlobalLayoutListener {
            if (isContentScrollable(dialogBinding?.nestedScrollView!!)) {
                return@addOnGlobalLayoutListener
            }
            setStylesRetry(uninstallObbDialog)
        }

        // The button is enabled only at the very bottom, where scrollY equals child height minus
        // view height (1500 - 1000 = 500). Any other position dims it to 0.2 alpha and makes it
        // unclickable, so scrolling back up turns it off again.
        dialogBinding?.nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                setStylesRetry(uninstallObbDialog)
            } else {
                val tipsBackground = DrawableCreator.Builder()
                    .setCornersRadius(context.getResDimension(R.dimen.dp24))
                    .setGradientColor(
                        getResColor(context, R.color.color_ff457b),
                        getResColor(context, R.color.color_ff324b)
                    )
                    .setGradientAngle(270)
                    .build()

                dialogBinding?.btnGoSettings?.alpha = 0.2f
                dialogBinding?.btnGoSettings?.isClickable = false
                dialogBinding?.btnGoSettings?.background = tipsBackground
            }
        })

        // Closing here never opens settings.
        dialogBinding?.btnClose?.setOnClickListener { uninstallObbDialog.dismiss() }
        uninstallObbDialog.show()
    }

    fun showStartGameLoading(
        fragmentManager: FragmentManager,
        gameId: String,
        gamePkg: String,
        accountDataUrl: String?,
        is32Bit: Boolean,
        orderId: String?,
        isRetry: Boolean = false,
        goodsId: String,
    ) {
        // Shown under the tag "sandbox_start_game_loading"; isRetry defaults to false.
        SandboxStartGameLoadingDialogFragment
            .newInstance(
                gameId,
                gamePkg,
                accountDataUrl,
                is32Bit,
                orderId,
                isRetry = isRetry,
                goodsId = goodsId,
            ).show(fragmentManager,"sandbox_start_game_loading")
    }

    /** [dismissCopyLoadingDialog], under the name the order page calls it by. */
    fun dismissCopyDialog() = dismissCopyLoadingDialog()

    /**
     * 显示提示错误信息的dialog
     */
    fun showSandboxStartFailTips(
        context: Context,
        errType: Int,
        errCode: Int,
        gameId: String,
        gamePkg: String,
        accountDataUrl: String?,
        is32Bit: Boolean,
        orderId: String?,
        goodsId: String,
        callback: (errType: Int, errCode: Int) -> Unit,
    ) {
        // Bottom sheet that back presses and outside taps cannot close; it closes only through
        // ivClose or the retry area.
        val startGameErrDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        startGameErrDialog.customView(
            R.layout.dialog_sandbox_startgame_err_tips,
            scrollable = true,
            noVerticalPadding = true,
        )

        startGameErrDialog.cornerRadius(
            literalDp = null,
            res = R.dimen.dp16
        )
        startGameErrDialog.cancelOnTouchOutside(false)
        startGameErrDialog.cancelable(false)
        startGameErrDialog.show()

        val customView = startGameErrDialog.getCustomView()
        customView.post {
            startGameErrDialog.setPeekHeight(customView.measuredHeight * 2)
        }

        val ivClose = customView.findViewById<ImageView>(R.id.ivClose)
        // Closing resets both counters and reports -1, -1 to the callback.
        ivClose.setOnClickListener {
            errTypeCount = 0
            errCodeCount = 0

            startGameErrDialog.dismiss()
            callback(-1, -1)
        }

        val title = customView.findViewById<TextView>(R.id.tvTitle)
        val btStartGame = customView.findViewById<TextView>(R.id.btnText)
        val tvErrReason = customView.findViewById<TextView>(R.id.tvErrReason)
        val tvErrTips = customView.findViewById<TextView>(R.id.tvErrTips)
        val flRetryContainer = customView.findViewById<FrameLayout>(R.id.flRetryContainer)
        // An errType other than -2004, -2005 or -2006 leaves the layout's own texts and the
        // counters unchanged, so the retry click then depends on earlier counts.
        when (errType) {
            -2004 -> {
                tvErrReason.text = SpanUtils()
                    .append(context.getResString(R.string.sandbox_start_game_exception_1))
                    .append("( $errCode )")
                    .create()

                // The second -2004 since the last reset forces errTypeCount to 3. The pair becomes
                // 3 and 2, and the sheet switches to the feedback texts.
                errCodeCount++
                if (errCodeCount == 2) {
                    errTypeCount = 3
                    title.text = context.getResString(R.string.sandbox_need_error_feedback)
                    btStartGame.text = context.getResString(R.string.sandbox_feedback_to_cs)
                    tvErrTips.text = context.getResString(R.string.sandbox_please_feedback_to_cs)
                } else {
                    tvErrTips.text = context.getResString(R.string.sandbox_start_game_exception_2)
                }
            }

            -2005 -> {
                tvErrReason.text = context.getResString(R.string.sandbox_fail_to_download_data)

                // The third -2005 since the last reset sets errCodeCount to 2. For example, counts
                // 1, 2 and 3 give retry, retry, then feedback.
                errTypeCount++
                if (errTypeCount == 3) {
                    errCodeCount = 2
                    title.text = context.getResString(R.string.sandbox_need_error_feedback)
                    btStartGame.text = context.getResString(R.string.sandbox_feedback_to_cs)
                    tvErrTips.text = context.getResString(R.string.sandbox_please_feedback_to_cs)
                } else {
                    tvErrTips.text = context.getResString(R.string.sandbox_check_network_or_restart)
                }
            }

            -2006 -> {
                // An unsupported system goes straight to feedback mode on its first occurrence.
                errTypeCount = 3
                errCodeCount = 2
                title.text = context.getResString(R.string.sandbox_need_error_feedback)
                btStartGame.text = context.getResString(R.string.sandbox_feedback_to_cs)
                tvErrReason.text = context.getResString(R.string.sandbox_android_system_not_support)
                tvErrTips.text = context.getResString(R.string.sandbox_support_android_9_10_11)
            }
        }

        // In feedback mode (3 and 2), the counters reset and the callback gets the real errType
        // and errCode. Otherwise the counters are kept, so repeated failures add up. The dialog is
        // dismissed in both cases.
        flRetryContainer.singleClick {
            when {
                errTypeCount == 3 && errCodeCount == 2 -> {
                    errTypeCount = 0
                    errCodeCount = 0
                    callback(errType, errCode)
                }

                else -> {
                    val activity = DFContextPotion.currentActivity()
                    // The retry path needs a current FragmentActivity. It then reports -1, -1 and
                    // shows the start-game loading again. Without one, neither happens, but the
                    // sheet still closes.
                    if (activity != null && activity is FragmentActivity) {
                        callback(-1, -1)
                        val supportFragmentManager = activity.supportFragmentManager
                        showStartGameLoading(
                            supportFragmentManager,
                            gameId,
                            gamePkg,
                            accountDataUrl,
                            is32Bit,
                            orderId,
                            goodsId = goodsId
                        )
                    }
                }
            }
            startGameErrDialog.dismiss()
        }
    }

    /**
     * 顯示開始遊戲時提示授权文件夹和评分应用Dialog
     * @param context 上下文
     */
    fun showStartPermissionDialog(context: Context, callback: ChildClickCallback) {
        val startGameTips = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        startGameTips.customView(
            R.layout.dialog_sandbox_startgame_permission_tips,
            scrollable = true,
            noVerticalPadding = true,
        )

        startGameTips.cornerRadius(
            literalDp = null,
            res = R.dimen.dp16
        )

        startGameTips.show()

        // Both checks run once when the sheet opens, so the callback reports these values even if
        // access is granted while the sheet is open.
        val hasSdcardPermission = SandBoxHelper.hasStoragePermission(context)
        val canDrawOverlays = SandBoxHelper.canDrawOverlays(context)
        val isScoreApp = false
        // Both ivClose and the start area end here by dismissing, and the third argument is always
        // false.
        startGameTips.setOnDismissListener {
            callback.invoke(hasSdcardPermission, canDrawOverlays, isScoreApp)
        }

        val customView = startGameTips.getCustomView()
        customView.post {
            startGameTips.setPeekHeight(customView.measuredHeight * 2)
        }

        val ivClose = customView.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { startGameTips.dismiss() }

        // Only granted items get the tick; other rows keep the layout's own icon.
        if (hasSdcardPermission) {
            val ivSdcardSelectStatus = customView.findViewById<ImageView>(R.id.ivSdcardSelectStatus)
            ivSdcardSelectStatus.setImageResource(R.drawable.ic_circle_tick_selected)
        }

        if (canDrawOverlays) {
            val ivSdcardSelectStatus = customView.findViewById<ImageView>(R.id.ivOverlaySelectStatus)
            ivSdcardSelectStatus.setImageResource(R.drawable.ic_circle_tick_selected)
        }

        // The install-app row is ticked, then hidden together with its icon and texts below.
        val ivInstallAppSelectStatus =
            customView.findViewById<ImageView>(R.id.ivInstallAppSelectStatus)
        ivInstallAppSelectStatus.setImageResource(R.drawable.ic_circle_tick_selected)

        val flStartGame = customView.findViewById<FrameLayout>(R.id.flStartGame)
        flStartGame.setOnClickListener {
            startGameTips.dismiss()
        }

        customView.findViewById<ImageView>(R.id.ivInstallAppIcon).visibility = View.GONE
        customView.findViewById<ImageView>(R.id.ivInstallAppSelectStatus).visibility = View.GONE
        customView.findViewById<TextView>(R.id.tvInstallApp).visibility = View.GONE
        customView.findViewById<TextView>(R.id.tvInstallAppDescription).visibility = View.GONE
    }

    /**
     * 顯示開始遊戲提示Dialog
     * @param context 上下文
     */
    fun showStartGameTips(
        context: Context,
        callback: () -> Unit,
    ) {

        val activity = DFContextPotion.currentActivity()
        if (activity != null) {
            // This returns when the activity is finishing or destroyed. A null current
            // activity still goes on to show the sheet.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }

        // Reached when the current activity is alive, or when there is no current activity at all.
        val startGameTips = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        startGameTips.customView(
            R.layout.dialog_sandbox_startgame_tips,
            scrollable = true,
            noVerticalPadding = true,
        )

        startGameTips.cornerRadius(
            literalDp = null,
            res = R.dimen.dp16
        )

        startGameTips.show()

        val customView = startGameTips.getCustomView()
        customView.post {
            startGameTips.setPeekHeight(customView.measuredHeight * 2)
        }

        val ivClose = customView.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            startGameTips.dismiss()
        }

        val flStartGame = customView.findViewById<FrameLayout>(R.id.flStartGame)
        // The callback runs before dismissal; ivClose closes the sheet without it.
        flStartGame.setOnClickListener {
            callback()
            startGameTips.dismiss()
        }
    }

    /**
     * 显示安全检测未通过的提示Dialog
     * @param context 上下文
     */
    fun showSecurityTips(context: Context, type: Int) {
        val startGameTips = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        startGameTips.customView(
            R.layout.dialog_sandbox_startgame_security_tips,
            scrollable = true,
            noVerticalPadding = true,
        )

        startGameTips.cornerRadius(
            literalDp = null,
            res = R.dimen.dp16
        )

        startGameTips.show()

        val customView = startGameTips.getCustomView()
        customView.post {
            startGameTips.setPeekHeight(customView.measuredHeight * 2)
        }

        val tvSdcard = customView.findViewById<TextView>(R.id.tvSdcard)
        val tvSdcardDescription = customView.findViewById<TextView>(R.id.tvSdcardDescription)
        // Types 6, 7 and 10 share a heading and differ only in the description, 4 and 9 share both
        // texts, and any type not listed keeps the layout's texts.
        when (type) {
            3 -> {
                tvSdcard.text = context.getResString(R.string.sandbox_phone_root)
                tvSdcardDescription.text = context.getResString(R.string.sandbox_need_change_phone)
            }
            8 -> {
                tvSdcard.text = context.getResString(R.string.sandbox_fail_to_get_security_config)
                tvSdcardDescription.text = context.getResString(R.string.sandbox_one_more_time_after_checking_network)
            }
            6 -> {
                tvSdcard.text = context.getResString(R.string.sandbox_install_cheat_app)
                tvSdcardDescription.text = context.getResString(R.string.sandbox_need_uninstall_hack_app)
            }
            2 -> {
                tvSdcard.text = context.getResString(R.string.sandbox_device_blacklist)
                tvSdcardDescription.text = context.getResString(R.string.sandbox_need_contact_cs)
            }
            4,
            9,
            -> {
                tvSdcard.text = context.getResString(R.string.sandbox_maybe_a_emulator)
                tvSdcardDescription.text = context.getResString(R.string.sandbox_need_change_phone)
            }
            7 -> {
                tvSdcard.text = context.getResString(R.string.sandbox_install_cheat_app)
                tvSdcardDescription.text = context.getResString(R.string.sandbox_install_official_game_tips)
            }
            10 -> {
                tvSdcard.text = context.getResString(R.string.sandbox_install_cheat_app)
                tvSdcardDescription.text = context.getResString(R.string.sandbox_intercept_uninstall_tips)
            }
        }

        // Both the close icon and the main button only dismiss the sheet; no callback or result
        // comes back from it.
        val ivClose = customView.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            startGameTips.dismiss()
        }

        val flStartGame = customView.findViewById<FrameLayout>(R.id.flStartGame)
        flStartGame.setOnClickListener {
            startGameTips.dismiss()
        }
    }

    /**
     * 显示存储空间不足提升弹窗
     */
    fun showStorageNotEnoughDialog(context: Context) {
        val downloadDialog = MaterialDialog(context)
        downloadDialog.customView(
            R.layout.dialog_storage_not_enough,
            noVerticalPadding = true,
        )

        downloadDialog.cornerRadius(
            literalDp = null,
            res = R.dimen.dp16
        )

        // This dialog cannot be cancelled; only the button closes it.
        downloadDialog.cancelable(false)
        downloadDialog.cancelOnTouchOutside(false)
        downloadDialog.show()

        val customView = downloadDialog.getCustomView()
        val tvContent = customView.findViewById<TextView>(R.id.tvContent)
        // The content becomes the text before the first "$" followed by "5G" in color. Without a
        // "$", subSequence throws.
        tvContent.text.toString().let { content ->
            val startTagIndex = content.indexOf("$")
            tvContent.text = SpanUtils()
                .append(content.subSequence(0, startTagIndex))
                .append("5G")
                .setForegroundColor(getResColor(context, R.color.color_ff8468))
                .create()
        }

        val beginCopyContainer = customView.findViewById<View>(R.id.beginCopyContainer)
        beginCopyContainer.singleClick {
            downloadDialog.dismiss()
        }
    }

    /**
     * In this file, the copy is recorded as done (state 2, success event posted) only here, when
     * the loading animation ends. It dismisses copyLoadingDialog if one is still held.
     */
    class CopyAnimationListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The cache state and the event come first. The dismissal below then runs the dialog's
            // dismiss listener, which clears copyLoadingDialog.
            appCache.put("mlbbCopyGameResState", 2)
            ActivityManagerHolder.post("gameResourceCopySuccess", true)
            copyLoadingDialog?.dismiss()
        }
    }
}
