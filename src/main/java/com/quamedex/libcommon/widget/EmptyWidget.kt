/*
 * An empty-state placeholder showing an image, a description and an optional action button.
 * Construction inflates layout_empty_widget, binds its child views, then reads the image,
 * description and text-colour XML attributes and applies those that are set. After that, the
 * public setters change the image, text, background and button directly on the views bound during
 * construction.
 */
package com.quamedex.libcommon.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.quamedex.libcommon.R
import com.noober.background.view.BLTextView

class EmptyWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var imageRes: Int = 0
    private var emptyDes: String? = null
    private var desTextColor: Int = 0
    private var emptyLayout: LinearLayout? = null
    private lateinit var ivImg: ImageView
    private lateinit var tvDes: TextView
    private lateinit var emptyRootView: View
    private lateinit var btnGo: BLTextView

    /**
     * Each value is applied only when set. Resource id 0, a null or empty description, and colour
     * 0 all leave the layout's defaults in place, so a fully transparent colour cannot be given
     * from XML.
     */
    private fun refreshViews() {
        with(imageRes) {
            if (this != 0) {
                ivImg.setImageResource(this)
            }
        }
        emptyDes?.let {
            if (!TextUtils.isEmpty(it)) {
                tvDes.text = it
            }
        }
        with(desTextColor) {
            if (this != 0) {
                tvDes.setTextColor(this)
            }
        }
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The layout is inflated detached and then added explicitly. initView has to run before
        // the attributes are read, because refreshViews writes to the bound views.
        val inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_widget, this, false)
        addView(inflate)
        initView(inflate)

        // 加载属性，特指自定义View所特有的属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyWidget, defStyleAttr, 0)
        // Starting from the current fields as defaults means an attribute that is absent keeps 0,
        // which refreshViews then skips.
        imageRes = typedArray.getResourceId(R.styleable.EmptyWidget_EmptyWidget_img, imageRes)
        emptyDes = typedArray.getString(R.styleable.EmptyWidget_EmptyWidget_des)
        desTextColor = typedArray.getColor(R.styleable.EmptyWidget_EmptyWidget_des_text_color, desTextColor)
        refreshViews()
        typedArray.recycle()
    }

    private fun initView(view: View) {
        emptyLayout = view.findViewById(R.id.ll_empty)
        ivImg = view.findViewById(R.id.iv_img)
        tvDes = view.findViewById(R.id.tv_des)
        btnGo = view.findViewById(R.id.btn_go)
        emptyRootView = view.findViewById(R.id.empty_root)
    }

    /**
     * An empty label hides the button. A non-empty label shows it with the given text and click
     * listener.
     */
    fun setButton(btnLabel: String, click: OnClickListener) {
        if (btnLabel.isNotEmpty()) {
            btnGo.visibility = VISIBLE
            btnGo.text = btnLabel
            btnGo.setOnClickListener(click)
        }else {
            btnGo.visibility = GONE
        }
    }

    fun setEmptyContent(imageRes: Int, emptyDes: String) = setEmptyImageAndDes(imageRes, emptyDes)

    fun setActionButton(btnLabel: String, click: OnClickListener) = setButton(btnLabel, click)

    /**
     * Unlike refreshViews, this applies both values without checking for 0 or an empty string.
     */
    fun setEmptyImageAndDes(imageRes: Int, emptyDes: String) {
        ivImg.setImageResource(imageRes)
        tvDes.text = emptyDes
    }

    fun setEmptyBackgroundColor(@ColorInt color: Int) {
        emptyRootView.setBackgroundColor(color)
    }

    fun setEmptyBackgroundResource(@DrawableRes resId: Int) {
        emptyRootView.setBackgroundResource(resId)
    }

    fun setEmptyData(emptyDes: String) {
        tvDes.text = emptyDes
    }

    /**
     * Nothing in this class makes the image visible again afterwards.
     */
    fun setEmptyDataAndHideImg(emptyDes: String) {
        ivImg.visibility = GONE
        tvDes.text = emptyDes
    }

    init {
        setupAttributes(context, attrs, defStyleAttr)
    }
}
