package com.selmetec.youla.base.common.action.domain.factory

import com.selmetec.youla.actions.FilterParams
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.base.utils.ktx.getBooleanCompat
import com.selmetec.youla.base.utils.ktx.getIntOrNull
import com.selmetec.youla.base.utils.ktx.getLongOrNull
import com.selmetec.youla.base.utils.ktx.getStringOrNull
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every getter reads the wrapped JSON on each call. Nothing is cached, so later changes to the
 * object show up in later reads.
 */
class JSONFilterParams(private val json: JSONObject) : FilterParams {

    /**
     * True when at least one listed filter is present. Salary type, store mode, view type,
     * promoted and saved-search flags do not count.
     */
    override val isCorrect: Boolean get() {
        return search != null
                || categorySlug != null
                || subCategorySlug != null
                || distanceMax != null
                || priceFrom != null
                || priceTo != null
                || publishedTime != null
                || sort != null
                || isSafePayment != null
                || attributes != null
                || location != null
                || isDelivery != null
                || isFreeDelivery != null
                || isDiscount != null
                || isPromoCampaign != null
    }

    /**
     * isNull covers both a missing key and a JSON null. A string is parsed as an array; one that
     * is not an array gives null.
     */
    override val attributes: JSONArray? get() {
        return if (json.isNull("attributes")) {
            null
        } else {
            json.optJSONArray("attributes")
                ?: runCatching { JSONArray(json.getString("attributes")) }.getOrNull()
        }
    }

    override val categorySlug: String? get() = json.getStringOrNull("category")

    override val distanceMax: Int? get() = json.getIntOrNull("distance_max")

    override val priceFrom: Int? get() = json.getIntOrNull("price_from")

    override val priceTo: Int? get() = json.getIntOrNull("price_to")

    override val publishedTime: Long? get() = json.getLongOrNull("published_time")

    override val salaryType: Int? get() = json.getIntOrNull("salary_type")

    override val search: String? get() = json.getStringOrNull("search")

    override val sort: String? get() = json.getStringOrNull("sort")

    override val storeMode: Boolean? get() = json.getBooleanCompat("store_mode")

    override val subCategorySlug: String? get() = json.getStringOrNull("subcategory")

    override val viewType: String? get() = json.getStringOrNull("view_type")

    override val isDelivery: Boolean? get() = json.getBooleanCompat("delivery_mode")

    override val isDiscount: Boolean? get() = json.getBooleanCompat("discount_mode")

    override val isFreeDelivery: Boolean? get() = json.getBooleanCompat("free_delivery_mode")

    override val isFromSavedSearchFavorites: Boolean? get() = json.getBooleanCompat("isFromSavedSearchFavorites")

    override val isPromoted: Boolean? get() = json.getBooleanCompat("is_promoted")

    override val isPromoCampaign: Boolean? get() = json.getBooleanCompat("promo_campaign_mode")

    override val location: ExtendedLocation? get() {
        // Any non-null "location" value gives a non-null result below, even when its fields are
        // incomplete. That alone makes isCorrect true.
        if (json.isNull("location")) return null

        // A copy, so the fields set below never reach the shared DEFAULT_INSTANCE.
        val location = ExtendedLocation.DEFAULT_INSTANCE.copy()
        // A string is parsed as an object; any other value gives the copy unchanged.
        val locationJSON = json.optJSONObject("location")
            ?: runCatching { JSONObject(json.getString("location")) }.getOrNull()
            ?: return location
        val hasShortAddress = !locationJSON.isNull("short_address")
        val hasLatitude = !locationJSON.isNull("latitude")
        val hasLongitude = !locationJSON.isNull("longitude")

        // the location is only filled in when address and both coordinates are present
        if (hasShortAddress && hasLatitude && hasLongitude) {
            // "city" is not among the required keys, so a missing city becomes "".
            location.locality = locationJSON.optString("city")
            location.lat = locationJSON.optDouble("latitude")
            location.lng = locationJSON.optDouble("longitude")
            location.isMyLocation = false
            // The same short address fills both the full and the short description.
            val shortAddress = locationJSON.optString("short_address")
            location.description = shortAddress
            location.shortDescription = shortAddress
        }
        // When any of the three required keys is missing, a copy of DEFAULT_INSTANCE comes back
        // without the assignments above.
        return location
    }

    override val isSafePayment: Boolean? get() = json.getBooleanCompat("payment_mode")
}
