/*
 * Gson deserializer that turns a JSON object into an AdvertFinanceMap, building each member value
 * as an AdvertFinance through the context.
 */
package ru.albenix.amru.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object AdvertFinanceMapDeserializer : JsonDeserializer<AdvertFinanceMap> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
            AdvertFinanceMap().apply {
                // The TreeMap orders entries by key, whatever their order in the JSON.
                json.asJsonObject.entrySet().forEach { (key, value) ->
                    put(key, context.deserialize(value, AdvertFinance::class.java))
                }
            }
}
