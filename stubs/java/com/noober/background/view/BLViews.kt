// A stand-in for com.noober.background's views: each is the plain widget with the background
// (and selected text colour) its bl_* attributes describe (DrawableCreator.fromAttributes).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.*
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.R
import com.noober.background.drawable.DrawableCreator

private fun View.applyBl(attrs: AttributeSet?) {
    if (attrs == null) return
    val a = context.obtainStyledAttributes(attrs, R.styleable.background)
    DrawableCreator.fromAttributes(a)?.let { background = it }
    if (this is TextView) DrawableCreator.textColors(a)?.let { setTextColor(it) }
    a.recycle()
}

open class BLView @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = 0) : View(c, a, d) { init { applyBl(a) } }
open class BLTextView @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = android.R.attr.textViewStyle) : TextView(c, a, d) { init { applyBl(a) } }
open class BLButton @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = android.R.attr.buttonStyle) : Button(c, a, d) { init { applyBl(a) } }
open class BLEditText @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = android.R.attr.editTextStyle) : EditText(c, a, d) { init { applyBl(a) } }
open class BLCheckBox @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = android.R.attr.checkboxStyle) : CheckBox(c, a, d) { init { applyBl(a) } }
open class BLImageButton @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = android.R.attr.imageButtonStyle) : ImageButton(c, a, d) { init { applyBl(a) } }
open class BLFrameLayout @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = 0) : FrameLayout(c, a, d) { init { applyBl(a) } }
open class BLLinearLayout @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = 0) : LinearLayout(c, a, d) { init { applyBl(a) } }
open class BLRelativeLayout @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = 0) : RelativeLayout(c, a, d) { init { applyBl(a) } }
open class BLConstraintLayout @JvmOverloads constructor(c: Context, a: AttributeSet? = null, d: Int = 0) : ConstraintLayout(c, a, d) { init { applyBl(a) } }
