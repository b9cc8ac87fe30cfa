/*
 * Serializes markers into a Base64 string of a JSON array for the web map. The image converter
 * turns each marker's image source into a MapMarker, whose bitmap is registered in the given
 * cache. The JSON then carries the id the cache returns instead of any pixel data.
 */
package ru.brisarex.geo.mapssdk.map.webview.utils

import android.util.Base64
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.brisarex.geo.data.BitmapSrc
import ru.brisarex.geo.data.MarkerEntity
import ru.brisarex.geo.data.PresetSrc
import ru.brisarex.geo.data.ResourceSrc
import ru.brisarex.geo.mapssdk.map.webview.JsonMarker
import ru.brisarex.geo.mapssdk.map.webview.WebViewBitmapCache
import ru.brisarex.geo.mapssdk.map.webview.utils.base64converters.MarkerImageConverter

/**
 * Класс MarkerJsonEncoder для кодирования маркеров
 */
class MarkerJsonEncoder(
    private val moshi: Moshi,
    private val imageConverter: MarkerImageConverter,
) {
    /**
     * Кодирует маркеры в JSON, а затем в Base64
     * @param markers маркеры
     * @param schemeHandler хранилище изображений маркеров
     */
    fun encodeMarkers(markers: List<MarkerEntity>, schemeHandler: WebViewBitmapCache): String {
        // An explicit parameterized List<JsonMarker> type is needed because the element type of a
        // List is erased at runtime.
        val adapter: JsonAdapter<List<JsonMarker>> = moshi.adapter(Types.newParameterizedType(List::class.java, JsonMarker::class.java))
        val data = markers
            .map { marker ->
                val mapMarker = when (val imageSrc = marker.imageSrc) {
                    is BitmapSrc -> imageConverter.fromBitmap(imageSrc.bitmap, marker.id, marker.alignment)
                    is PresetSrc -> imageConverter.fromMarkerImage(imageSrc.image, marker.id, marker.alignment)
                    is ResourceSrc -> imageConverter.fromResource(imageSrc.resId, marker.id, marker.alignment)
                }
                // This is called once per marker, and only the returned id, as text, goes into the
                // JSON.
                val imageId = schemeHandler.addBitmap(mapMarker.identifier, mapMarker.bitmap)
                // Coordinates go longitude first, then latitude, both as strings; toInt truncates
                // the anchor offsets to whole numbers.
                JsonMarker(
                    mapMarker.identifier,
                    imageId.toString(),
                    arrayOf(marker.coordinates.longitude.toString(), marker.coordinates.latitude.toString()),
                    mapMarker.widthPixels,
                    mapMarker.heightPixels,
                    mapMarker.anchorAlignment._offsetX.toInt(),
                    mapMarker.anchorAlignment._offsetY.toInt()
                )
            }
        // NO_WRAP keeps the encoded output free of newline characters.
        return Base64.encodeToString(adapter.toJson(data).encodeToByteArray(), Base64.NO_WRAP)
    }
}
