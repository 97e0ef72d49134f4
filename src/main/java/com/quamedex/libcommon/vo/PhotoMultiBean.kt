package com.quamedex.libcommon.vo

import entity.Companion

data class PhotoMultiBean(override val itemType: Int) : Companion {
    /**
     * Starts null and is filled in after construction, so readers must handle null.
     */
    var picItem: PhotoBean? = null

}
