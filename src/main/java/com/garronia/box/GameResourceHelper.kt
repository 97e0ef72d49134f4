/*
 * Gathers game resource files from an assets directory tree and copies them into a game package's
 * sandbox, with every step counting down a shared CountDownLatch so a waiting caller knows when
 * all steps are done. filterArtDir and filterUIDir append matching DocumentFile entries to a list
 * the caller supplies, and doCopyAction hands such a list to SandboxCopyHelper. Each function
 * counts down exactly once on each normal return, even when its directory is missing.
 */
package com.garronia.box

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import java.util.concurrent.CountDownLatch

private fun doCopyAction(documents: List<DocumentFile>, latch: CountDownLatch,context: Context, gamePkg: String) {
    try {
        documents.forEach {
            SandboxCopyHelper.copyDocumentFile(context, it, gamePkg)
        }
    } finally {
        // Counts down once every document has been handed to the copier, or when a copy throws.
        latch.countDown()
    }
}

/**
 * Looks for Art/android under assetsDir and leaves the list unchanged if either level is absent.
 * With isCopyPart, only subdirectories named by one character (for example "a" but not "ab") add
 * their direct children, and loose files are skipped. Otherwise every subdirectory's children and
 * every loose file are added. Only one level below android is read.
 */
private fun filterArtDir(assetsDir: DocumentFile,latch: CountDownLatch, isCopyPart: Boolean, list: MutableList<DocumentFile>) {
    val artDirectory = assetsDir.findFile("Art")
    if (artDirectory == null) {
        latch.countDown()
        return
    }
    val androidDirectory = artDirectory.findFile("android")
    if (androidDirectory == null) {
        latch.countDown()
        return
    }
    if (isCopyPart) {
        androidDirectory.listFiles().forEach {
            if (it.isDirectory) {
                val name = it.name
                // A null name counts as not single.
                val isSingle = name != null && name.length == 1
                if (isSingle) {
                    list.addAll(it.listFiles().toList())
                }
            }
        }
    } else {
        androidDirectory.listFiles().forEach {
            if (it.isDirectory) {
                list.addAll(it.listFiles().toList())
            } else {
                list.add(it)
            }
        }
    }
    latch.countDown()
}

/**
 * Adds the direct entries of UI/android, so any subdirectories are added as entries themselves
 * rather than expanded.
 */
private fun filterUIDir(assetsDir: DocumentFile,latch: CountDownLatch, list: MutableList<DocumentFile>) {
    val uiDirectory = assetsDir.findFile("UI")
    if (uiDirectory == null) {
        latch.countDown()
        return
    }
    val androidDirectory = uiDirectory.findFile("android")
    if (androidDirectory == null) {
        latch.countDown()
        return
    }
    list.addAll(androidDirectory.listFiles().toList())
    latch.countDown()
}
