/*
 * Shows an app-update prompt with the version and release notes, and depending on the distribution
 * channel either sends the user to the Play Store or downloads and installs the APK itself. The
 * caller builds it through create(), which stores the update info under the "data" argument for
 * initView to read. A fragment-scoped ApkDownloadVM does the download; initView observes its state
 * to update the button text, the dismissable flag and downloadApkPath. The view model is
 * registered with the context in onViewCreated and unregistered in onDestroyView.
 */
package com.quamedex.moduleuser.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quamedex.entity.CheckUpdateBean
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.formatString
import com.quamedex.libbase.extension.installApk
import com.quamedex.libbase.extension.onClick
import com.quamedex.libbase.ui.ApkDownloadVM
import com.quamedex.libbase.ui.DownloadState
import com.quamedex.libcommon.extension.showToastResId
import com.quamedex.libcommon.manager.LogManager
import com.quamedex.libcommon.net.Api
import com.quamedex.libcommon.tracking.EventTracking
import com.quamedex.libcommon.utils.AppInfoUtils
import com.quamedex.libcommon.utils.IntentUtils
import com.quamedex.moduleuser.R
import com.quamedex.moduleuser.databinding.UserDialogAppUpdateBinding

class AppUpdateDialog : QuameDexAppDialogFragment<UserDialogAppUpdateBinding>() {
    /**
     * Only read by the back-key listener, where true makes it consume every back press.
     */
    private var forceUpdate: Boolean = false
    /**
     * Set false by the Waiting, Running, Paused and Progress states, and true by Complete and
     * Failed. The back-key listener returns it when forceUpdate is false.
     */
    private var dismissable: Boolean = true

    /**
     * Scoped to this fragment's own viewModelStore, so download state lives and dies with this
     * dialog rather than the host activity.
     */
    private val viewModel: ApkDownloadVM by lazy {
        ViewModelProvider(this.viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get(ApkDownloadVM::class.java)
    }
    /**
     * Stays empty until a Complete state arrives; once set, the next update tap installs this file
     * instead of downloading again.
     */
    private var downloadApkPath: String = ""

    private fun dismissDialog(v: View) {
        this.dialog?.dismiss()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): UserDialogAppUpdateBinding {
        return UserDialogAppUpdateBinding.inflate(inflater, container, false)
    }

    /**
     * An empty URL shows a toast and starts nothing. Otherwise the file goes to the app cache
     * directory under Api.getDownloadFileName(), and all feedback comes back through the
     * getDownloadState observer in initView.
     */
    fun startDownload(appVersionVO: CheckUpdateBean) {

        val downloadUrl: String = appVersionVO.downloadUrl
        if (downloadUrl.isEmpty()) {
            showToastResId(R.string.str_apk_upgrade_link_is_invalid)
            return
        }
        LogManager.Logger.log("版本更新", "needPermission")
        viewModel.download(
            downloadUrl,
            DFContextPotion.currentContext.getCacheDir().getAbsolutePath().toString(), Api.getDownloadFileName()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unregister(mContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.register(mContext)
    }

    override fun initView() {
        // If the "data" argument is missing or not a CheckUpdateBean, the dialog dismisses and
        // returns before any listener or observer is attached.
        val appVersionVO = this.arguments?.get("data") as? CheckUpdateBean ?: run {
            this.dismiss()
            return
        }
        // For example, a version of "2.3.1" is shown as "v2.3.1".
        this.binding.tvVersion.text = "v${appVersionVO.version}"
        if (TextUtils.isEmpty(appVersionVO.memo)) {
            this.binding.tvDesc.setText(R.string.str_no_app_upgrade_desc)
        } else {
            this.binding.tvDesc.setText(appVersionVO.memo)
        }

        // Only versionStatus 1 hides the close button; any other value shows it.
        if (appVersionVO.versionStatus == 1) {
            //只显示更新
            this.binding.btnClose.visibility = View.GONE
        } else {
            this.binding.btnClose.visibility = View.VISIBLE
        }
        this.binding.btnClose.setOnClickListener { dismissDialog(it) }
        // A "googlePlay" channel opens the market page for this package, and "offical" installs or
        // downloads. Any other channel makes the tap do nothing beyond the tracking event.
        this.binding.tvUpdate.onClick {
            EventTracking.eventUpgrade()
            val channel = AppInfoUtils.getChannel()
            if (channel == "googlePlay") {
                showToastResId(R.string.str_please_open_gp_to_upgrade)
                IntentUtils.openMarket(
                    mContext,
                    mContext.packageName,
                    "com.android.vending"
                )
            } else if (channel == "offical") {
                LogManager.Logger.log("版本更新", "downloadAPKPath====$downloadApkPath")
                if (downloadApkPath.isNotEmpty()) {
                    this.activity?.installApk(downloadApkPath, 17)
                } else {
                    startDownload(appVersionVO)
                }
            }
        }

        // Observed with the fragment as lifecycle owner. The four in-progress states disable the
        // button, so the user cannot start a second download.
        viewModel.getDownloadState().observe(this) { downloadState ->
            when (downloadState) {
                is DownloadState.Waiting -> {
                    this.dismissable = false
                    this.binding.tvUpdate.setText(R.string.str_download_waiting)
                    this.binding.tvUpdate.isEnabled = false
                }

                is DownloadState.Running -> {
                    this.dismissable = false
                    this.binding.tvUpdate.setText(R.string.str_upgrade_running)
                    this.binding.tvUpdate.isEnabled = false
                }

                is DownloadState.Paused -> {
                    this.dismissable = false
                    this.binding.tvUpdate.setText(R.string.str_download_paused)
                    this.binding.tvUpdate.isEnabled = false
                }

                is DownloadState.Progress -> {
                    this.dismissable = false
                    this.binding.tvUpdate.isEnabled = false
                    // For example, a progress of 42 passes "42%" into the str_download_running
                    // format.
                    this.binding.tvUpdate.text = mContext.formatString(
                        R.string.str_download_running,
                        "${downloadState.progress}%"
                    )
                }

                is DownloadState.Complete -> {
                    this.dismissable = true
                    this.binding.tvUpdate.setText(R.string.str_download_complete)
                    this.binding.tvUpdate.isEnabled = true
                    this.downloadApkPath = downloadState.path
                    // Installation starts as soon as the download completes, without a second tap.
                    // The stored path lets a later tap retry the install.
                    this.activity?.installApk(downloadState.path, 17)
                }

                is DownloadState.Failed -> {
                    this.dismissable = true
                    this.binding.tvUpdate.isEnabled = true
                    // Failure re-enables the button, and the next tap calls startDownload again
                    // because downloadApkPath is still empty.
                    this.binding.tvUpdate.setText(R.string.str_download_again)
                    showToastResId(R.string.str_download_failure)
                }
            }
        }
        this.dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                // Only the ACTION_DOWN of the back key is handled; returning true consumes the
                // event, and every other key passes through with false.
                if (event.action === KeyEvent.ACTION_DOWN && keyCode === KeyEvent.KEYCODE_BACK) {
                    return if (forceUpdate) {
                        true
                    } else {
                        dismissable
                    }
                }
                return false
            }
        })
    }

    override fun setupDialog() {
        // Made non-cancelable and given a centered animated window style.
        this.setDialogCancelable(false)
        this.setWindowStyle(R.style.QuameDex_Dialog_Center_Anim)
    }

    companion object Factory {
        fun create(appVersionVO: CheckUpdateBean): AppUpdateDialog {
            val data = Bundle().also {
                // Stored as a Parcelable under "data", the same key initView reads back.
                it.putParcelable("data", appVersionVO)
            }
            return AppUpdateDialog().also { it.arguments = data }
        }
    }

}
