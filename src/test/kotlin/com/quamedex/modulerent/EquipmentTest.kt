package com.quamedex.modulerent

import android.content.Intent
import com.quamedex.entity.GameAttribute
import com.quamedex.entity.GameAttributeData
import com.quamedex.modulerent.adapter.EquipmentCategoryAdapter
import com.quamedex.modulerent.adapter.EquipmentFullAdapter
import com.quamedex.modulerent.ui.rent.RentAccountEquipmentActivity
import com.quamedex.modulerent.util.ListParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EquipmentTest : RentTestBase() {

    @Test
    fun theEquipmentPageListsTheSeatsCategoriesShowsTheChosenOneAndFiltersByName() {
        fun data(vararg names: String) = names.map { GameAttributeData(it, "https://img.example/$it.png", it) }
        ListParser.cacheAttributes("10001", listOf(GameAttribute(attributeName = "Heroes", gameAttributeId = "h", imgType = 0, gameAttributeDataList = data("Layla", "Gusion")),
            GameAttribute(attributeName = "Skins", gameAttributeId = "s", imgType = 1, gameAttributeDataList = data("Epic", "Legend", "Starlight"))))
        val intent = Intent(app, RentAccountEquipmentActivity::class.java).putExtra("rentId", "10001").putExtra("equipmentTypeId", "")
        val page = Robolectric.buildActivity(RentAccountEquipmentActivity::class.java, intent).setup().get()
        val shown = { (page.binding.rvEquipment.adapter as? EquipmentFullAdapter)?.data?.map { it.attributeDataName } }
        waitUntil { shown() == listOf("Layla", "Gusion") }
        assertEquals(listOf("Heroes", "Skins"), (page.binding.rvCategory.adapter as EquipmentCategoryAdapter).data.map { it.categoryName })

        page.binding.rvCategory.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { shown() == listOf("Epic", "Legend", "Starlight") }
        page.binding.etSearch.setText("Leg")
        page.binding.tvSearch.performClick()
        waitUntil { shown() == listOf("Legend") }
    }
}
