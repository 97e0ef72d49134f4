package com.quamedex.libbase.ui

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamedex.libbase.context.DFContextPotion
import com.quamedex.libbase.extension.apkInstallIntent
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/** States of a download made by [ApkDownloadVM.download]. */
sealed class DownloadState {
    object Waiting : DownloadState()
    object Running : DownloadState()
    object Paused : DownloadState()
    data class Progress(val progress: Int) : DownloadState()
    data class Complete(val path: String) : DownloadState()
    object Failed : DownloadState()
}

/** States of a download made by [ApkDownloadVM.startDownload]; id is the downloaded url. */
sealed class ApkDownloadState {
    data class Start(val url: String) : ApkDownloadState()
    data class Completed(val id: String, val localPath: String) : ApkDownloadState()
}

/** The same events as [ApkDownloadState], under the names other callers use. */
sealed class DownloadStatus {
    data class Start(val url: String) : DownloadStatus()
    data class Complete(val url: String, val localPath: String) : DownloadStatus()
}

/**
 * Downloads APKs. download() fetches into a given folder itself, reporting progress through
 * getDownloadState(). startDownload() hands the url to the system DownloadManager; its end arrives
 * by broadcast while the view model is registered (register/attach .. unregister/detach) and is
 * reported through downloadState() and downloadStatus.
 */
class ApkDownloadVM : ViewModel() {
    private val state = MutableLiveData<DownloadState>()
    private val apkState = MutableLiveData<ApkDownloadState>()
    private val status = MutableLiveData<DownloadStatus>()
    private val requests = HashMap<Long, String>()
    private var registeredOn: Context? = null

    val downloadStatus: LiveData<DownloadStatus> get() = status
    fun getDownloadState(): LiveData<DownloadState> = state
    fun downloadState(): LiveData<ApkDownloadState> = apkState

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val url = requests.remove(id) ?: return
            val path = finishedPath(context, DownloadManager.Query().setFilterById(id)) { true } ?: return
            apkState.value = ApkDownloadState.Completed(url, path)
            status.value = DownloadStatus.Complete(url, path)
        }
    }

    fun register(context: Context) {
        if (registeredOn != null) return
        val app = context.applicationContext
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            app.registerReceiver(receiver, filter)
        }
        registeredOn = app
    }

    fun unregister(context: Context) {
        registeredOn?.unregisterReceiver(receiver)
        registeredOn = null
    }

    fun attach(context: Context) = register(context)
    fun detach(context: Context) = unregister(context)

    /** Hands [url] to the DownloadManager, allowed on [networkTypes] (DownloadManager.Request.NETWORK_*). */
    fun startDownload(context: Context, url: String, contentDisposition: String?, networkTypes: Int) {
        val name = URLUtil.guessFileName(url, contentDisposition, APK_MIME)
        val request = DownloadManager.Request(Uri.parse(url))
            .setAllowedNetworkTypes(networkTypes)
            .setMimeType(APK_MIME)
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name)
        requests[downloads(context).enqueue(request)] = url
        apkState.value = ApkDownloadState.Start(url)
        status.value = DownloadStatus.Start(url)
    }

    /** Fetches [url] into [dir]/[fileName] on a worker thread. */
    fun download(url: String, dir: String, fileName: String) {
        state.value = DownloadState.Waiting
        thread {
            try {
                val connection = URL(url).openConnection()
                val total = connection.contentLengthLong
                state.postValue(DownloadState.Running)
                val file = File(dir, fileName)
                connection.getInputStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var shown = -1
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val percent = if (total > 0) (done * 100 / total).toInt() else -1
                            if (percent >= 0 && percent != shown) {
                                shown = percent
                                state.postValue(DownloadState.Progress(percent))
                            }
                        }
                    }
                }
                state.postValue(DownloadState.Complete(file.absolutePath))
            } catch (e: Exception) {
                state.postValue(DownloadState.Failed)
            }
        }
    }

    override fun onCleared() {
        registeredOn?.let(::unregister)
    }

    companion object {
        private const val APK_MIME = "application/vnd.android.package-archive"
        private const val REQUEST_STORAGE = 0x5A

        private fun downloads(context: Context) =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        /** Local path of the first successful download in [query] that [accept] takes and that still exists. */
        private fun finishedPath(context: Context, query: DownloadManager.Query, accept: (String?) -> Boolean): String? {
            downloads(context).query(query)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val done = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) ==
                        DownloadManager.STATUS_SUCCESSFUL
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                        ?.let { Uri.parse(it).path }
                    if (done && path != null && File(path).exists() &&
                        accept(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
                    ) return path
                }
            }
            return null
        }

        /** Asks the installer to install the APK at [path]. */
        fun installApk(path: String) {
            val context = DFContextPotion.currentApplication
            context.startActivity(context.apkInstallIntent(path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** True when shared storage is mounted and (before Android 10) may be written. */
        fun isStorageReady(context: Context): Boolean =
            Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED)

        /** Asks an activity's user for storage permission. */
        fun requestStorage(context: Context) {
            if (context is Activity) {
                ActivityCompat.requestPermissions(
                    context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE
                )
            }
        }

        /**
         * False, after opening the installer, when [url] was already downloaded by the
         * DownloadManager and the file is still there; true when it still has to be downloaded.
         */
        fun checkDownload(context: Context, url: String): Boolean {
            val path = finishedPath(context, DownloadManager.Query()) { it == url } ?: return true
            installApk(path)
            return false
        }
    }
}
