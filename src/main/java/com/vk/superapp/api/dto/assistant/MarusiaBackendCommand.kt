/*
 * Holds a backend command as a type string plus an integer media type, built either from JSON or
 * from a Serializer stream.
 */
package com.vk.superapp.api.dto.assistant

import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField
import org.json.JSONObject

data class MarusiaBackendCommand(val type: String, val mediaType: Int = -1) : Serializer.StreamParcelableAdapter() {

    /**
     * Reads the fields in the order serializeTo writes them, type first and then mediaType; a null
     * type string throws here.
     */
    constructor(s: Serializer) : this(s.readString()!!, s.readInt())

    override fun serializeTo(s: Serializer) {
        s.writeString(type)
        s.writeInt(mediaType)
    }

    companion object {

        @JvmField
        val CREATOR: Serializer.Creator<MarusiaBackendCommand> =
            object : Serializer.Creator<MarusiaBackendCommand> {
                override fun createFromSerializer(s: Serializer): MarusiaBackendCommand? = MarusiaBackendCommand(s)

                override fun newArray(size: Int): Array<MarusiaBackendCommand?> = arrayOfNulls(size)
            }

        /**
         * A missing media_type yields -1, the same default as the constructor, while a missing
         * type makes getString throw.
         */
        fun parse(json: JSONObject) = MarusiaBackendCommand(type = json.getString("type"), mediaType = json.optInt("media_type", -1))
    }
}
