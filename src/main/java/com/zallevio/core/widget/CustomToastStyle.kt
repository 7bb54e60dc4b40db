/*
 * Supplies the look used by the toast library's style hook: white text on a half-transparent black
 * box with rounded corners, shown at the centre of the screen with no vertical offset.
 */
package com.zallevio.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import com.zallevio.core.R
import com.zallevio.core.extension.color
import com.hjq.toast.style.BlackToastStyle

class CustomToastStyle : BlackToastStyle() {

    override fun getTextColor(context: Context): Int = context.color(R.color.color_white)

    override fun getBackgroundDrawable(context: Context): Drawable {
        val drawable = GradientDrawable()
        // Masking opaque black (0xFF000000) with 0x7f000000 leaves the colour channels at zero and
        // lowers alpha to 0x7f (127 of 255), so the box is about half see-through.
        drawable.setColor(Color.BLACK and 0x7f000000)
        // Converts 5dp to pixels using the screen density, e.g. 10px on a screen with density 2.0.
        drawable.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            context.resources.displayMetrics
        )
        return drawable
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getYOffset(): Int = 0
}
