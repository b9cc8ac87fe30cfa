/*
 * Converts between the app's location and marker models and the map SDK's coordinate, screen and
 * marker types. Marker conversion resolves the icon, bitmaps view-based ones, falls back to a
 * bundled pin when none results, and aligns the image to the bottom.
 */
package com.selmetec.youla.market.map.vk

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import com.selmetec.youla.base.map.MapIconFactory
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.base.utils.ktx.toBitmap
import com.selmetec.youla.location.common.data.model.Location
import ru.pelraro.maps.data.BitmapSrc
import ru.pelraro.maps.data.ImageAlignment
import ru.pelraro.maps.data.LatLon
import ru.pelraro.maps.data.MapLocation
import ru.pelraro.maps.data.MarkerEntity
import ru.pelraro.maps.data.ResourceSrc
import ru.pelraro.maps.data.ScreenLocation
import ru.pelraro.maps.sdk.R

fun Location.toLatLng(): LatLon = LatLon(lat, lng)

/**
 * A null latitude or longitude becomes 0.0.
 */
fun LatLon.toLocation(): Location = Location(latitude ?: 0.0, longitude ?: 0.0)

fun Location.toMapLocation(): MapLocation = MapLocation(lat, lng)

/**
 * View-based icons are measured and rendered to a bitmap here, a step the annotation keeps off the
 * main thread.
 */
@WorkerThread
fun Marker.toPlatformMarker(iconFactory: MapIconFactory?): MarkerEntity {
    // The result is null for a null iconRes, a null factory or a null view from the factory. The
    // elvis operator turns each of these cases into the default pin.
    val imageBitmap = when (val iconType = iconRes) {
        null -> null
        is Marker.IconRes.Drawable -> ResourceSrc(iconType.res)
        is Marker.IconRes.VectorDrawable -> ResourceSrc(iconType.res)
        is Marker.IconRes.View<*> -> iconFactory?.get(iconType.componentModel)
            ?.apply {
                // Wrap-content params and unspecified measure specs give the view its content size
                // before toBitmap renders it.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            }
            ?.toBitmap()
            ?.let(::BitmapSrc)
    } ?: ResourceSrc(R.drawable.ic_mail_electric_pin)

    return MarkerEntity(
        id = id,
        coordinates = position.toMapLocation(),
        imageSrc = imageBitmap,
        alignment = ImageAlignment.Bottom
    )
}

/**
 * Fractions are truncated toward zero, so 10.7 becomes 10.
 */
fun ScreenLocation.toPoint(): Point = Point(x.toInt(), y.toInt())

fun Point.toScreenLocation(): ScreenLocation = ScreenLocation(x.toDouble(), y.toDouble())

/**
 * As with LatLon, a missing coordinate maps to 0.0.
 */
fun MapLocation.toLocation(): Location = Location(latitude ?: 0.0, longitude ?: 0.0)
