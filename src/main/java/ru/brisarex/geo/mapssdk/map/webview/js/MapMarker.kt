package ru.brisarex.geo.mapssdk.map.webview.js

import android.graphics.Bitmap
import ru.brisarex.geo.data.ImageAlignment

/**
 * Bitmap with its width, height and alignment, identified by id.
 */
data class MapMarker(
    val id: String,
    val width: Int,
    val height: Int,
    val alignment: ImageAlignment,
    val image: Bitmap,
)
