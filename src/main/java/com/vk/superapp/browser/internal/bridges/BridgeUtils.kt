/*
 * Encodes strings for URLs, and turns a JSON array of image URLs into screen-sized WebImage
 * entries, but only when every URL uses http or https.
 */
package com.vk.superapp.browser.internal.bridges

import android.net.Uri
import com.vk.core.util.Screen
import com.vk.external.miniapp.net.app.WebImage
import com.vk.external.miniapp.net.app.WebImageSize
import java.net.URLEncoder
import org.json.JSONArray

internal object BridgeUtils {

    fun encodeForUrl(string: String) : String {
        // URLEncoder writes spaces as "+", so they are changed to %20; a literal "+" is already
        // encoded as %2B and stays.
        return URLEncoder.encode(string, "utf-8").replace("+", "%20")
    }

    fun parseImageUrls(data: JSONArray?) : List<WebImage> {
        if (data == null || data.length() == 0) {
            return listOf()
        }

        val urlStrings = (0 until data.length()).map { data.optString(it) }

        val schemesAreCorrect = urlStrings.all { urlString ->
            val safeScheme = runCatching { Uri.parse(urlString).scheme }.getOrNull() ?: return@all false

            safeScheme == "http" || safeScheme == "https"
        }

        return if (schemesAreCorrect) {
            // Sizes come from the current screen, not from the image.
            urlStrings.map { url ->
                WebImage(listOf(WebImageSize(url, width = Screen.width(), height = Screen.height())))
            }
        } else {
            listOf()
        }
    }
}
