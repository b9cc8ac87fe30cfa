/*
 * Attachment to upload, described by type and link, read from and written to JSON objects.
 */
package com.vk.superapp.browser.internal.data

import org.json.JSONException
import org.json.JSONObject

internal data class UploadAttachmentsPostParams(
    val type: String,
    val link: String,
) {

    /**
     * Compares against TYPE_PHOTO exactly, case included.
     */
    fun isTypePhoto(): Boolean = type == TYPE_PHOTO

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            put(KEY_TYPE, type)
            put(KEY_LINK, link)
        }
    }

    companion object {

        private const val KEY_TYPE = "type"
        private const val KEY_LINK = "url"

        const val TYPE_PHOTO = "photo"

        @Throws(JSONException::class)
        fun parse(obj: JSONObject): UploadAttachmentsPostParams {
            return UploadAttachmentsPostParams(
                type = obj.getString(KEY_TYPE),
                link = obj.getString("link"),
            )
        }
    }
}
