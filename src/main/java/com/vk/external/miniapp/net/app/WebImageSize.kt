/*
 * Describes one image as a URL with height, width and a one-letter size class, and can be passed
 * across Android processes as a Parcelable. If no size class is given, it is derived from the
 * larger side. The companion object builds instances from JSON or from a base URL. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them.
 */
package com.vk.external.miniapp.net.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import kotlin.math.max

data class WebImageSize(
    val url: String,
    val height: Int,
    val width: Int,
    val type: Char = getSizeType(width, height),
    val withPadding: Boolean = false,
    val isBase: Boolean? = false
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; isBase always comes back non-null, so a
     * null written as 0 returns as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().toChar(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(height)
        parcel.writeInt(width)
        // The size class is stored as its char code and restored with toChar.
        parcel.writeInt(type.code)
        parcel.writeByte(if (withPadding) 1 else 0)
        parcel.writeByte(if (isBase == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebImageSize> {
        val EMPTY = WebImageSize("", 1, 1, 'm')
        /**
         * Buckets by the larger side, e.g. 300x200 gives max 300 and then 'q'; 0x0 gives 'o';
         * above 1080 gives 'w'.
         */
        private fun getSizeType(width: Int, height: Int): Char {
            val max = max(width, height)
            return when {
                max == 0 -> 'o'
                max <= 75 -> 's'
                max <= 130 -> 'm'
                max <= 200 -> 'p'
                max <= 320 -> 'q'
                max <= 510 -> 'r'
                max <= 604 -> 'x'
                max <= 807 -> 'y'
                max <= 1080 -> 'z'
                else -> 'w'
            }
        }

        fun makeWebImageSizeFromBaseUrl(url: String, size: Int? = null): WebImageSize {
            // Picks the separator: "?" when there is no query, nothing after a trailing '?' or
            // '&', else "&"; e.g. "a?b=1" with size 200 becomes "a?b=1&cs=200x0".
            val correction = (if (url.contains('?')) {
                if (!url.endsWith('?') && !url.endsWith('&')) "&" else ""
            } else {
                "?"
            })

            val updatedUrl = size?.let { "$url${correction}cs=${it}x0" } ?: url
            // Fixed 480x480, so the size class is always 'r'.
            return WebImageSize(updatedUrl, 480, 480, isBase = true)
        }

        fun parse(image: JSONObject): WebImageSize {
            // Prefers "url" and falls back to "src"; getString throws JSONException when the key
            // is absent.
            val url = StringBuilder("").append(if (!image.has("url")) image.getString("src") else image.getString("url")).toString()
            val width = image.optInt("width", 135)
            val height = image.optInt("height", 100)
            // Missing or non-positive sizes become 135 wide by 100 tall; note the constructor
            // takes height before width.
            return WebImageSize(url, if (height > 0) height else 100, if (width > 0) width else 135)
        }

        override fun createFromParcel(parcel: Parcel): WebImageSize {
            return WebImageSize(parcel)
        }

        override fun newArray(size: Int): Array<WebImageSize?> {
            return arrayOfNulls(size)
        }
    }
}
