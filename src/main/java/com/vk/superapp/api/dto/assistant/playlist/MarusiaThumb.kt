/*
 * Holds a thumbnail's width and height and a set of image URLs keyed by an integer taken from
 * photo_-prefixed JSON keys. Streaming writes the width, the height, a URL count, and then each
 * key and URI pair, and readUrls reads that same layout back. A null URL set is written as a count
 * of zero and read back as null.
 */
package com.vk.superapp.api.dto.assistant.playlist

import android.net.Uri
import android.util.SparseArray
import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField
import org.json.JSONObject

data class MarusiaThumb(
    val width: Int = 0,
    val height: Int = 0,
    val urls: SparseArray<Uri>? = null
) : Serializer.StreamParcelableAdapter() {

    private constructor(s: Serializer) : this(
        width = s.readInt(),
        height = s.readInt(),
        urls = readUrls(s)
    )

    override fun serializeTo(s: Serializer) {
        s.writeInt(width)
        s.writeInt(height)
        val urlsSize = urls?.size() ?: 0
        s.writeInt(urlsSize)
        if (urlsSize > 0) {
            urls?.run {
                for (index in 0 until urlsSize) {
                    s.writeInt(keyAt(index))
                    s.writeParcelable(valueAt(index))
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Serializer.Creator<MarusiaThumb> = object : Serializer.Creator<MarusiaThumb> {
            override fun createFromSerializer(s: Serializer) = MarusiaThumb(s)
            override fun newArray(size: Int) = arrayOfNulls<MarusiaThumb>(size)
        }

        /**
         * A count of zero or less returns null without reading any pairs; otherwise the pairs are
         * appended in the order serializeTo wrote them, which is the SparseArray's own key order.
         */
        private fun readUrls(s: Serializer): SparseArray<Uri>? {
            val count = s.readInt()
            if (count > 0) {
                val urls = SparseArray<Uri>()
                for (index in 0 until count) {
                    urls.append(s.readInt(), s.readParcelable(Uri::class.java.classLoader))
                }
                return urls
            }
            return null
        }

        fun parse(json: JSONObject): MarusiaThumb {
            val width = json.optInt("width")
            val height = json.optInt("height")
            var urls: SparseArray<Uri>? = null
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (key.startsWith("photo_")) {
                    if (urls == null) {
                        urls = SparseArray<Uri>()
                    }
                    // For example, the key photo_600 stores its URL under 600; a suffix that is
                    // not a number makes toInt throw.
                    urls.append(key.substring(6).toInt(), Uri.parse(json.getString(key)))
                }
            }
            return MarusiaThumb(width, height, urls)
        }
    }
}
