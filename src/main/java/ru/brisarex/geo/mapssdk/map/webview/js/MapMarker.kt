/*
 * Carries what is needed to draw one marker image: its bitmap, pixel size and anchor.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import android.graphics.Bitmap
import ru.brisarex.geo.data.ImageAlignment

data class MapMarker(
    val identifier: String,
    val widthPixels: Int,
    val heightPixels: Int,
    val anchorAlignment: ImageAlignment,
    val bitmap: Bitmap,
)
