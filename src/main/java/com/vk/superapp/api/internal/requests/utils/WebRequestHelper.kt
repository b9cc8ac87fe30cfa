/*
 * Stateless helpers that guess a MIME type from a URL's extension, flatten lists of values into
 * strings, and split form-encoded bodies.
 */
package com.vk.superapp.api.internal.requests.utils

import android.webkit.MimeTypeMap

object WebRequestHelper {

    const val MIME_HTML = "text/html"
    const val MIME_TEXT = "text/plain"
    const val MIME_APP_ENCODED = "application/x-www-form-urlencoded"

    fun getMimeTypeFromUrl(url: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)

        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return mimeType ?: MIME_TEXT
    }

    fun multimapToSingle(maps: Map<String, List<String>>): Map<String, String> {
        val sb = StringBuilder()

        val map: MutableMap<String, String> = HashMap()

        for ((key, values) in maps) {
            // The builder is reused for every key, so it is cleared first; ["a","b"] gives "a;b"
            // and an empty list gives "".
            sb.delete(0, sb.length)

            if (values.isNotEmpty()) {
                for (s in values) {
                    sb.append(s)
                    sb.append(";")
                }
            }

            // drop the trailing separator
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.length - 1)
            }

            map[key] = sb.toString()
        }

        return map
    }

    fun parseUrlEncoded(body: String): Map<String, String> {
        // Nothing is URL-decoded. A pair without "=" maps to "", text after a second "=" is
        // dropped, and a repeated key keeps its last value.
        return body.split("&").map { it.split("=") }.map {
            (if (it.size < 2) it[0] to "" else it[0] to it[1])
        }.toMap()
    }
}
