/*
 * Extracts zip archives into a folder in two ways. unzip reads entries through ZipFile, and
 * extractZip reads them in order through ZipInputStream. Both skip any entry whose canonical path
 * is not inside the target folder. Both make folder entries as folders and copy file data in
 * 1024-byte chunks. Only extractZip creates the target folder itself; unzip relies on ensureFile
 * to create each file's parent folders.
 */
package com.garronia.box.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import okhttp3.internal.closeQuietly

object ZipUtils {

    /**
     * Creates missing parent folders and then an empty file if none exists. An existing file is
     * returned as it is, and FileOutputStream later overwrites it. A path with no parent, such as
     * a bare "a.txt", makes the !! throw.
     */
    @Throws(IOException::class)
    private fun ensureFile(path: String): File {
        val file = File(path)
        val parentFile = file.parentFile!!
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }

    /**
     * 解压压缩文件
     *
     * @param zipFile
     * @param descDir 目标文件夹
     * @throws IOException
     */
    fun unzip(zipFile: String, descDir: String) {
        // Only one input and one output are open at a time; they are reassigned for each entry.
        val buffer = ByteArray(1024)
        val zip = ZipFile(zipFile)
        //枚举出压缩文件夹里面的所有文件
        val entries = zip.entries()
        var output: OutputStream? = null // 输出流
        var input: InputStream? = null // 输入流

        try {
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() //每一个文件信息
                val zipEntryName = entry.name //文件名
                // 跳过指向目标文件夹之外的条目
                if (!File(descDir + File.separator + zipEntryName).canonicalPath
                        .startsWith(File(descDir).canonicalPath + File.separator)) {
                    // For example, descDir "/out" with entry "../x" resolves to "/x", which lacks
                    // the "/out/" prefix, so the entry is skipped. Adding the separator also
                    // rejects a sibling folder such as "/outer".
                    continue
                }
                // A folder entry ("dir/") is made as a folder, not as an empty file.
                if (entry.isDirectory) {
                    File(descDir + File.separator + zipEntryName).mkdirs()
                    continue
                }
                input = zip.getInputStream(entry) // 获取文件输入流
                val file = ensureFile(descDir + File.separator + zipEntryName) // 确保文件存在
                output = FileOutputStream(file) // 对应zipEntryName文件创建对应的输出流
                var temp = input.read(buffer) // 读取数据到缓冲区
                while (temp > 0) {// read返回读取的字节数，不大于0时结束
                    output.write(buffer, 0, temp) // 将对应字节数据写进输出流
                    temp = input.read(buffer) // 继续读取
                }
                // Each entry's streams are closed before the next entry, so handles do not pile up
                // over a large archive.
                input.closeQuietly()
                output.closeQuietly()
            }
        } finally { // 相继关流
            // This covers an exception thrown partway through an entry. After a normal loop these
            // streams are already closed, and closeQuietly ignores any error from closing them
            // again.
            if (input != null) {
                input.closeQuietly()
            }
            if (output != null) {
                output.closeQuietly()
            }
            zip.closeQuietly()
        }
    }



    /**
     * Creating the output folder first means an empty archive still leaves the folder in place.
     */
    fun extractZip(zipFilePath: String, outputFolder: String) {
        val outputDir = File(outputFolder)
         // 如果输出文件夹不存在，则创建它
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }

        val zipStream = ZipInputStream(FileInputStream(zipFilePath))
        try {
            var entry: ZipEntry? = zipStream.nextEntry
            while (entry != null) {
                val filePath = File(outputFolder, entry.name)
                // 跳过指向输出文件夹之外的条目
                if (!filePath.canonicalPath.startsWith(outputDir.canonicalPath + File.separator)) {
                    // closeEntry skips the rest of the rejected entry's data, so nextEntry starts
                    // at the following header.
                    zipStream.closeEntry()
                    entry = zipStream.nextEntry
                    continue
                }
                if (!entry.isDirectory) {
                    // 如果是文件，则提取文件内容
                    val buffer = ByteArray(1024)
                    // An archive need not list a file's folder before the file.
                    filePath.parentFile?.mkdirs()
                    FileOutputStream(filePath).use { fos ->
                        var count: Int
                        // A read stops at the end of the current entry and returns -1, so each
                        // file gets only its own bytes.
                        while (zipStream.read(buffer).also { count = it } > 0) {
                            fos.write(buffer, 0, count)
                        }
                    }
                } else {
                    // 如果是文件夹，则创建它
                    filePath.mkdirs()
                }
                zipStream.closeEntry()
                entry = zipStream.nextEntry
            }
        } finally {
            // Closing the ZipInputStream also closes the FileInputStream it wraps.
            zipStream.close()
        }
        println("解压完成")
    }

}
