/*
 * Wraps an optional photo as a typed item for multi-type adapter lists.
 */
package com.quamedex.libcommon.vo

import com.chad.library.adapter.base.entity.MultiItemEntity as Companion

data class PhotoMultiBean(override val itemType: Int) : Companion {
    var picItem: PhotoBean? = null

}
