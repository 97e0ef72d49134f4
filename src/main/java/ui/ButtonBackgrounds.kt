package ui

import android.content.Context
import app.shape.disabledButtonGradient
import app.shape.primaryButtonGradient
import app.shape.solidRect
import com.quamedex.libres.R

// The rent button's backgrounds, from app/shape/ShapeDrawables.kt.

fun primaryButtonBackground(context: Context, radius: Int = R.dimen.dp6) = primaryButtonGradient(context, radius)
fun buyButtonBackground(context: Context) = primaryButtonGradient(context)
fun rentingButtonBackground(context: Context) = disabledButtonGradient(context)
fun rentingRadiusButtonBackground(context: Context, radius: Int) = disabledButtonGradient(context, radius)
fun disabledButtonBackground(context: Context) = disabledButtonGradient(context)
fun grayButtonBackground(context: Context, radius: Int = R.dimen.dp6) = solidRect(context, radius)
