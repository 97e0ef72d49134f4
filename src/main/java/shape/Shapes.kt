package shape

import android.content.Context
import android.graphics.drawable.Drawable
import app.shape.disabledButtonGradient as disabledGradient
import app.shape.gradientRoundRect as gradientRect
import app.shape.primaryButtonGradient as primaryGradient
import app.shape.solidRect
import com.quamedex.libres.R

// The names callers give the button and state backgrounds of app/shape/ShapeDrawables.kt: the
// primary (enabled) gradient, the disabled/renting gray gradient and the gray solid.

fun primaryButtonGradient(context: Context, radius: Int = R.dimen.dp6) = primaryGradient(context, radius)
fun disabledButtonGradient(context: Context, radius: Int = R.dimen.dp6) = disabledGradient(context, radius)
fun gradientRoundRect(context: Context, radius: Int = R.dimen.dp14, startColor: Int = R.color.color_FEFDFB,
                      endColor: Int = R.color.color_FCF4DB, angle: Int = 90) = gradientRect(context, radius, startColor, endColor, angle)

fun buttonBackground(context: Context) = primaryGradient(context)
fun themeButtonBackground(context: Context) = primaryGradient(context)
fun enabledButtonBackground(context: Context) = primaryGradient(context)
fun initialButtonBackground(context: Context) = primaryGradient(context)
fun solidRoundRect(context: Context) = primaryGradient(context)
fun Context.enabledButtonGradient() = primaryGradient(this)
@JvmName("primaryButtonGradientOf") fun Context.primaryButtonGradient() = primaryGradient(this)
fun Context.enabledStateBackground() = primaryGradient(this)
fun Context.activeStatusGradient() = primaryGradient(this)

fun disabledButtonBackground(context: Context) = disabledGradient(context)
fun filledRoundRect(context: Context) = disabledGradient(context)
fun Context.rentingStateBackground() = disabledGradient(this)
@JvmName("disabledButtonGradientOf") fun Context.disabledButtonGradient() = disabledGradient(this)

fun disabledButtonSolid(context: Context): Drawable = solidRect(context)
fun grayRoundRect(context: Context): Drawable = solidRect(context)
@JvmName("grayRoundRectOf") fun Context.grayRoundRect(): Drawable = solidRect(this)
fun roundRect(context: Context): Drawable = solidRect(context)
fun Context.disabledStateBackground(): Drawable = solidRect(this)
