package com.vk.api.generated.photos.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type

/**
 * Its callers only pass the value on and read none of its fields, so it keeps the JSON the server sent
 * (an object, a string or a number alike) as text.
 */
@Parcelize
@JsonAdapter(PhotosPhotoSizesTypeDto.Deserializer::class)
data class PhotosPhotoSizesTypeDto(val rawValue: String) : Parcelable {

    class Deserializer : JsonDeserializer<PhotosPhotoSizesTypeDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): PhotosPhotoSizesTypeDto =
            PhotosPhotoSizesTypeDto(json.toString())
    }
}
