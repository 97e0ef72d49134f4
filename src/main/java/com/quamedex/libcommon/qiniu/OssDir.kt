package com.quamedex.libcommon.qiniu

/** Folders of the file store that uploads go into. */
enum class OssDir(private val dir: String) {
    complaint("complaint");

    fun objectDirName() = ObjectDir(dir)

    class ObjectDir(val name: String) {
        /** A key that does not clash with an earlier upload of the same file name. */
        fun objectKey(fileName: String) = "$name/${System.currentTimeMillis()}_$fileName"
    }
}
