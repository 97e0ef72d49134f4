package com.garronia.box

import com.garronia.box.utils.ZipUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ZipUtilsTest {
    @get:Rule val tmp = TemporaryFolder()

    /** An account-data archive with a folder entry ("data/") and a file whose folder has no entry ("obb/"). */
    private fun archive(): File = tmp.newFile("account.zip").also { zip ->
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("data/"))
            out.putNextEntry(ZipEntry("data/prefs.xml")); out.write("<map/>".toByteArray())
            out.putNextEntry(ZipEntry("obb/main.obb")); out.write(ByteArray(3000) { it.toByte() })
        }
    }

    @Test
    fun bothUnpackersRebuildTheArchivesFoldersAndFiles() {
        val zip = archive()
        for (unpack in listOf(ZipUtils::unzip, ZipUtils::extractZip)) {
            val out = tmp.newFolder()
            unpack(zip.path, out.path)

            assertEquals("<map/>", File(out, "data/prefs.xml").readText())
            assertEquals(3000, File(out, "obb/main.obb").readBytes().size)
        }
    }
}
