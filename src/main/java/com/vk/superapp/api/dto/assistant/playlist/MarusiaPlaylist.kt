/*
 * Holds an ordered track list with a media type and a seek position, given as a track and an
 * offset in seconds. parse builds it from JSON, and the private Serializer constructor reads the
 * fields back in the exact order serializeTo writes them.
 */
package com.vk.superapp.api.dto.assistant.playlist

import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField
import org.json.JSONObject

data class MarusiaPlaylist(
    val tracks: List<MarusiaTrack>,
    val mediaType: Int,
    val seekTrack: Int,
    val seekSeconds: Int
) : Serializer.StreamParcelableAdapter() {

    private constructor(s: Serializer) : this(
        s.readParcelableList(MarusiaTrack::class.java.classLoader),
        s.readInt(),
        s.readInt(),
        s.readInt()
    )

    override fun serializeTo(s: Serializer) {
        s.writeParcelableList(tracks)
        s.writeInt(mediaType)
        s.writeInt(seekTrack)
        s.writeInt(seekSeconds)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<MarusiaPlaylist> = object : Serializer.Creator<MarusiaPlaylist> {
            override fun createFromSerializer(s: Serializer) = MarusiaPlaylist(s)
            override fun newArray(size: Int) = arrayOfNulls<MarusiaPlaylist>(size)
        }

        /**
         * The tracks array is required, and getJSONArray throws without it; each element goes
         * through MarusiaTrack.parse in array order into a list presized to the array length.
         */
        fun parse(json: JSONObject): MarusiaPlaylist {
            val array = json.getJSONArray("tracks")
            val tracks = ArrayList<MarusiaTrack>(array.length())
            for (i in 0 until array.length()) {
                tracks += MarusiaTrack.parse(array.getJSONObject(i))
            }
            val mediaType = json.optInt("media_type")
            val seekTrack = json.optInt("seek_track")
            // The JSON key is the singular seek_second; this field, like media_type and
            // seek_track, becomes 0 when it is absent.
            val seekSeconds = json.optInt("seek_second")
            return MarusiaPlaylist(tracks, mediaType, seekTrack, seekSeconds)
        }
    }
}
