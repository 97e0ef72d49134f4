package com.quamedex.libbase.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView drawn in a font from the app's assets; the typeface is loaded once per font. */
open class AssetFontTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, font: String) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = fonts.getOrPut(font) { Typeface.createFromAsset(context.assets, font) }
    }

    private companion object {
        val fonts = HashMap<String, Typeface>()
    }
}

class RobotoRegularFontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle,
) : AssetFontTextView(context, attrs, defStyleAttr, "Roboto_Regular.ttf")

class RobotoMediumFontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle,
) : AssetFontTextView(context, attrs, defStyleAttr, "Roboto_Medium.ttf")

class RobotoBoldFontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle,
) : AssetFontTextView(context, attrs, defStyleAttr, "Roboto_Bold.ttf")
