/*
 * Builds the JSON body for a benefit request of the limits kind. The caller constructs it with
 * package, category and geo values, then calls toJson, which nests them under context and puts the
 * optional price ids under context.vas.
 */
package com.selmetec.youla.tariff.models.dto

import org.json.JSONException
import org.json.JSONObject

data class TariffBenefitRequest(
    private val packageId: String?,
    private val categorySlugId: String,
    private val geoType: String,
    private val boostPackageId: String?,
    private val turboPackageId: String?,
    private val premiumPackageId: String?,
    private val superPackageId: String?,
    private val isDeleted: Boolean,
    private val userBenefitId: String? = null
) {

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val rootJson = JSONObject()
        rootJson.put("benefit_slug_id", "limits")
        // org.json removes a key when it is put with a null value, so a null userBenefitId leaves
        // user_benefit_id out of the body.
        rootJson.put("user_benefit_id", userBenefitId)
        rootJson.put("type", "limits")
        rootJson.put("is_deleted", isDeleted)

        val contextObject = JSONObject().apply {
            // By the same rule, a null packageId leaves context without an id key.
            put("id", packageId)
            put("geo_type", geoType)
            put("category_slug_id", categorySlugId)

            // Each price id is added only when set, so with all four null, vas is written as an
            // empty object rather than omitted.
            val vas = JSONObject().apply {
                boostPackageId?.let { put("price_boost_id", it) }
                turboPackageId?.let { put("price_turbo_id", it) }
                premiumPackageId?.let { put("price_premium_id", it) }
                superPackageId?.let { put("price_super_id", it) }

            }
            put("vas", vas)

        }
        rootJson.put("context", contextObject)

        return rootJson
    }


}
