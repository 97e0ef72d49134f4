package com.quamedex.libcommon.vo

/** A picture picked for upload: local path, upload state (0 pending, 1 done, 2 failed) and URL. */
data class PhotoBean(val imgPath: String = "", var state: Int = 0, var imgOnlineUrl: String? = null)
