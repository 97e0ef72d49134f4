package com.quamedex.modulerent.util

import com.quamedex.entity.GameAttribute

/**
 * Hands a seat's equipment lists from its detail page to the equipment page: the detail page
 * caches them under the seat id, the equipment page reads them back, and the detail page clears
 * them when it closes.
 */
object ListParser {
    private val attributes = HashMap<String, List<GameAttribute>>()

    fun cacheAttributes(hid: String, list: List<GameAttribute>) {
        attributes[hid] = list
    }

    fun parse(hid: String?): List<GameAttribute>? = attributes[hid ?: ""]

    fun clearAttributes(hid: String) {
        attributes.remove(hid)
    }
}
