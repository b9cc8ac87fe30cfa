/*
 * Maps `ProductBranding` to and from a JSON object with two keys, `image_url` and `rating`.
 * Reading builds a `ProductBrandingEntity`, and writing copies the two properties back. The same
 * key names are used both ways, so a written object can be read back.
 */
package com.selmetec.youla.serializers

import com.selmetec.youla.models.ProductBranding
import com.selmetec.youla.models.entity.ProductBrandingEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ProductBrandingSerializer : JsonDeserializer<ProductBranding>, JsonSerializer<ProductBranding> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): ProductBranding {
        val jsonObject = json.asJsonObject
        // Both keys are required: a missing key makes the lookup null and the access throws, so
        // the whole parse fails.
        val image = jsonObject["image_url"].asString
        // `asFloat` also accepts a numeric string, so both 4.5 and "4.5" give 4.5f.
        val rating = jsonObject["rating"].asFloat

        return ProductBrandingEntity(image, rating)
    }

    /**
     * The context is unused; the two properties are written directly as primitives.
     */
    override fun serialize(src: ProductBranding, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("image_url", src.image)
        jsonObject.addProperty("rating", src.rating)
        return jsonObject
    }

}
