package com.selmetec.youla.base.utils

import android.content.Context
import android.graphics.Bitmap

/**
 * Blurred copies of bitmaps, for backdrops behind images that do not fill their view.
 */
object BitmapBlurUtils {

    /**
     * Returns a blurred copy of [source] (a box blur run three times, which is close to a
     * gaussian), or null when the bitmap cannot be read or copied. The source is recycled
     * afterwards only when [needToRecycle] is true.
     */
    @JvmStatic
    fun addBlur(source: Bitmap, context: Context, radius: Int, needToRecycle: Boolean): Bitmap? {
        if (source.isRecycled || source.width <= 0 || source.height <= 0) return null
        val blurred = try {
            source.copy(Bitmap.Config.ARGB_8888, true)
        } catch (e: OutOfMemoryError) {
            null
        } ?: return null
        val r = radius.coerceAtLeast(1)
        val w = blurred.width
        val h = blurred.height
        val pixels = IntArray(w * h)
        blurred.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        repeat(3) {
            boxBlur(pixels, buffer, w, h, r, horizontal = true)
            boxBlur(buffer, pixels, w, h, r, horizontal = false)
        }
        blurred.setPixels(pixels, 0, w, 0, 0, w, h)
        if (needToRecycle && blurred !== source) {
            source.recycle()
        }
        return blurred
    }

    /**
     * One pass of a running-sum box blur along rows (or columns), channel by channel.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val window = 2 * r + 1
        for (line in 0 until lines) {
            var a = 0
            var red = 0
            var green = 0
            var blue = 0
            // The window starts centred on index 0, with the edge pixel repeated outside.
            for (i in -r..r) {
                val p = src[index(line, i.coerceIn(0, length - 1), w, horizontal)]
                a += p ushr 24
                red += (p shr 16) and 0xFF
                green += (p shr 8) and 0xFF
                blue += p and 0xFF
            }
            for (i in 0 until length) {
                dst[index(line, i, w, horizontal)] =
                    ((a / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
                val out = src[index(line, (i - r).coerceIn(0, length - 1), w, horizontal)]
                val inc = src[index(line, (i + r + 1).coerceIn(0, length - 1), w, horizontal)]
                a += (inc ushr 24) - (out ushr 24)
                red += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                green += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                blue += (inc and 0xFF) - (out and 0xFF)
            }
        }
    }

    private fun index(line: Int, i: Int, w: Int, horizontal: Boolean): Int =
        if (horizontal) line * w + i else i * w + line
}
