/*
 * Holds the size variants of one picture and picks one by area or by target width. Variants come
 * from a JSON array of size objects or from an object's prefixed width keys. A non-empty
 * photo_base replaces them with a single base entry, whose URL the width lookups then use to
 * derive a size. Parcel support is written by hand in the CREATOR companion.
 */
package com.vk.external.miniapp.net.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

data class WebImage(val images: List<WebImageSize>) : Parcelable {

    /**
     * Возвращает изображение "лучшего" качества, т.е.
     * с наибольшим произведением ширины на высоту.
     * Размеры изображений не приводятся к некоторому единому диапазону.
     * @return изображение "лучшего" качества или null, если список изображений пуст
     */
    fun getBestQuality(): WebImageSize? {
        if (images.isEmpty()) return null
        return images.maxByOrNull { it.width * it.height }
    }

    fun getImageByWidth(size: Int): WebImageSize? {
        // Any entry flagged as base short-circuits the search, and the result is built from its
        // URL and the requested width.
        images.firstOrNull { it.isBase == true }?.let {
            return WebImageSize.CREATOR.makeWebImageSizeFromBaseUrl(it.url, size)
        }
        var bestImage: WebImageSize? = null
        for (img in images) {
            val imgWidth = img.width
            // The first image is always taken. After that, only a wider image with a non-empty URL
            // that is strictly closer to size replaces it. Widths 100, 200 and 400 with size 250
            // give 200: 200 is nearer than 100, and 400 is farther than 200.
            if (null != bestImage) {
                if (bestImage.width >= imgWidth) {
                    continue
                }
                val bestImageWidth = Math.abs(bestImage.width - size)
                val currentImageWidth = Math.abs(imgWidth - size)
                if (currentImageWidth >= bestImageWidth || img.url.isEmpty()) {
                    continue
                }
            }
            bestImage = img
        }

        return bestImage
    }

    fun getImageByWidthAtLeast(size: Int): WebImageSize? {
        images.firstOrNull { it.isBase == true }?.let {
            return WebImageSize.CREATOR.makeWebImageSizeFromBaseUrl(it.url, size)
        }
        var best: WebImageSize = images.firstOrNull() ?: return null
        for (i in 1 until images.size) {
            val current = images[i]
            if (current.url.isEmpty()) continue

            // While best is narrower than size, any image at least as wide replaces it. Once best
            // reaches size, only a narrower image that still reaches size does. Widths 100, 300,
            // 500 and 250 with size 200 end at 250, and if none reaches size the widest wins.
            if (best.width < size && current.width >= best.width) {
                best = current
            } else if (best.width >= size && current.width < best.width && current.width >= size) {
                best = current
            }
        }
        return best
    }

    fun isEmpty(): Boolean {
        return images.isEmpty()
    }

    /**
     * Reads the list in the order writeToParcel wrote it. A null list fails the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(WebImageSize.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebImage> {
        override fun createFromParcel(parcel: Parcel): WebImage {
            return WebImage(parcel)
        }

        override fun newArray(size: Int): Array<WebImage?> {
            return arrayOfNulls(size)
        }

        fun parse(data: JSONArray?): WebImage {
            val result = ArrayList<WebImageSize>()
            if (null != data) {
                for (i in 0 until data.length()) {
                    data.optJSONObject(i)?.let {
                        result.add(WebImageSize.CREATOR.parse(it))
                    }

                }
            }
            return WebImage(result)
        }

        fun parseBaseUrl(basePhotoUrl: String) = WebImage(listOf(
            WebImageSize.CREATOR.makeWebImageSizeFromBaseUrl(basePhotoUrl)
        ))

        fun parse(photoPrefix: String, data: JSONObject?): WebImage {
            // Если data содержит поле с базовым URL, используем его
            val basePhotoUrl = data?.optString("photo_base")
            basePhotoUrl?.takeIf { it.isNotEmpty() }?.let {
                return parseBaseUrl(it)
            }

            val result = ArrayList<WebImageSize>()

            if (null != data && data.length() > 0) {
                for (key in data.keys()) {
                    if (key.startsWith(photoPrefix)) {
                        // With prefix photo_, a key such as photo_200 yields width 200, which is
                        // passed for both size arguments. Keys whose suffix is not an integer are
                        // ignored.
                        val widthStr = key.substring(photoPrefix.length)
                        val width = widthStr.toIntOrNull()
                        width?.let {
                            result.add(WebImageSize(data.getString(key), it, it))
                        }
                    }
                }
            }
            return WebImage(result)
        }
    }
}
