package app.shape

import android.graphics.drawable.GradientDrawable
import com.quamedex.libres.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShapeDrawablesTest {
    @Test
    fun gradientRoundRectHasTheColoursRadiusAndDirectionAsked() {
        val context = RuntimeEnvironment.getApplication()
        val drawable = gradientRoundRect(context, R.dimen.dp14, R.color.color_FEFDFB, R.color.color_FCF4DB) as GradientDrawable

        assertArrayEquals(intArrayOf(0xFFFEFDFB.toInt(), 0xFFFCF4DB.toInt()), drawable.colors)
        val radius = context.resources.getDimensionPixelSize(R.dimen.dp14).toFloat()
        assertArrayEquals(FloatArray(8) { radius }, drawable.cornerRadii, 0f)
        assertEquals(GradientDrawable.Orientation.BOTTOM_TOP, drawable.orientation)
    }
}
