/*
 * Serves WebView image requests from the superapp image stream provider. When enabled and the
 * URL's extension is jpeg, jpg, webp or png, it opens a stream for the URL and wraps it in a
 * WebResourceResponse. Returning null lets the WebView load the request itself.
 */
package com.vk.superapp.browser.internal.utils.image

import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.vk.superapp.bridges.getSuperappImage
import com.vk.superapp.core.utils.WebLogger

internal class WebImageDelegate(private val enabled: Boolean) {

    private val supportedExtensions = listOf("jpeg", "jpg", "webp", "png")

    fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        if (!enabled) return null
        val url = request.url.toString()
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // The match is case-sensitive, so an extension such as JPG is not served here.
        if (extension != null && supportedExtensions.contains(extension)) {
            try {
                val inputStream = getSuperappImage().streamProvider.getImageInputStream(url)
                if (inputStream != null) {
                    // Only jpg reaches the else branch, because the extension is already one of
                    // the four listed.
                    val type = when (extension) {
                        "webp" -> "image/webp"
                        "png" -> "image/png"
                        "jpeg" -> "image/jpeg"
                        else -> "image/jpg"
                    }
                    return WebResourceResponse(type, "UTF-8", inputStream)
                }

            } catch (th: Throwable) {
                // Any failure is logged and falls through, so the method returns null.
                WebLogger.e(ImageLoadException("Failed to load $url", th))
            }
        }
        return null
    }

    private class ImageLoadException(message: String, cause: Throwable?) : Exception(message, cause)

    companion object
}
