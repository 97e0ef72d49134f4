/*
 * Builds rounded-rectangle background Drawables in code with DrawableCreator.Builder. Each
 * function sets the shape, a corner radius and then a solid color, a two-color gradient or a
 * stroke. Radius, color and stroke-width arguments are resource ids, resolved through the
 * context's dimen and color extensions, not pixel sizes or ARGB values. Several functions only
 * forward to others with fixed arguments, so changing solidRect, disabledButtonGradient or
 * tintedRoundRect also changes what those wrappers return.
 */
package app.shape

import android.content.Context
import android.graphics.drawable.Drawable
import com.quamedex.libbase.extension.color
import com.quamedex.libbase.extension.dimen
import com.quamedex.libres.R
import com.noober.background.drawable.DrawableCreator

// 按代码构造圆角、渐变背景 Drawable。

fun solidRect(context: Context, radius: Int = R.dimen.dp6): Drawable =
    DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(context.dimen(radius))
        .setSolidColor(context.color(R.color.color_df_gray_disable))
        .build()

/**
 * Gradient angle 0 runs the start color into the end color horizontally, and the corner radius
 * defaults to the dp6 dimen unless a caller passes another dimen id.
 */
fun primaryButtonGradient(context: Context, radius: Int = R.dimen.dp6): Drawable =
    DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(context.dimen(radius))
        .setGradientColor(
            context.color(R.color.color_df_primary_button_start),
            context.color(R.color.color_df_primary_button_end),
        )
        .setGradientAngle(0)
        .build()

/**
 * Same horizontal layout and default dp6 radius as primaryButtonGradient, with the disabled start
 * and end colors instead of the primary ones.
 */
fun disabledButtonGradient(context: Context, radius: Int = R.dimen.dp6): Drawable =
    DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(context.dimen(radius))
        .setGradientAngle(0)
        .setGradientColor(
            context.color(R.color.color_button_start_disable),
            context.color(R.color.color_button_end_diable),
        )
        .build()

/** 禁用态渐变圆角，与 [disabledButtonGradient] 相同，但圆角没有默认值。 */
fun disabledButtonGradientAlt(context: Context, radius: Int): Drawable =
    DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(context.dimen(radius))
        .setGradientAngle(0)
        .setGradientColor(
            context.color(R.color.color_button_start_disable),
            context.color(R.color.color_button_end_diable),
        )
        .build()

/** 渐变圆角矩形（默认 90° 纵向渐变）。 */
fun gradientRoundRect(
    context: Context,
    radius: Int = R.dimen.dp14,
    startColor: Int = R.color.color_FEFDFB,
    endColor: Int = R.color.color_FCF4DB,
    angle: Int = 90,
): Drawable =
    DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(context.dimen(radius))
        .setGradientColor(
            context.color(startColor),
            context.color(endColor),
        )
        .setGradientAngle(angle)
        .build()

/** 描边圆角矩形，strokeWidth 大于 0 时才设置描边宽度。 */
fun strokeRoundRect(
    context: Context,
    radius: Int,
    solidColor: Int,
    strokeColor: Int,
    strokeWidth: Int,
): Drawable =
    DrawableCreator.Builder().apply {
        setShape(DrawableCreator.Shape.Rectangle)
        setCornersRadius(context.dimen(radius))
        setSolidColor(context.color(solidColor))
        setStrokeColor(context.color(strokeColor))
        // strokeWidth is a dimen resource id, so the check is made on the id and not on a pixel
        // size. Passing 0 skips setStrokeWidth and leaves the builder's own width, while the
        // stroke color above is still set.
        if (strokeWidth > 0) {
            setStrokeWidth(context.dimen(strokeWidth))
        }
    }.build()

/** 纯色圆角矩形（strokeColor 未使用）。 */
fun solidRoundRect(
    context: Context,
    radius: Int,
    strokeColor: Int,
    color: Int,
): Drawable =
    DrawableCreator.Builder().apply {
        setShape(DrawableCreator.Shape.Rectangle)
        setCornersRadius(context.dimen(radius))
        // For the same radius and color this gives the same drawable as tintedRoundRect.
        setSolidColor(context.color(color))
    }.build()

/** 纯色圆角矩形。 */
fun tintedRoundRect(
    context: Context,
    radius: Int,
    color: Int,
): Drawable =
    DrawableCreator.Builder()
        .setShape(DrawableCreator.Shape.Rectangle)
        .setCornersRadius(context.dimen(radius))
        .setSolidColor(context.color(color))
        .build()

/** The list buttons' backgrounds under their callers' names: gray, disabled gradient and white. */
fun grayRoundRect(context: Context): Drawable = solidRect(context)
/**
 * Uses disabledButtonGradient's default dp6 radius, since no radius is passed.
 */
fun disabledRoundRect(context: Context): Drawable = disabledButtonGradient(context)
/**
 * android.R.color.white is a framework color resource, resolved through the same color extension
 * as the app's own colors.
 */
fun whiteRoundRect(context: Context): Drawable = tintedRoundRect(context, R.dimen.dp6, android.R.color.white)

/** 纯色圆角矩形，供以对象形式调用的地方使用。 */
object ShapeDrawables {
    // Forwards the radius and color ids to tintedRoundRect unchanged.
    fun roundRect(context: Context, radius: Int, color: Int): Drawable = tintedRoundRect(context, radius, color)
}
