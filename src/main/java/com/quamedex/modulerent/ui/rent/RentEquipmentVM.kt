/*
 * Builds equipment category items from a list of game attributes and looks up a single attribute
 * by id, publishing results through the two LiveData fields. prepareEquipmentCategory stores the
 * list that loadEquipmentDetail later searches, so it has to run first. Both methods show loading
 * on defUI and run their work inside safeCoroutine.
 */
package com.quamedex.modulerent.ui.rent

import androidx.lifecycle.MutableLiveData
import com.quamedex.entity.GameAttribute
import com.quamedex.libbase.base.QuameDexBaseViewModel
import com.quamedex.libbase.coroutine.launchUI
import com.quamedex.modulerent.vo.EquipmentCategoryVO

class RentEquipmentVM : QuameDexBaseViewModel() {

    val categories = MutableLiveData<List<EquipmentCategoryVO>>()
    val equipmentDetail = MutableLiveData<GameAttribute>()

    /**
     * Set only by prepareEquipmentCategory. While it is null, any detail lookup posts nothing.
     */
    private var equipmentList: List<GameAttribute>? = null

    /**
     * 根据id查找装备详情
     */
    fun loadEquipmentDetail(equipmentId: String?) {
        // A null or empty id returns before any coroutine or loading UI starts.
        if (equipmentId.isNullOrEmpty()) return
        launchUI(this) {
            loadingUI(this@RentEquipmentVM.defUI)
            safeCoroutine {
                // A null gameAttributeId is compared as an empty string. With duplicate ids the
                // first match wins, and when nothing matches no value is posted.
                val equipment = equipmentList?.firstOrNull {
                    (it.gameAttributeId ?: "") == equipmentId
                }
                equipment?.let { equipmentDetail.postValue(it) }
            }
        }
    }


    /**
     * 准备装备分页
     */
    fun prepareEquipmentCategory(
        equip: List<GameAttribute>
    ) {
        // Stored before the coroutine launches, so a later detail lookup sees the new list even if
        // the mapping below has not finished.
        equipmentList = equip
        launchUI(this) {
            loadingUI(this@RentEquipmentVM.defUI)
            safeCoroutine {
                val list = ArrayList<EquipmentCategoryVO>()
                // Each attribute yields one item in the same order, with a null id or name turned
                // into an empty string and the third argument false.
                equip.forEach { category ->
                    list.add(
                        EquipmentCategoryVO(
                            category.gameAttributeId ?: "",
                            category.attributeName ?: "",
                            false
                        )
                    )
                }
                categories.postValue(list)
            }
        }

    }
}
