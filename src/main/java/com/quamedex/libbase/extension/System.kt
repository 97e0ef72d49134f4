package com.quamedex.libbase.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File

/** Authority of the app's FileProvider (declared in the manifest) that shares downloaded APKs. */
val Context.fileProviderAuthority: String get() = "$packageName.fileprovider"

/** An intent that asks the system installer to install the APK at [path]. */
fun Context.apkInstallIntent(path: String): Intent {
    val file = File(path)
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(this, fileProviderAuthority, file)
    } else {
        Uri.fromFile(file)
    }
    return Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

/** Opens the installer for the APK at [path]; the result comes back under [requestCode]. */
fun Activity.installApk(path: String, requestCode: Int) =
    startActivityForResult(apkInstallIntent(path), requestCode)

/** Opens this app's page in the system settings. */
@JvmName("openAppSettingsOf")
fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun openAppSettings(context: Context) = context.openAppSettings()
