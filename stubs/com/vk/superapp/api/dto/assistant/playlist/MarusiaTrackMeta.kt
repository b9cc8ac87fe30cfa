// Stand-in for the maker's SuperApp SDK assistant track details (com.vk.superapp.api.dto.assistant.playlist.MarusiaTrackMeta),
// from its callers: a track only parses, stores and restores it; nothing reads a field of it, so it carries none.
package com.vk.superapp.api.dto.assistant.playlist

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class MarusiaTrackMeta : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) = Unit

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<MarusiaTrackMeta> {
            override fun createFromSerializer(s: Serializer) = MarusiaTrackMeta()

            override fun newArray(size: Int) = arrayOfNulls<MarusiaTrackMeta>(size)
        }

        fun parse(json: JSONObject): MarusiaTrackMeta = MarusiaTrackMeta()
    }
}
