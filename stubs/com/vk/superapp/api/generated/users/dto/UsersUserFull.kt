// Stand-in for the VK SuperApp SDK's API model com.vk.superapp.api.generated.users.dto.UsersUserFull (the maker's own SDK): a user's profile; its callers in
// this tree only pass it on, so it keeps the JSON the server sent as text.
package com.vk.superapp.api.generated.users.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(UsersUserFull.Deserializer::class)
data class UsersUserFull(val rawValue: String) {

    class Deserializer : JsonDeserializer<UsersUserFull> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): UsersUserFull =
            UsersUserFull(json.toString())
    }
}
