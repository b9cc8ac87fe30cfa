// Stand-in for the VK SuperApp SDK's API model com.vk.superapp.api.generated.exploreWidgets.dto.ExploreWidgetsUserStack (the maker's own SDK): a caption over a stack of user pictures; its callers in
// this tree only pass it on, so it keeps the JSON the server sent as text.
package com.vk.superapp.api.generated.exploreWidgets.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(ExploreWidgetsUserStack.Deserializer::class)
data class ExploreWidgetsUserStack(val rawValue: String) {

    class Deserializer : JsonDeserializer<ExploreWidgetsUserStack> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): ExploreWidgetsUserStack =
            ExploreWidgetsUserStack(json.toString())
    }
}
