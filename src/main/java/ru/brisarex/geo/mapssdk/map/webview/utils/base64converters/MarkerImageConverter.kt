/*
 * Binds a Context so callers can build MapMarker values without passing one. Bitmap and resource
 * requests go straight to MapImageFactory. Preset images are first mapped to a bundled drawable
 * and then follow the resource path.
 */
package ru.brisarex.geo.mapssdk.map.webview.utils.base64converters

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import ru.brisarex.geo.data.ImageAlignment
import ru.brisarex.geo.data.MarkerImage
import ru.brisarex.geo.mapssdk.R
import ru.brisarex.geo.mapssdk.map.webview.js.MapMarker

/**
 * Класс для получения MapMarker из разных источников изображения
 */
class MarkerImageConverter(private val context: Context) {
    /**
     * Создаёт MapMarker из drawable-ресурса
     */
    fun fromResource(@DrawableRes resId: Int, id: String, alignment: ImageAlignment): MapMarker =
        MapImageFactory.fromResource(context, resId, id, alignment)

    /**
     * Создаёт MapMarker из Bitmap
     */
    fun fromBitmap(image: Bitmap, id: String, alignment: ImageAlignment): MapMarker =
        MapImageFactory.fromBitmap(image, id, alignment)

    /**
     * Создаёт MapMarker из предустановленного изображения
     */
    fun fromMarkerImage(image: MarkerImage, id: String, alignment: ImageAlignment): MapMarker {
        // This when has no else branch, so every MarkerImage value needs its own case here or the
        // code will not compile.
        val resId = when (image) {
            MarkerImage.Info -> R.drawable.ic_mail_electric_info
            MarkerImage.Person -> R.drawable.ic_mail_electric_person
            MarkerImage.Photo -> R.drawable.ic_mail_electric_photo
            MarkerImage.Pin -> R.drawable.ic_mail_electric_pin
            MarkerImage.Star -> R.drawable.ic_mail_electric_star
            MarkerImage.Target -> R.drawable.ic_mail_electric_target
            MarkerImage.Warning -> R.drawable.ic_mail_electric_warning
        }
        // Presets are therefore rendered and sized the same way as any other drawable resource.
        return fromResource(resId, id, alignment)
    }
}
