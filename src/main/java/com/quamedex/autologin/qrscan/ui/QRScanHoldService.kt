package com.quamedex.autologin.qrscan.ui

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.qrcode.QrDecoder
import com.quamedex.autologin.qrscan.floatx.data.QRScanType

/**
 * Holds the screen capture the user allowed: reads frames until QrDecoder finds a QR code, then
 * hands its text back to ScanQRActivity (which sends it to the server), or an error when the
 * capture can't start.
 */
class QRScanHoldService : Service() {
    private var projection: MediaProjection? = null
    private var reader: ImageReader? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val type = intent?.getSerializableExtra("KEY_AUTO_LOGIN") as? QRScanType
        // A screen capture runs in a foreground service (Android 10 and later).
        val nm = getSystemService(NotificationManager::class.java)
        nm.createNotificationChannel(NotificationChannel("qrscan", "QR login", NotificationManager.IMPORTANCE_LOW))
        startForeground(1, Notification.Builder(this, "qrscan").setSmallIcon(android.R.drawable.ic_menu_camera).build(),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        projection = if (type != null) runCatching { manager.getMediaProjection(Activity.RESULT_OK, intent) }.getOrNull() else null
        val mp = projection
        if (type == null || mp == null) {
            back(Intent().putExtra("errorMsg", "Screen capture is not available"))
            return START_NOT_STICKY
        }
        val metrics = resources.displayMetrics
        val r = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2)
        reader = r
        mp.createVirtualDisplay("qrscan", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, r.surface, null, null)
        r.setOnImageAvailableListener({ ir ->
            val text = ir.acquireLatestImage()?.use { image ->
                val plane = image.planes[0]
                val bitmap = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, image.height, Bitmap.Config.ARGB_8888)
                bitmap.copyPixelsFromBuffer(plane.buffer)
                QrDecoder.decodeBitmap(bitmap)
            }
            if (!text.isNullOrEmpty()) back(Intent().putExtra("KEY_AUTO_LOGIN", type.copy(qrcode = text)))
        }, Handler(Looper.getMainLooper()))
        return START_NOT_STICKY
    }

    private fun back(extras: Intent) {
        startActivity(Intent(this, ScanQRActivity::class.java).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        reader?.close()
        projection?.stop()
        super.onDestroy()
    }
}
