/*
 * Gson deserializer that builds a Carousel from one JSON object. Scalar fields are read directly,
 * and products and settings are passed to the Gson context. A missing title becomes an empty
 * string and a missing action becomes an empty object. Client params and action are turned into
 * org.json objects by re-parsing their string form.
 */
package com.selmetec.youla.features.feed.data

import com.selmetec.youla.data.model.CarouselSettings
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.features.feed.domain.Carousel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONObject

class CarouselDeserializer : JsonDeserializer<Carousel> {

    private val productListType: Type by lazy { object : TypeToken<List<ProductEntity?>?>() {}.type }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): Carousel {
        val jsonObject = json.asJsonObject
        val title = if (jsonObject.has("title")) jsonObject["title"].asString else ""
        // order, qid, carousel_id and client_params have no fallback: a missing key gives null
        // here, and the next access throws.
        val order = jsonObject["order"].asInt
        val clientParams = jsonObject.getAsJsonObject("client_params")
        val qid = jsonObject["qid"].asString
        val carouselId = jsonObject["carousel_id"].asString
        val products = context.deserialize<List<ProductEntity>>(jsonObject["products"], productListType)
        val settings = context.deserialize<CarouselSettings>(
            jsonObject["settings"],
            object : TypeToken<CarouselSettings?>() {}.type
        )
        val action =
            if (jsonObject.has("action")) jsonObject.getAsJsonObject("action") else JsonObject()
        // The !! checks throw if Gson returns null for products or settings, as it does when those
        // keys are absent or JSON null.
        return Carousel(
            JSONObject(clientParams.toString()),
            title!!,
            qid!!,
            carouselId!!,
            products!!,
            order,
            settings!!,
            JSONObject(action.toString())
        )
    }
}
