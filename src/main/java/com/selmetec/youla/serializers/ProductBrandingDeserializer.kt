/*
 * Gson deserializer that reads image_url as a string and rating as a float and returns them as a
 * ProductBrandingEntity.
 */
package com.selmetec.youla.serializers

import com.selmetec.youla.models.ProductBranding
import com.selmetec.youla.models.entity.ProductBrandingEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ProductBrandingDeserializer: JsonDeserializer<ProductBranding> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): ProductBranding {
        val jsonObject = json.asJsonObject
        // Both keys must be present: get returns null for a missing key, and the accessor call on
        // that null then fails.
        val image = jsonObject.get("image_url").asString
        val rating = jsonObject.get("rating").asFloat
        return ProductBrandingEntity(image, rating)
    }
}
