// Stand-in for the VK core library's com.vk.core.util.BitmapUtils (the maker's own SDK): bitmap helpers its callers use.
package com.vk.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

object BitmapUtils {

    /** A copy of [bitmap] with its corners rounded by [radiusDp] density-independent pixels. */
    fun getRoundedCornersBitmap(context: Context, bitmap: Bitmap, radiusDp: Float): Bitmap {
        val radius = radiusDp * context.resources.displayMetrics.density
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(output).drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint)
        return output
    }
}
