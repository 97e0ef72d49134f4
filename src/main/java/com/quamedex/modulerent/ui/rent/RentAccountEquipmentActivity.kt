/*
 * Shows a rental listing's equipment as a side list of categories and a grid of item images, with
 * a search box and a full-screen image preview. initView turns rentId into a list through
 * ListParser and hands it to the view model, or closes the screen when the parse gives null.
 * initEvent then observes the view model's categories and equipmentDetail. A category choice
 * triggers loadEquipmentDetail, and applyAttributeLayout shows the result with one of three
 * adapters picked by imgType. Search text filters whichever adapter is current, and tapping an
 * image opens a browser over that adapter's image URLs.
 */
package com.quamedex.modulerent.ui.rent

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.entity.GameAttribute
import com.quamedex.libbase.extension.clickWithDelay
import com.quamedex.libbase.extension.dpToPx
import com.quamedex.libbase.extension.lazyArgument
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.ImagePreviewLoader
import com.quamedex.libcommon.widget.GridSpacingItemDecoration
import com.quamedex.libcommon.widget.titilebar.TitleBarListener
import com.quamedex.modulerent.R
import com.quamedex.modulerent.adapter.EquipmentCategoryAdapter
import com.quamedex.modulerent.adapter.EquipmentFullAdapter
import com.quamedex.modulerent.databinding.ActivityRentAccountEquipmentBinding
import com.quamedex.modulerent.util.ListParser
import com.quamedex.modulerent.vo.EquipmentCategoryVO
import com.maning.imagebrowserlibrary.MNImageBrowser

class RentAccountEquipmentActivity : BaseAppCompatActivity<RentEquipmentVM, ActivityRentAccountEquipmentBinding>() {

    private lateinit var equipmentCategoryAdapter: EquipmentCategoryAdapter

    /**
     * There is one adapter per item shape, so each keeps its own list and click listener while
     * applyAttributeLayout swaps them in and out of rvEquipment.
     */
    private lateinit var equipmentFullSquareAdapter: EquipmentFullAdapter
    private lateinit var equipmentFullHorizontalRectangleAdapter: EquipmentFullAdapter
    private lateinit var equipmentFullVerticalRectangleAdapter: EquipmentFullAdapter

    /**
     * If equipmentTypeId is non-empty, the categories observer preselects the matching category
     * and loads its detail instead of the first category's.
     */
    private val equipmentTypeId by lazyArgument<String>("equipmentTypeId")
    private val rentId by lazyArgument<String>("rentId")

    override fun getViewBinding(): ActivityRentAccountEquipmentBinding {
        return ActivityRentAccountEquipmentBinding.inflate(layoutInflater)
    }

    /**
     * This creates every lateinit adapter that initEvent later uses, so it must run before
     * initEvent.
     */
    override fun initView() {
        super.initView()

        binding.titleBar.setTitleColor(resources.getColor(R.color.color_df_black))

        binding.rvCategory.layoutManager = LinearLayoutManager(this)
        equipmentCategoryAdapter = EquipmentCategoryAdapter()
        binding.rvCategory.adapter = equipmentCategoryAdapter

        equipmentFullSquareAdapter = EquipmentFullAdapter(R.layout.rent_rv_item_equipment_info_square,  1)
        equipmentFullHorizontalRectangleAdapter = EquipmentFullAdapter(R.layout.rent_rv_item_equipment_info_horizontal_rectangle, 2)
        equipmentFullVerticalRectangleAdapter = EquipmentFullAdapter(R.layout.rent_rv_item_equipment_info_vertical_rectangle, 3)


        // A null result ends the activity at once. Otherwise the list goes to
        // prepareEquipmentCategory, whose categories LiveData feeds the observer set up in
        // initEvent.
        val list = ListParser.parse(rentId)
        if (list != null) {
            viewModel.prepareEquipmentCategory(list)
        } else {
            finish()
        }
    }

    /**
     * This replaces rvEquipment's layout manager, spacing and adapter to match the attribute's
     * image shape, then fills the chosen adapter. For an imgType other than 0, 1 or 2, no branch
     * matches, so the previous layout manager and adapter stay in place.
     */
    private fun applyAttributeLayout(gameAttribute: GameAttribute) {
        // This runs before a new decoration is added, so spacing does not pile up when the user
        // switches between categories.
        for (i in 0 until binding.rvEquipment.itemDecorationCount) {
            binding.rvEquipment.removeItemDecoration(binding.rvEquipment.getItemDecorationAt(i))
        }

        // 0: 正方形, 1: 横向长方形, 2: 纵向长方形
        when (gameAttribute.imgType) {
            // Types 0 and 2 both use a 3-column grid with 10dp spacing and differ only in item
            // layout. Type 1 uses 2 columns.
            0 -> {
                binding.rvEquipment.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
                binding.rvEquipment.addItemDecoration(GridSpacingItemDecoration(3, dpToPx(this, 10f), true))

                binding.rvEquipment.adapter = equipmentFullSquareAdapter
                equipmentFullSquareAdapter.setList(gameAttribute.gameAttributeDataList)
            }

            1 -> {
                binding.rvEquipment.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
                binding.rvEquipment.addItemDecoration(GridSpacingItemDecoration(2, dpToPx(this, 10f), true))

                binding.rvEquipment.adapter = equipmentFullHorizontalRectangleAdapter
                equipmentFullHorizontalRectangleAdapter.setList(gameAttribute.gameAttributeDataList)
            }

            2 -> {
                binding.rvEquipment.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
                binding.rvEquipment.addItemDecoration(GridSpacingItemDecoration(3, dpToPx(this, 10f), true))

                binding.rvEquipment.adapter = equipmentFullVerticalRectangleAdapter
                equipmentFullVerticalRectangleAdapter.setList(gameAttribute.gameAttributeDataList)
            }
        }
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(v: View) {
                onBackPressed()
            }

            override fun onTitleClick(v: View) {
            }

            override fun onRightClick(v: View) {
            }
        })
        // 点击侧边菜单
        equipmentCategoryAdapter.setOnItemClickListener { _, _, position ->
            val data = equipmentCategoryAdapter.data[position] as EquipmentCategoryVO
            // A category with a null id ignores the click: no detail is loaded and the selection
            // does not move.
            data.categoryId?.let {
                viewModel.loadEquipmentDetail(it)
                equipmentCategoryAdapter.selectItem(position)
            }

        }

        equipmentFullVerticalRectangleAdapter.setOnItemClickListener { _, view, position ->
            if (equipmentFullVerticalRectangleAdapter.data.isNotEmpty()) {
                // The URLs are gathered in adapter order, so the tapped position also indexes the
                // tapped image in this list.
                val list = arrayListOf<String>()
                equipmentFullVerticalRectangleAdapter.data.forEach {
                    list.add(it.imgUrl)
                }
                openImagePreview(list, view, position)
            }
        }
        equipmentFullHorizontalRectangleAdapter.setOnItemClickListener { _, view, position ->
            if (equipmentFullHorizontalRectangleAdapter.data.isNotEmpty()) {
                val list = arrayListOf<String>()
                equipmentFullHorizontalRectangleAdapter.data.forEach {
                    list.add(it.imgUrl)
                }
                openImagePreview(list, view, position)
            }
        }
        equipmentFullSquareAdapter.setOnItemClickListener { _, view, position ->
            if (equipmentFullSquareAdapter.data.isNotEmpty()) {
                val list = arrayListOf<String>()
                equipmentFullSquareAdapter.data.forEach {
                    list.add(it.imgUrl)
                }
                openImagePreview(list, view, position)
            }
        }

        // An empty list changes nothing, so the previous category list and detail stay on screen.
        viewModel.categories.observe(this) { list ->
            if (list.isNotEmpty()) {
                // 设置选中状态
                if (equipmentTypeId.isNotEmpty()) {
                    // Every category whose id equals equipmentTypeId is flagged, and no other flag
                    // is cleared here.
                    list.forEach {
                        if (it.categoryId == equipmentTypeId) {
                            it.selected = true
                        }
                    }
                    equipmentCategoryAdapter.setList(list)
                    // Detail is requested for equipmentTypeId even if no category in the list
                    // matched it.
                    viewModel.loadEquipmentDetail(equipmentTypeId)
                } else {
                    val first = list.first()
                    first.selected = true
                    equipmentCategoryAdapter.setList(list)
                    viewModel.loadEquipmentDetail(first.categoryId)
                }
            }
        }

        viewModel.equipmentDetail.observe(this) {
            applyAttributeLayout(it)
        }


        // This empties the field and then runs the filter again with an empty key on the current
        // adapter.
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("", false)
            filterEquipment()
        }

        binding.tvSearch.clickWithDelay {
            filterEquipment()
        }

        binding.etSearch.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The clear icon is shown only while the field holds text.
            override fun afterTextChanged(s: Editable) {
                if (binding.etSearch.text?.isNotEmpty() == true) {
                    binding.ivClear.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.GONE
                }
            }
        })
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filterEquipment()
            }
            // Returning false leaves the editor action unconsumed, so the default handling of the
            // key still runs after the filter.
            false
        })
    }

    /**
     * This sends the whole search text to the current rvEquipment adapter's Filter. If that
     * adapter does not implement Filterable, nothing happens.
     */
    private fun filterEquipment() {
        val key = binding.etSearch.text.toString()
        if (binding.rvEquipment.adapter is Filterable) {
            (binding.rvEquipment.adapter as Filterable).filter.filter(key)
        }
    }

    /**
     * This opens a full-screen image browser at position, starting from the tapped view, using
     * ImagePreviewLoader to load images and a custom progress layout.
     */
    private fun openImagePreview(imageUrls: List<String>, view: View, position: Int) {
        // 去掉图片地址中的查询参数
        val items = arrayListOf<String>()
        // Everything from the first "?" onward is dropped, so "img.png?w=100" becomes "img.png".
        // Strings without "?" are kept as they are, and the list keeps its length and order so
        // position stays valid.
        for (str in imageUrls) {
            if (str.contains("?")) {
                items.add(str.substring(0, str.indexOf("?")))
            } else {
                items.add(str)
            }
        }

        MNImageBrowser.with(this)
            .setImageEngine(ImagePreviewLoader())
            .setImageList(ArrayList(items))
            .setCurrentPosition(position)
            .setFullScreenMode(true)
            .setOpenPullDownGestureEffect(true)
            .setCustomProgressViewLayoutID(R.layout.layout_image_preview_progress)
            .show(view)
    }
}
