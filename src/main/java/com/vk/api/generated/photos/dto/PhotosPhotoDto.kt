package com.vk.api.generated.photos.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type

/**
 * Its callers only pass the value on and read none of its fields, so it keeps the JSON the server sent
 * (an object, a string or a number alike) as text.
 */
@Parcelize
@JsonAdapter(PhotosPhotoDto.Deserializer::class)
data class PhotosPhotoDto(val rawValue: String) : Parcelable {

    /**
     * The photo's "sizes" array read from the kept JSON; null when the JSON is no object or has none.
     */
    val sizes: List<PhotosPhotoSizesDto>?
        get() = JsonParser.parseString(rawValue).takeIf { it.isJsonObject }?.asJsonObject?.get("sizes")
            ?.takeIf { it.isJsonArray }?.let { Gson().fromJson(it, Array<PhotosPhotoSizesDto>::class.java).toList() }

    class Deserializer : JsonDeserializer<PhotosPhotoDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): PhotosPhotoDto =
            PhotosPhotoDto(json.toString())
    }
}
