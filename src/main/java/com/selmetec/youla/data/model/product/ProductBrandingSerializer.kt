/*
 * Converts ProductBranding to and from a flat JSON object holding image_url and rating, always
 * rebuilding it as a ProductBrandingEntity, which gives Gson a concrete type for the interface.
 */
package com.selmetec.youla.data.model.product

import com.selmetec.youla.domain.model.product.ProductBranding
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class ProductBrandingSerializer : JsonDeserializer<ProductBranding>, JsonSerializer<ProductBranding> {

    override fun serialize(
            src: ProductBranding,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement = JsonObject().apply {
        // Key names match the entity's @SerializedName values, so either path yields the same
        // JSON.
        addProperty(PRODUCT_BRANDING_IMAGE_URL, src.image)
        addProperty(PRODUCT_BRANDING_RATING, src.rating)
    }

    override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext
    ): ProductBranding {
        val jsonObject = json.asJsonObject
        // A missing or non-primitive value throws here rather than getting a default.
        val image = jsonObject[PRODUCT_BRANDING_IMAGE_URL].asString
        val rating = jsonObject[PRODUCT_BRANDING_RATING].asFloat

        return ProductBrandingEntity(image, rating)
    }
}
