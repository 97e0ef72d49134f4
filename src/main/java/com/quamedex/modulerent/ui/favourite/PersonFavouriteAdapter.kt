/*
 * Binds each favourite Collect record into a list row: a title with an optional leading icon, a
 * three- or six-image gallery, prices, the game zone, a status badge and an action button whose
 * label, colour and enabled state follow the record's game and seat statuses. BaseQuickAdapter
 * calls convert for each row, which hands the record to bindRentItem, and LoadMoreModule adds
 * paging. When displayMode is "1", a date header opens each run of rows with equal viewDate
 * values; the first row reads dataList and later rows compare against the adapter's own items. A
 * running rental starts a countdown, and when it ends the record's seat status is reset and that
 * row is rebound. Taps on the action button go to itemClickListener with the row, the tapped view
 * and the current position.
 */
package com.quamedex.modulerent.ui.favourite

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.shape.disabledRoundRect
import app.shape.grayRoundRect
import app.shape.whiteRoundRect
import app.text.CenteredImageSpan
import callback.ChildClickCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.entity.Collect
import com.quamedex.libbase.extension.getColorOf
import com.quamedex.libbase.extension.singleClick
import com.quamedex.libbase.extension.stringOf
import com.quamedex.libbase.ui.RobotoMediumFontTextView
import com.quamedex.libcommon.extension.loadImage
import com.quamedex.libcommon.extension.setLeftDrawable
import com.quamedex.libcommon.utils.NumberFormatUtils
import com.quamedex.libcommon.widget.EasyCountDownTextureView
import com.quamedex.modulerent.R
import java.util.Calendar
import rentrouter.GameZoneNameHelper

class PersonFavouriteAdapter : BaseQuickAdapter<Collect, BaseViewHolder> ,
    LoadMoreModule {

    /**
     * Receives action-button taps from every row; while it is null, taps do nothing. Both setter
     * functions below wrap a typed lambda into it.
     */
    var itemClickListener: ChildClickCallback? = null
    /**
     * Kept apart from the adapter's own data: only its first element is read, to label the first
     * row's date header, so callers keep it in step with the list shown.
     */
    var dataList: List<Collect>? = null
    /**
     * Only the value "1" turns on the date headers; any other value, including this default,
     * leaves tv_time untouched during binding.
     */
    private var displayMode = "0"

    constructor() : super(R.layout.rent_rv_item_person_favourite_footprint)

    /** The pages' forms of [itemClickListener]: (row, tapped view, position). */
    @JvmName("setRowClickListener")
    fun setItemClickListener(listener: (View, View, Int) -> Unit) {
        itemClickListener = { row, view, position -> listener(row as View, view as View, position as Int) }
    }

    /**
     * Second name for the same registration; it installs the same wrapper.
     */
    fun setOnChildViewClickListener(listener: (View, View, Int) -> Unit) = setItemClickListener(listener)

    /**
     * Called by BaseQuickAdapter for each row being bound; all the work happens in bindRentItem.
     */
    override fun convert(helper: BaseViewHolder, item: Collect) {
        bindRentItem(helper, item)
    }

    /**
     * Most views are written in both branches of each condition because rows are recycled and
     * would otherwise keep the previous record's visibility, text or enabled state.
     */
    private fun bindRentItem(helper: BaseViewHolder, item: Collect) {


        val tvDiscountMark = helper.getView<RobotoMediumFontTextView>(R.id.iv_discount_mark)
        // A null or empty discount hides the mark; otherwise a value of 20 is shown as -20%.
        if (item.portfolioPriceMaxOff != null && item.portfolioPriceMaxOff!!.length > 0) {
            tvDiscountMark.visibility = View.VISIBLE
            tvDiscountMark.text = "-" + item.portfolioPriceMaxOff+"%"
        } else {
            tvDiscountMark.visibility = View.GONE
        }
        // The position is read at tap time rather than bind time, so it stays correct after rows
        // above are inserted or removed.
        helper.getView<View>(R.id.tv_rent_now).singleClick {
            itemClickListener?.invoke(helper.itemView, it, helper.bindingAdapterPosition)
        }
        if (displayMode == "1") {
            val time = helper.getView<TextView>(R.id.tv_time)
            //time:取ite数据
            if (positionOf(item) == 0) {
                val calendar = Calendar.getInstance()
                val currentTime = Calendar.getInstance().time
                val year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH counts from 0, hence the added 1. Month and day are not
                // zero-padded, which is why viewDate has each "-0" turned into "-" below; a month
                // written -03 in viewDate becomes -3 on both sides.
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val second = calendar.get(Calendar.SECOND)
                val today = "$year" + "-" + month + "-" + day +" " +hour + "-" + minute + "-" +second
                val time1 = dataList?.get(0)?.viewDate.toString().replace("-0","-")
                // Only the date part before the space is compared; the hour, minute and second are
                // dropped.
                val b = today.substringBefore(" ")
                time.visibility=View.VISIBLE
                try {
                    if (b == time1) {
                        time.text = stringOf(context, R.string.str_today)
                    } else {
                        time.text = dataList?.get(0)?.viewDate
                    }
                } catch (e: Exception) {
                }
            }
            // Later rows start hidden and show the header only when their viewDate differs from
            // the row above, so one header opens each run of equal dates. A position of -1, for an
            // item that is not found, skips this block as well as the first-row block.
            val position = positionOf(item)
            if (position > 0 && dataList != null) {
                time.visibility=View.GONE
                //非第一条数据则判断是否和上一条date时间相同，如果相同则隐藏本条time Item
                try {
                    // getItem throws for an index outside the data; the catch then leaves the
                    // header hidden.
                    if (!getItem(position).viewDate.equals(getItem(position - 1).viewDate)) {
                        time.visibility=View.VISIBLE
                        time.text = getItem(position).viewDate
                    }
                } catch (e: Exception) {
                }
            }
        }

        val tvRentIntroduce = helper.getViewOrNull<TextView>(R.id.tv_rent_introduce)
        if (!TextUtils.isEmpty(item.accountTitle)) {
            // The leading "0" is a placeholder character that the icon span below covers;
            // blank_two sits between it and the title.
            val num_icon_content = "0" + context.getResources().getString(R.string.blank_two) + item.accountTitle
            val builder = SpannableStringBuilder(num_icon_content)
            // categoryType 2 takes priority over the trade-and-check icon. When neither applies,
            // the plain title is shown without the placeholder.
            if (item.categoryType==2){

                val tag = context.getResources().getDrawable(R.drawable.icon_end_pc)
                // The drawable gets its minimum size as bounds so the span has a size to draw at.
                tag.setBounds(0, 0, tag.minimumWidth, tag.minimumHeight)

                // The span covers only index 0 to 1, which is the placeholder character.
                builder.setSpan(CenteredImageSpan(tag), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvRentIntroduce?.setText(builder)
                println("TAG      Test  ->>>  +++  minimumWidth -->> "+(tag.minimumWidth/2f).toInt())
                println("TAG      Test  ->>>  +++  minimumHeight  -->> "+(tag.minimumHeight/2f).toInt())
                println("TAG      Test  ->>>  +++  tvRentIntroduce.text -->> "+tvRentIntroduce?.text.toString())

            }else if (item.tradeType==1 && item.checkFlag == 1){
                val tag = context.getResources().getDrawable(R.drawable.icon_can_verify)
                tag.setBounds(0, 0, tag.minimumWidth, tag.minimumHeight)
                builder.setSpan(CenteredImageSpan(tag), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvRentIntroduce?.setText(builder)
                println("TAG      Test  ->>>      +++  tvRentIntroduce.text -->> "+tvRentIntroduce?.text.toString())

            } else {
                tvRentIntroduce?.text = item.accountTitle
            }
        } else {
            // An empty title clears the text so a recycled row does not keep the previous title.
            tvRentIntroduce?.text =""
        }



        // imgType 1 uses the six-image grid, one large cell and five small; any other value uses
        // the three-image grid, one large and two small. The unused grid is set GONE on every bind
        // so recycled rows switch cleanly.
        if (item.imgType==1) {
            helper.getView<ConstraintLayout>(R.id.cl_3pic).visibility=View.GONE
            helper.getView<ConstraintLayout>(R.id.cl_6pic).visibility=View.VISIBLE
            val ivLargeEdge = helper.getView<ImageView>(R.id.iv_large_edge)
            val ivSmallEdge1 = helper.getView<ImageView>(R.id.iv_small_edge_1)
            val ivSmallEdge2 = helper.getView<ImageView>(R.id.iv_small_edge_2)
            val ivSmallEdge3 = helper.getView<ImageView>(R.id.iv_small_edge_3)
            val ivSmallEdge4 = helper.getView<ImageView>(R.id.iv_small_edge_4)
            val ivSmallEdge5 = helper.getView<ImageView>(R.id.iv_small_edge_5)
            val imgUrl0 = getImageUrl(0,item)
            // A non-empty URL gets a resize query with w 228 and h 228 appended; an empty or null
            // URL is passed on unchanged, and loadImage also receives the placeholder drawables.
            val imgHead0 = if (!TextUtils.isEmpty(imgUrl0)) imgUrl0.toString() + "?imageView2/1/w/228/h/228" else imgUrl0
            loadImage(ivLargeEdge,context,imgHead0,0, R.drawable.pic6_big,R.drawable.pic6_big)

            val imgUrl1 = getImageUrl(1,item)
            // Each small cell asks for 114 by 114, half the large cell's size.
            val imgHead1 = if (!TextUtils.isEmpty(imgUrl1)) imgUrl1.toString() + "?imageView2/1/w/114/h/114" else imgUrl1
            loadImage(ivSmallEdge1,context,imgHead1,0, R.drawable.pic6_small,R.drawable.pic6_small)

            val imgUr2 = getImageUrl(2,item)
           val imgHead2 = if (!TextUtils.isEmpty(imgUr2)) imgUr2.toString() + "?imageView2/1/w/114/h/114" else imgUr2
            loadImage(ivSmallEdge2,context,imgHead2,0, R.drawable.pic6_small,R.drawable.pic6_small)


            val imgUr3 = getImageUrl(3,item)
            val imgHead3 = if (!TextUtils.isEmpty(imgUr3)) imgUr3.toString() + "?imageView2/1/w/114/h/114" else imgUr3
            loadImage(ivSmallEdge3,context,imgHead3,0, R.drawable.pic6_small,R.drawable.pic6_small)

            val imgUr4 = getImageUrl(4,item)
            val imgHead4 = if (!TextUtils.isEmpty(imgUr4)) imgUr4.toString() + "?imageView2/1/w/114/h/114" else imgUr4
            loadImage(ivSmallEdge4,context,imgHead4,0, R.drawable.pic6_small,R.drawable.pic6_small)

            val imgUr5 = getImageUrl(5,item)
            val imgHead5 = if (!TextUtils.isEmpty(imgUr5)) imgUr5.toString() + "?imageView2/1/w/114/h/114" else imgUr5
            loadImage(ivSmallEdge5,context,imgHead5,0, R.drawable.pic6_small,R.drawable.pic6_small)


        }else{
            helper.getView<ConstraintLayout>(R.id.cl_6pic).visibility=View.GONE
            helper.getView<ConstraintLayout>(R.id.cl_3pic).visibility=View.VISIBLE
            val iv_large_edge_3pic = helper.getView<ImageView>(R.id.iv_large_edge_3pic)
            val iv_small_edge_1_3pic = helper.getView<ImageView>(R.id.iv_small_edge_1_3pic)
            val iv_small_edge_2_3pic = helper.getView<ImageView>(R.id.iv_small_edge_2_3pic)
            val imgUrl0 = getImageUrl(0,item)
            // In the three-image grid the large image asks for 342 by 202 and each small one for
            // 170 by 100.
            val imgHead0 = if (!TextUtils.isEmpty(imgUrl0)) imgUrl0.toString() + "?imageView2/1/w/342/h/202" else imgUrl0
            loadImage(iv_large_edge_3pic,context,imgHead0,0, R.drawable.pic3_big,R.drawable.pic3_big)

            val imgUrl1 = getImageUrl(1,item)
            val imgHead1 = if (!TextUtils.isEmpty(imgUrl1)) imgUrl1.toString() + "?imageView2/1/w/170/h/100" else imgUrl1
            loadImage(iv_small_edge_1_3pic,context,imgHead1,0, R.drawable.pic3_small,R.drawable.pic3_small)

            val imgUr2 = getImageUrl(2,item)
           val imgHead2 = if (!TextUtils.isEmpty(imgUr2)) imgUr2.toString() + "?imageView2/1/w/170/h/100" else imgUr2
            loadImage(iv_small_edge_2_3pic,context,imgHead2,0, R.drawable.pic3_small,R.drawable.pic3_small)

        }

        helper.setText(
            R.id.tv_rent_item_amount,
            NumberFormatUtils.formatPrice(item.rentMoney, 18, R.color.color_df_black).create()
        )
        // The VIP amount is always formatted from 0.0, not from the record.
        helper.setText(
            R.id.tv_rent_item_amount_vip,
            NumberFormatUtils.formatPrice(0.0, 18, R.color.color_df_price_vip).create()
        )
        val rentWay = helper.getView<TextView>(R.id.tv_rent_way)
        // The icon and the name are both looked up from firstGameZoneName.
        rentWay.setLeftDrawable(GameZoneNameHelper.iconFor(item.firstGameZoneName), 16f, 16f)
        val gameName = GameZoneNameHelper.nameFor(item.firstGameZoneName)
        // When nameFor returns null, the text is left empty.
        rentWay.text = ""
        if (gameName != null){
            rentWay.text = gameName
        }
        val tvRentNow = helper.getView<TextView>(R.id.tv_rent_now)
        val gameStatus = item.gameStatus
        // gameStatus 1 and 2 set the row by themselves and ignore accountSeatStatus; every other
        // value falls through to the seat-status branches. Across all branches the action button
        // is enabled only for seat status 0 and -10.
        when (gameStatus) {
            1->{
                // 游戏维修中
                helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_maintenance)
                    .setText(R.id.accountRentStatusLabel, R.string.str_state_maintenance)
                helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                // tradeType 0 labels the disabled button rent; any other value labels it buy.
                if (item.tradeType==0){

                    tvRentNow.text = context.getResources().getText(R.string.str_rent_now)
                }else{
                    tvRentNow.text = context.getResources().getText(R.string.str_buy_now)
                }
                tvRentNow.background = grayRoundRect(context)
                tvRentNow.setTextColor(getColorOf(context, R.color.color_df_gray_disable_text))
                tvRentNow.isEnabled = false
            }
            2->{
                // 游戏已下架
                helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                    .setText(R.id.accountRentStatusLabel, R.string.str_state_removed)
                helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                // Here a non-zero tradeType puts the removed label on the button instead of buy.
                if (item.tradeType==0){

                    tvRentNow.text = context.getResources().getText(R.string.str_rent_now)
                }else{
                    tvRentNow.text = context.getResources().getText(R.string.str_state_removed)
                }
                tvRentNow.background = grayRoundRect(context)
                tvRentNow.setTextColor(getColorOf(context, R.color.color_df_gray_disable_text))
                tvRentNow.isEnabled = false
            }
            else -> {
                // 游戏正常
                when (item.accountSeatStatus) {
                    -3 -> {
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                        helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                            .setText(R.id.accountRentStatusLabel, R.string.not_load)
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        tvRentNow.background = grayRoundRect(context)
                        tvRentNow.setTextColor(getColorOf(context, R.color.color_df_gray_disable_text))
                        if (item.tradeType==0){

                            tvRentNow.setText(R.string.str_rent_now)
                        }else{
                            tvRentNow.setText(R.string.str_buy_now)
                        }
                        tvRentNow.isEnabled = false

                    }
                    -2 -> {
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        tvRentNow.background = grayRoundRect(context)
                        tvRentNow.setTextColor(getColorOf(context, R.color.color_df_gray_disable_text))
                        if (item.tradeType==0){

                            tvRentNow.text = context.getResources().getText(R.string.str_rent_now)
                        }else{
                            tvRentNow.text = context.getResources().getText(R.string.str_buy_now)
                        }
                        tvRentNow.isEnabled = false
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                        helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                            .setText(R.id.accountRentStatusLabel, R.string.not_load)
                    }
                    -1 -> {
                        // 账号已下架
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                        helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_removed)
                            .setText(R.id.accountRentStatusLabel, R.string.str_state_removed)
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        if (item.tradeType==0){

                            tvRentNow.text = context.getResources().getText(R.string.str_rent_now)
                        }else{
                            tvRentNow.text = context.getResources().getText(R.string.str_state_removed)
                        }
                        tvRentNow.background = grayRoundRect(context)
                        tvRentNow.setTextColor(getColorOf(context, R.color.color_df_gray_disable_text))
                        tvRentNow.isEnabled = false
                    }
                    0 -> {
                        // 未出租
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        tvRentNow.text = context.getResources().getText(R.string.str_rent_now)
                        // Unrented is the only seat status besides -10 that leaves the button
                        // enabled, so taps reach itemClickListener through the handler set
                        // earlier.
                        tvRentNow.background = disabledRoundRect(context)
                        tvRentNow.setTextColor(getColorOf(context, R.color.color_df_white))
                        tvRentNow.isEnabled = true
                    }
                    1 -> {
                        // 租赁中
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                        helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_renting)
                            .setText(R.id.accountRentStatusLabel, R.string.str_state_renting)
                        val countdownTextureView = helper.getView<EasyCountDownTextureView>(R.id.rent_countdown_time)
                        // The countdown view is zeroed first. The check below then finds zero and
                        // installs a fresh listener and duration for this record, replacing
                        // whatever a recycled row carried.
                        countdownTextureView.timeMillisInFuture = 0
                        // rentRemainTime is multiplied by 1000 before it is handed to the
                        // countdown, so 90 becomes 90000; zero or a negative value hides the
                        // countdown.
                        val remainTime = item.rentRemainTime
                        if (remainTime > 0) {
                            helper.getView<View>(R.id.rent_countdown_layout).visibility = View.VISIBLE
                            if (countdownTextureView.timeMillisInFuture == 0L) {
                                countdownTextureView.setEasyCountDownListener(object : EasyCountDownTextureView.CountDownListener2 {
                                    override fun onCountDownStop() {
                                        // Whether the countdown is stopped or completes, the
                                        // record is marked unrented and the row is rebound, so it
                                        // then takes the 0 branch with an enabled button.
                                        resetAccountSeatStatus(helper, item)
                                    }

                                    override fun onCountDownCompleted() {
                                        resetAccountSeatStatus(helper, item)
                                    }

                                    override fun onCountDownStart() {}
                                    override fun onCountDownTick(millisUntilFinished: Long) {}
                                })
                                countdownTextureView.timeMillisInFuture = remainTime * 1000
                                countdownTextureView.start()
                            }
                        } else {
                            helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        }
                        tvRentNow.text = context.getResources().getText(R.string.str_rent_now)
                        tvRentNow.background = whiteRoundRect(context)
                        tvRentNow.setTextColor(getColorOf(context, R.color.color_df_white))
                        // A renting row keeps the button disabled even though it uses the white
                        // background.
                        tvRentNow.isEnabled = false
                    }
                    2 -> {
                        // 申诉中
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                        helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.ic_rent_state_complaining)
                            .setText(R.id.accountRentStatusLabel, R.string.str_state_complaining)
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        if (item.tradeType==0){

                            tvRentNow.text = context.getResources().getText(R.string.str_rent_now)
                        }else{
                            // While under complaint, a non-zero tradeType labels the button sold.
                            tvRentNow.text = context.getResources().getText(R.string.str_sold)
                        }
                        tvRentNow.background = whiteRoundRect(context)
                        tvRentNow.setTextColor(getColorOf(context, R.color.color_df_white))
                        tvRentNow.isEnabled = false
                    }
                    -10 -> {
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                        helper.getView<View>(R.id.rent_countdown_layout).visibility=View.GONE
                        tvRentNow.background = disabledRoundRect(context)
                        tvRentNow.setTextColor(getColorOf(context, R.color.color_df_white))
                        tvRentNow.text = context.getResources().getText(R.string.str_buy_now)
                        tvRentNow.isEnabled = true
                    }
                    // 11 marks the record sold: badge and button both read sold, and the button is
                    // disabled.
                    11 -> {
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.VISIBLE
                        helper.setImageResource(R.id.accountRentStatusIcon, R.drawable.iv_rent_state_sold)
                            .setText(R.id.accountRentStatusLabel, R.string.str_sold)
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        tvRentNow.background = grayRoundRect(context)
                        tvRentNow.setTextColor(getColorOf(context, R.color.color_df_gray_disable_text))
                        tvRentNow.text = context.getResources().getText(R.string.str_sold)
                        tvRentNow.isEnabled = false
                    }
                    else -> {
                        helper.getView<View>(R.id.ll_rentout_status).visibility = View.GONE
                        helper.getView<View>(R.id.rent_countdown_layout).visibility = View.GONE
                        if (item.tradeType==0){

                            tvRentNow.text = context.getResources().getText(R.string.str_rent_now)
                        }else{
                            tvRentNow.text = context.getResources().getText(R.string.str_buy_now)
                        }
                        tvRentNow.background = grayRoundRect(context)
                        tvRentNow.setTextColor(getColorOf(context, R.color.color_df_gray_disable_text))
                        tvRentNow.isEnabled = false
                    }
                }
            }
        }
        // The tag list is hidden when the record has no attribute statistics; this method only
        // shows or hides it and does not fill it.
        if (item.accountAttributeBindStatistics.isEmpty()){
            helper.setGone(R.id.accountTagsRV,true)
        } else {
            helper.setGone(R.id.accountTagsRV,false)
        }
    }

    /**
     * Changes the record itself, so the reset survives later rebinding. The rebind uses the row's
     * position at the moment the countdown ends, and any exception from it is swallowed.
     */
    private fun resetAccountSeatStatus(helper: BaseViewHolder, item: Collect) {
        try {
            item.accountSeatStatus = 0
            helper.bindingAdapter?.apply {
                notifyItemChanged(helper.bindingAdapterPosition)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Treats the cover list and the attribute list as one sequence, covers first. With two covers,
     * index 1 gives the second cover and index 3 gives attribute image 1. With no covers, the
     * index goes straight into the attribute list. An index that neither list reaches yields an
     * empty string.
     */
    fun getImageUrl(index: Int,item: Collect): String? {
        val coverUrls = item.coverImgUrls
        val attrUrls = item.attributeDataImgUrls

        var url: String? = ""
        if (coverUrls != null && coverUrls.isNotEmpty()) {
            url = when {
                index in coverUrls.indices -> {
                    coverUrls[index]
                }

                attrUrls != null && (index - coverUrls.size) in attrUrls.indices -> {
                    attrUrls[index - coverUrls.size]
                }

                else -> {
                    ""
                }
            }
        } else if (attrUrls != null && attrUrls.isNotEmpty() && index in attrUrls.indices) {
            url = attrUrls[index]
        }
        return url
    }

    /**
     * Read during binding, so rows already on screen keep their header state until they are bound
     * again.
     */
    fun setDisplayMode(status: String) {
        displayMode = status
    }

    /**
     * Index of the item in the adapter's data by equality, so equal records resolve to the first
     * match; -1 when the item is absent.
     */
    fun positionOf(item: Collect?): Int {
        return super.getItemPosition(item)
    }

    /**
     * Public override that only delegates; the header check uses it to compare a row with the one
     * above.
     */
    override fun getItem(position: Int): Collect {
        return super.getItem(position)
    }
}
