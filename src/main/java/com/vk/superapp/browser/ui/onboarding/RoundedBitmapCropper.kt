/*
 * Cuts rounded top corners into a bitmap by drawing a filled mask and combining it with the bitmap
 * in DST_IN mode. The path and paint are reused between calls and reset each time; the bitmap
 * passed in is changed in place and returned.
 */
package com.vk.superapp.browser.ui.onboarding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

class RoundedBitmapCropper {
    private val path = Path()
    private val paint = Paint()

    fun getRoundedTopBitmap(srcBitmap: Bitmap, radius: Float): Bitmap {
        // The bitmap must be mutable, since a Canvas cannot draw into an immutable one.
        val canvas = Canvas(srcBitmap)
        // Top-left and top-right corners get the radius on both axes; bottom corners stay square.
        val radiusArray = floatArrayOf(
            radius, radius, radius, radius,
            0f, 0f, 0f, 0f
        )
        path.addRoundRect(
            0F,
            0F,
            srcBitmap.width.toFloat(),
            srcBitmap.height.toFloat(),
            radiusArray,
            Path.Direction.CCW
        )

        // Transparent layer used only as the mask.
        val resultBitmap =
            Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, Bitmap.Config.ARGB_8888)
        val maskCanvas = Canvas(resultBitmap)

        maskCanvas.drawPath(path, paint.apply {
            reset()
            style = Paint.Style.FILL
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
        })

        canvas.drawBitmap(resultBitmap, 0F, 0F, paint.apply {
            reset()
            style = Paint.Style.FILL
            isAntiAlias = true
            // DST_IN keeps the bitmap's pixels only where the mask is opaque, so the corners
            // outside the path turn transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        })
        path.reset()

        return srcBitmap
    }
}
