/*
 * Holds an album's id, title, owner, access key and optional thumbnail, parsed from JSON and
 * streamed through Serializer. The stream order is id, ownerId, accessKey, title, thumb, which
 * differs from the property order, so the private constructor uses named arguments to match
 * serializeTo.
 */
package com.vk.superapp.api.dto.assistant.playlist

import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField
import org.json.JSONObject

data class MarusiaAlbum(
    val id: Int = 0,
    val title: String? = null,
    val ownerId: Long,
    val accessKey: String?,
    val thumb: MarusiaThumb?
) : Serializer.StreamParcelableAdapter() {

    private constructor(s: Serializer) : this(
        id = s.readInt(),
        ownerId = s.readLong(),
        accessKey = s.readString(),
        title = s.readString(),
        thumb = s.readStreamParcelable(MarusiaThumb::class.java.classLoader) as MarusiaThumb?
    )

    /**
     * Keep this order in step with the private constructor; the thumbnail is written as a nested
     * stream parcelable that the constructor reads back through MarusiaThumb's class loader.
     */
    override fun serializeTo(s: Serializer) {
        s.writeInt(id)
        s.writeLong(ownerId)
        s.writeString(accessKey)
        s.writeString(title)
        s.writeStreamParcelable(thumb)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<MarusiaAlbum> = object : Serializer.Creator<MarusiaAlbum> {
            override fun createFromSerializer(s: Serializer) = MarusiaAlbum(s)
            override fun newArray(size: Int) = arrayOfNulls<MarusiaAlbum>(size)
        }

        /**
         * Every field is optional here: a missing id or owner_id becomes 0, and a missing title or
         * access_key becomes an empty string rather than null. thumb stays null when the JSON has
         * no thumb object.
         */
        fun parse(json: JSONObject): MarusiaAlbum {
            val id = json.optInt("id")
            val title = json.optString("title")
            val ownerId = json.optLong("owner_id")
            val accessKey = json.optString("access_key")
            val thumb = json.optJSONObject("thumb")?.let {
                MarusiaThumb.parse(it)
            }
            return MarusiaAlbum(id, title, ownerId, accessKey, thumb)
        }
    }
}
