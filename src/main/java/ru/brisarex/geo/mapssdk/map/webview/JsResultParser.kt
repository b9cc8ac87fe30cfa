/*
 * Decodes JSON strings returned from the JavaScript side into coordinate and screen-location
 * result objects, using a Moshi adapter built for each type.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.Moshi
import ru.brisarex.geo.mapssdk.map.webview.js.JsResultGetCoordinates
import ru.brisarex.geo.mapssdk.map.webview.js.JsResultScreenLocation

internal class JsResultParser(
    private val moshi: Moshi
) {

    fun parseCoordinates(json: String): JsResultGetCoordinates? {
        // Malformed JSON makes Moshi throw, while a JSON null literal gives null.
        return moshi.adapter(JsResultGetCoordinates::class.java).fromJson(json)
    }

    fun parseScreenLocation(json: String): JsResultScreenLocation? {
        return moshi.adapter(JsResultScreenLocation::class.java).fromJson(json)
    }
}
