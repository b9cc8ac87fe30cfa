/*
 * Serves registered bitmaps to a WebView as PNG responses, keyed by a hash of their pixels.
 * addBitmap links an id to its hash, stores the bitmap and counts the usage. buildResponse finds a
 * bitmap from the hash carried in the request URI. A hash stays in bitmapByHash exactly as long as
 * it has a count.
 */
package ru.brisarex.geo.mapssdk.map.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class WebViewBitmapCache {
    private val hashById: MutableMap<String, Int> = hashMapOf()
    private val bitmapByHash: MutableMap<Int, Bitmap> = hashMapOf()
    private val countByHash: MutableMap<Int, Int> = hashMapOf()

    // The value of the first query parameter is the bitmap hash
    fun buildResponse(uri: Uri): WebResourceResponse? = runCatching {
        // Any failure is caught by runCatching and gives null. This covers a URI with no query
        // parameter, a non-integer value and an unknown hash.
        val key = uri.queryParameterNames.first()

        val hash = uri.getQueryParameter(key)!!.toInt()
        val bitmap = bitmapByHash[hash]!!

        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val content = outputStream.toByteArray().let { ByteArrayInputStream(it) }
        WebResourceResponse(
            "image/png",
            "utf-8",
            200,
            "OK",
            mapOf("Access-Control-Allow-Origin" to "*"),
            content
        )
    }.getOrNull()

    // Bitmaps with identical pixels share one hash; usages are reference-counted
    fun addBitmap(id: String, image: Bitmap): Int? {
        val hash = runCatching {
            val imagePixels = IntArray(image.width * image.height)
            image.getPixels(
                imagePixels, 0, image.width, 0, 0, image.width, image.height
            )
            imagePixels.contentHashCode()
        }.getOrNull() ?: return null
        // The id's previous hash is released first so counts stay right when an id is re-added.
        // For example, ids a and b with equal pixels give a count of 2, and re-adding a brings it
        // back to 2.
        removeBitmap(id)
        hashById[id] = hash
        bitmapByHash[hash] = image
        countByHash[hash] = (countByHash[hash] ?: 0).inc()

        return hash
    }

    fun clear() {
        hashById.clear()
        bitmapByHash.clear()
        countByHash.clear()
    }

    fun removeBitmap(id: String) {
        val hash = hashById[id] ?: return
        hashById.remove(id)

        val usagesCount = countByHash[hash] ?: 0
        if (usagesCount > 1) {
            countByHash[hash] = usagesCount.dec()
        } else {
            countByHash.remove(hash)
            bitmapByHash.remove(hash)
        }
    }
}
