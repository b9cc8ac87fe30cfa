/*
 * Carries where an assistant track came from, either built from a JSON object by parse or restored
 * from a Serializer stream through CREATOR. serializeTo writes six nullable strings in a fixed
 * order and createFromSerializer reads them back in that same order, so adding, removing or
 * reordering a field means changing both together. The raw JSON object is stored whole and travels
 * through the stream as its text form.
 */
package com.vk.superapp.api.dto.assistant.playlist

import com.vk.core.extensions.getOptStringOrNull
import com.vk.core.serialize.Serializer
import org.json.JSONObject

data class MarusiaTrackSource(
    val source: JSONObject? = null,
    val mediaType: String? = null,
    val skillName: String? = null,
    val type: String? = null,
    val uid: String? = null,
    val phraseId: String? = null
) : Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        // The JSON is written as its text, and a null source is written as a null string.
        s.writeString(source?.toString())
        s.writeString(mediaType)
        s.writeString(skillName)
        s.writeString(type)
        s.writeString(uid)
        s.writeString(phraseId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<MarusiaTrackSource> {
            override fun createFromSerializer(s: Serializer): MarusiaTrackSource {
                return MarusiaTrackSource(
                    source = s.readString()?.let(::JSONObject),
                    mediaType = s.readString(),
                    skillName = s.readString(),
                    type = s.readString(),
                    uid = s.readString(),
                    phraseId = s.readString()
                )
            }

            override fun newArray(size: Int): Array<MarusiaTrackSource?> = arrayOfNulls(size)
        }

        /**
         * Keeps the whole input object as source and also copies the five named keys out of that
         * same object.
         */
        fun parse(json: JSONObject): MarusiaTrackSource {
            return MarusiaTrackSource(
                source = json,
                mediaType = json.getOptStringOrNull("media_type"),
                skillName = json.getOptStringOrNull("skill_name"),
                type = json.getOptStringOrNull("type"),
                uid = json.getOptStringOrNull("uid"),
                phraseId = json.getOptStringOrNull("phrase_id"),
            )
        }
    }
}
