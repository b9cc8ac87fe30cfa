/*
 * Builds MapMarker values from a drawable resource or a bitmap. The resource path renders the
 * drawable into a bitmap and then takes the bitmap path, which fills in the sizes.
 */
package ru.brisarex.geo.mapssdk.map.webview.utils.base64converters

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import ru.brisarex.geo.data.ImageAlignment
import ru.brisarex.geo.mapssdk.map.webview.js.MapMarker

/**
 * Singleton MapImageFactory
 * для формирования MapMarker из изображения
 */
object MapImageFactory {
    /**
     * Divides by the system display density, so 96 px at density 3.0 becomes 32.0; toInt later
     * drops any fraction, so 100 px becomes 33.
     */
    private fun Int.toDp(): Float = this / Resources.getSystem().displayMetrics.density

    /**
     * Создаёт MapMarker из drawable-ресурса
     */
    fun fromResource(context: Context, @DrawableRes resId: Int, id: String, alignment: ImageAlignment): MapMarker {
        val image = AppCompatImageView(context).apply {
            setImageResource(resId)
        }.drawable.toBitmap()
        return fromBitmap(image, id, alignment)
    }

    /**
     * Создаёт MapMarker из Bitmap
     */
    fun fromBitmap(image: Bitmap, id: String, alignment: ImageAlignment): MapMarker {
        // The Pixels fields receive the density-independent values from toDp, not raw bitmap pixel
        // counts.
        return MapMarker(
            identifier = id,
            widthPixels = image.width.toDp().toInt(),
            heightPixels = image.height.toDp().toInt(),
            anchorAlignment = alignment,
            bitmap = image
        )
    }
}
