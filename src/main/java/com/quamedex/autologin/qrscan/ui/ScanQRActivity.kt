package com.quamedex.autologin.qrscan.ui

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.qrcode.EnvResetHelper
import com.quamedex.autologin.qrscan.floatx.data.QRScanType
import logging.AppLogger

class ScanQRActivity : AppCompatActivity() {

    private val viewModel by lazy {
        QRScanViewModel(this)
    }

    /**
     * Registered as a field so it exists before the activity starts, which the result API
     * requires.
     */
    private val projectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onProjectionResult(result)
    }

    private fun initEvent() {
        viewModel.state.observe(this) {
            when (it) {
                is ScanResult.Idle -> {
                    val projectionManager =
                        getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                    projectionLauncher.launch(projectionManager.createScreenCaptureIntent())
                }

                is ScanResult.ErrorResult -> {
                    // The reset action is sent on every error. The page closes only when isToast
                    // is set; otherwise it stays open.
                    EnvResetHelper.sendAction(this, ".fl.env.reset")
                    if (it.closeFloating) {
                        EnvResetHelper.closeFloating(this)
                    }
                    if (it.isToast) {
                        showToast(it.message)
                        finish()
                    }
                }

                is ScanResult.Completed -> {
                    EnvResetHelper.closeFloating(this)
                    finish()
                }

                is ScanResult.Cancelled -> {
                    finish()
                }
            }
        }
    }

    private fun onProjectionResult(result: ActivityResult) {
        viewModel.dispatch(
            ScanAction.MediaProjectionAction(result.resultCode, result.data)
        )
    }

    private fun handleIntent(intent: Intent) {
        // An error intent takes priority over a scan request. Missing flags default to true and a
        // missing message to "".
        if (intent.hasExtra("errorMsg")) {
            val message = intent.getStringExtra("errorMsg") ?: ""
            val isToast = intent.getBooleanExtra("isToast", true)
            val closeFloating = intent.getBooleanExtra("closeFloating", true)
            viewModel.dispatch(
                ScanAction.ErrorAction(
                    message,
                    isToast,
                    closeFloating
                )
            )
        } else {
            val type = intent.getSerializableExtra("KEY_AUTO_LOGIN") as? QRScanType
            // Without a scan type there is nothing to do, so the page closes at once.
            if (type == null) {
                AppLogger.tag("qrscan").print("参数异常，无法启动！")
                finish()
                return
            }
            viewModel.dispatch(ScanAction.ReadyPlayAction(this, type))
        }
    }

    private fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // Back is ignored while isScanning reports an active job.
        if (viewModel.isScanning) {
            AppLogger.tag("qrscan").print("扫码上号中... 不允许关闭页面")
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is attached before the first action is dispatched.
        initEvent()
        handleIntent(intent)
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replaces the stored intent so getIntent() and handleIntent see the new extras.
        setIntent(newIntent)
        handleIntent(intent)
    }
}
