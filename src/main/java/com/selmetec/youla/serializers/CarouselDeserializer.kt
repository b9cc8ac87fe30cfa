/*
 * Turns a carousel JSON object into a Carousel. Scalar fields are read directly. Products and
 * settings are handed back to the Gson context, and client_params and action are rebuilt as
 * org.json JSONObjects for the model.
 */
package com.selmetec.youla.serializers

import com.selmetec.youla.models.entity.Carousel
import com.selmetec.youla.models.entity.CarouselSettings
import com.selmetec.youla.models.entity.ProductEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONObject

class CarouselDeserializer : JsonDeserializer<Carousel> {

    /**
     * Built once on first use and reused across calls, so the generic list type is not recreated
     * for each carousel.
     */
    private val productListType: Type by lazy {
        object : TypeToken<List<ProductEntity>>() {}.type
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Carousel {
        val obj = json.asJsonObject
        // Title and action are the only optional keys; order, client_params, qid, carousel_id,
        // products and settings must exist or the read throws.
        val title = if (obj.has("title")) obj["title"].asString else ""
        val order = obj["order"].asInt
        val clientParams = obj.getAsJsonObject("client_params")
        val qid = obj["qid"].asString
        val carouselId = obj["carousel_id"].asString
        val items: List<ProductEntity> = context.deserialize(obj["products"], productListType)
        // Delegating through the context lets any deserializers registered for CarouselSettings
        // and ProductEntity apply here too.
        val settings: CarouselSettings =
            context.deserialize(obj["settings"], object : TypeToken<CarouselSettings>() {}.type)
        val action = if (obj.has("action")) obj.getAsJsonObject("action") else JsonObject()

        // Each Gson object is converted by serializing it to a string and parsing it again with
        // org.json; a missing action gives an empty JSONObject.
        return Carousel(
            JSONObject(clientParams.toString()),
            title,
            qid,
            carouselId,
            items,
            order,
            settings,
            JSONObject(action.toString())
        )
    }
}
