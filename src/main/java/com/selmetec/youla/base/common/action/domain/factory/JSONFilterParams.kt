package com.selmetec.youla.base.common.action.domain.factory

import com.selmetec.youla.actions.FilterParams
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.base.utils.ktx.getBooleanCompat
import com.selmetec.youla.base.utils.ktx.getIntOrNull
import com.selmetec.youla.utils.ktx.getLongOrNull
import com.selmetec.youla.utils.ktx.getStringOrNull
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
    override fun isCorrect(): Boolean {
        return getSearch() != null
                || getCategorySlug() != null
                || getSubCategorySlug() != null
                || getDistanceMax() != null
                || getPriceFrom() != null
                || getPriceTo() != null
                || getPublishedTime() != null
                || getSort() != null
                || isSafePayment() != null
                || getAttributes() != null
                || getLocation() != null
                || isDelivery() != null
                || isFreeDelivery() != null
                || isDiscount() != null
                || isPromoCampaign() != null
    }

    /**
     * isNull covers both a missing key and a JSON null. Any other non-array value makes
     * getJSONArray throw.
     */
    override fun getAttributes(): JSONArray? {
        return if (json.isNull("attributes")) {
            null
        } else {
            json.getJSONArray("attributes")
        }
    }

    override fun getCategorySlug(): String? = json.getStringOrNull("category")

    override fun getDistanceMax(): Int? = json.getIntOrNull("distance_max")

    override fun getPriceFrom(): Int? = json.getIntOrNull("price_from")

    override fun getPriceTo(): Int? = json.getIntOrNull("price_to")

    override fun getPublishedTime(): Long? = json.getLongOrNull("published_time")

    override fun getSalaryType(): Int? = json.getIntOrNull("salary_type")

    override fun getSearch(): String? = json.getStringOrNull("search")

    override fun getSort(): String? = json.getStringOrNull("sort")

    override fun getStoreMode(): Boolean? = json.getBooleanCompat("store_mode")

    override fun getSubCategorySlug(): String? = json.getStringOrNull("subcategory")

    override fun getViewType(): String? = json.getStringOrNull("view_type")

    override fun isDelivery(): Boolean? = json.getBooleanCompat("delivery_mode")

    override fun isDiscount(): Boolean? = json.getBooleanCompat("discount_mode")

    override fun isFreeDelivery(): Boolean? = json.getBooleanCompat("free_delivery_mode")

    override fun isFromSavedSearchFavorites(): Boolean? = json.getBooleanCompat("isFromSavedSearchFavorites")

    override fun isPromoted(): Boolean? = json.getBooleanCompat("is_promoted")

    override fun isPromoCampaign(): Boolean? = json.getBooleanCompat("promo_campaign_mode")

    override fun getLocation(): ExtendedLocation? {
        // Any non-null "location" value gives a non-null result below, even when its fields are
        // incomplete. That alone makes isCorrect true.
        if (json.isNull("location")) return null

        val location = ExtendedLocation.DEFAULT_INSTANCE
        // Throws JSONException when "location" holds something other than an object.
        val locationJSON = json.getJSONObject("location")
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
        // When any of the three required keys is missing, DEFAULT_INSTANCE comes back without the
        // assignments above.
        return location
    }

    override fun isSafePayment(): Boolean? = json.getBooleanCompat("payment_mode")
}
