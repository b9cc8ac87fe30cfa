/*
 * Represents a user or group owner with an id, a name and a three-size image, filled from JSON by
 * several factory functions or copied from another owner. Every parser builds the image from
 * photo_50, photo_100 and photo_200; parseGroup differs by negating the id, so id 42 becomes uid
 * -42.
 */
package com.vk.superapp.api.dto.article

import com.vk.external.miniapp.net.app.WebImage
import com.vk.external.miniapp.net.app.WebImageSize
import org.json.JSONObject

open class WebOwner(

    open var uid: Long = 0L,

    open var name: String? = null,

    open var webImage: WebImage? = null
) {

    /**
     * A null source, or a source with no name, yields the name DELETED; a null source also resets
     * uid to 0 and the image to null.
     */
    fun copy(other: WebOwner?) {
        this.uid = other?.uid ?: 0L
        this.name = other?.name ?: "DELETED"
        this.webImage = other?.webImage
    }

    companion object {
        private const val USER_IMAGE_SIZE_50 = 50
        private const val USER_IMAGE_SIZE_100 = 100
        private const val USER_IMAGE_SIZE_200 = 200

        private fun parseImageSize(owner: JSONObject, size: Int): WebImageSize {
            // A missing photo_N gives an empty url; N is passed as both following arguments, e.g.
            // 100 for photo_100.
            val url = owner.optString("photo_$size", "")
            return WebImageSize(url, size, size)
        }

        private fun parseImage(owner: JSONObject): WebImage =
            WebImage(
                arrayListOf(
                    parseImageSize(owner, USER_IMAGE_SIZE_50),
                    parseImageSize(owner, USER_IMAGE_SIZE_100),
                    parseImageSize(owner, USER_IMAGE_SIZE_200),
                )
            )

        fun fromCompactJsonObject(u: JSONObject): WebOwner = WebOwner().apply {
            uid = u.optLong("id")
            name = u.optString("name")
            webImage = parseImage(u)
        }

        fun parse(serialized: JSONObject): WebOwner {
            val image = parseImage(serialized)
            return WebOwner(
                serialized.optLong("id"),
                serialized.optString("name"),
                image
            )
        }

        fun parseGroup(serialized: JSONObject): WebOwner = WebOwner().apply {
            uid = -serialized.optLong("id")
            name = serialized.optString("name")
            webImage = parseImage(serialized)
        }

        /**
         * Joins the first and last name with one space, so a missing last_name leaves a trailing
         * space, e.g. "Ann ".
         */
        fun parseProfile(serialized: JSONObject): WebOwner = WebOwner().apply {
            uid = serialized.optLong("id")
            name =
                "${serialized.optString("first_name") ?: ""} ${serialized.optString("last_name")
                    ?: ""}"
            webImage = parseImage(serialized)
        }
    }
}
