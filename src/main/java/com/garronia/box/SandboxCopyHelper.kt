/*
 * Checks free space on the data partition before a resource copy, and copies single document files
 * into this app's external data folder. checkStorageAvailable returns false after showing a
 * storage dialog and sending a tracking event when less than 5 GiB is free. copyDocumentFile
 * builds the target path from the part of the source URI path that follows the game package name.
 */
package com.garronia.box

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import com.quamedex.entity.GoodsNodeType
import com.quamedex.libcommon.tracking.EventTracking
import org.apache.commons.io.FileUtils
import java.io.File

/**
 * Helper for sandbox copy operations.
 */
object SandboxCopyHelper {
    private val fileCallBack = ArrayList<Any>()

    private val sourcePathList = ArrayList<String>()

    private val targetPathList = ArrayList<String>()

    private val logList = ArrayList<String>()

    private val fileNames = ArrayList<String>()

    private val dirNames = ArrayList<String>()

    private val folderList = ArrayList<Pair<String, String>>()

    private val fileList = ArrayList<String>()

    private val extraFileList = ArrayList<String>()

    private val copyInput = ArrayList<ArrayList<String>>()

    private val finishDialogAfterCopySuccess = ArrayList<Any>()

    private val copyTaskList = ArrayList<Any>()

    private val copiedFileList = ArrayList<Any>()

    private val failedFileList = ArrayList<Any>()

    private val skippedFileList = ArrayList<Any>()

    private val pendingDirList = ArrayList<Any>()

    private val resultList = ArrayList<Any>()

    private val retryList = ArrayList<Any>()

    /**
     * Check if storage space is sufficient for copy (at least 5 GB free)
     */
    fun checkStorageAvailable(context: Context, goodsId: String, gameName: String?): Boolean {
        val stat = StatFs(Environment.getDataDirectory().path)
        val availableSize = stat.availableBytes
        // The long suffix on the last factor makes the product a Long: 5 * 1024 * 1024 = 5242880
        // still fits in Int, and multiplying by 1024L gives 5368709120 bytes.
        val copyRequired = 5 * 1024 * 1024 * 1024L

        if (availableSize < copyRequired) {
            SandboxDialogManager.showStorageNotEnoughDialog(context)
            val params = mutableMapOf<String, Any>()
            params["flowNodeType"] = GoodsNodeType.resourceCopyInsufficientMemory
            // The remark is only added for a non-null, non-empty name, so the !! below cannot
            // throw.
            if (!TextUtils.isEmpty(gameName)) {
                params["flowNodeRemark"] = gameName!!
            }
            params["accountSeatId"] = goodsId
            EventTracking.reportStatistic(params)
            return false
        }
        return true
    }

    /**
     * Copy a document file to the sandbox directory, keeping its path below [packageName].
     */
    fun copyDocumentFile(context: Context, file: DocumentFile, packageName: String) {
        // Splitting on the package name and taking the last piece keeps the path after it, e.g.
        // ".../com.game/files/a.obb" gives "/files/a.obb"; if the name does not occur, the whole
        // path is kept.
        val info = file.uri.path?.split(packageName)?.toTypedArray()
        val path = "/sdcard/Android/data/" +
                "${context.packageName}/$packageName${info?.last()}"

        val inputStream = context.contentResolver.openInputStream(file.uri)
        // When the resolver returns no stream, nothing is copied and no error is raised.
        if (inputStream != null) {
            val externalFile = File(path)
            val parentDir = externalFile.parentFile!!
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
            FileUtils.copyInputStreamToFile(inputStream, externalFile)
        }
    }

    /**
     * Set copy state
     */
    fun setCopyState(value: Int) {
        copyState = value
    }

    private var copyState = 0
}
