package com.vk.superapp.api.dto.assistant.playlist

import com.vk.core.serialize.Serializer
import org.json.JSONObject
import kotlin.jvm.JvmField

/**
 * Pairs a track url with optional kws_skip float lists and metadata, which move through Serializer
 * streams or are built from JSON by parse.
 */
data class MarusiaTrack(val url: String, val kwsSkip: List<List<Float>>?, val meta: MarusiaTrackMeta?) :
    Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        with(s) {
            writeString(url)
            writeFloatListList(kwsSkip)
            writeStreamParcelable(meta)
        }
    }

    /**
     * Reads the fields in the same order serializeTo writes them; a null url fails the non-null
     * assertion.
     */
    private constructor(s: Serializer) :
            this(s.readString()!!,
                s.createFloatArrayListArrayList(),
                s.readStreamParcelable<MarusiaTrackMeta>(MarusiaTrackMeta::class.java.classLoader))


    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<MarusiaTrack> {
            override fun createFromSerializer(s: Serializer) = MarusiaTrack(s)

            override fun newArray(size: Int) = arrayOfNulls<MarusiaTrack>(size)
        }

        // A missing "url" makes getString throw JSONException, while an absent kws_skip array just
        // yields null.
        fun parse(json: JSONObject) = MarusiaTrack(
            url = json.getString("url"),
            kwsSkip = json.optJSONArray("kws_skip")?.let {
                val list = ArrayList<List<Float>>(it.length())
                for (i in 0 until it.length()) {
                    val jsonArray = it.getJSONArray(i)
                    val floatList = ArrayList<Float>(jsonArray.length())
                    for (j in 0 until jsonArray.length()) {
                        floatList.add(jsonArray.getDouble(j).toFloat())
                    }
                    list.add(floatList)
                }
                list
            },
            meta = MarusiaTrackMeta.parse(json)
        )
    }
}
