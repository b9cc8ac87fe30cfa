/*
 * Request body for adding a tariff. Its private fields are reachable only through toJson, which
 * builds a JSONObject with snake_case keys, nests the location under coords and hands the benefit
 * entries to benefitsToJsonArray.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.base.utils.ktx.putIfNonBlank
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import org.json.JSONObject

class TariffAdditionDto(
    private val tariffId: String?,
    private val productId: String?,
    private val geoType: Int? = null,
    private val categorySlugId: String? = null,
    private val benefitItems: List<BenefitAdditionDto>? = null,
    private val location: LocationDto? = null,
    private val paymentMethod: Int? = null,
    private val isTrial : Boolean? = null,
    private val cardId: String? = null
) {


    /**
     * The location and benefitItems blocks are written only when they are non-null. An empty
     * benefit list still produces an empty benefit_items array.
     */
    internal fun toJson() : JSONObject {
        return JSONObject().apply {
            putIfNonNull("tariff_id", tariffId)
            putIfNonNull("product_id", productId)
            putIfNonNull("geo_type", geoType)
            putIfNonNull("category_slug_id", categorySlugId)
            location?.let {
                put("coords", JSONObject().apply {
                    put("latitude", it.latitude)
                    put("longitude", it.longitude)
                })
            }
            benefitItems?.let { put("benefit_items", benefitsToJsonArray(it)) }
            putIfNonNull("payment_method", paymentMethod)
            putIfNonNull("is_trial", isTrial)
            putIfNonBlank("card_id", cardId)
        }
    }

    class LocationDto(
        val latitude: Double,
        val longitude: Double,
    )
}
