/*
 * Reads search-filter values from a JSONObject on demand, each property looking up its own key on
 * every read. Scalars go through nullable helpers so an absent filter stays null. Attributes and
 * location accept either a nested JSON value or the same value encoded as a string, so they also
 * work on objects whose values are all strings. isCorrect combines many of the getters to tell
 * whether any recognised filter is set.
 */
package com.selmetec.youla.base.action.impl

import com.selmetec.youla.base.action.api.model.base.FilterParams
import com.selmetec.youla.base.utils.ktx.getBooleanCompat
import com.selmetec.youla.base.utils.ktx.getIntOrNull
import com.selmetec.youla.base.utils.ktx.getLongOrNull
import com.selmetec.youla.base.utils.ktx.getStringOrNull
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import org.json.JSONArray
import org.json.JSONObject

class JSONFilterParams(private val source: JSONObject) : FilterParams {
    override val attributes: JSONArray?
        get() = if (source.isNull("attributes")) {
            null
        } else {
            // A string such as "[1,2]" is parsed into an array; a string that does not parse gives
            // null instead of throwing.
            source.optJSONArray("attributes")
                ?: runCatching { JSONArray(source.getString("attributes")) }.getOrNull()
        }

    override val categorySlug: String?
        get() = source.getStringOrNull("category")

    override val distanceMax: Int?
        get() = source.getIntOrNull("distance_max")

    override val location: ExtendedLocation?
        get() {
            // Only a missing or null key yields null; any other value, even one that cannot be
            // parsed, produces a non-null location below.
            if (source.isNull("location")) {
                return null
            }
            // If any of short_address, latitude or longitude is null or missing, this copy of
            // DEFAULT_INSTANCE is returned without being changed here; the shared instance is
            // never changed.
            val extendedLocation = ExtendedLocation.DEFAULT_INSTANCE.copy()
            // Accepts a nested object or a JSON string holding one; if neither works, the
            // unchanged default copy is returned.
            val locationObject = source.optJSONObject("location")
                ?: runCatching { JSONObject(source.getString("location")) }.getOrNull()
                ?: return extendedLocation
            val isShortAddressNull = locationObject.isNull("short_address")
            val isLatNull = locationObject.isNull("latitude")
            val isLonNull = locationObject.isNull("longitude")
            // All three keys must be non-null before any field is filled, so
            // {"latitude":55.7,"longitude":37.6} without short_address leaves the defaults; "city"
            // is read with optString and may come back empty.
            if (!isShortAddressNull && !isLatNull && !isLonNull) {
                extendedLocation.locality = locationObject.optString("city")
                extendedLocation.lat = locationObject.optDouble("latitude")
                extendedLocation.lng = locationObject.optDouble("longitude")
                extendedLocation.isMyLocation = false
                val shortAddress = locationObject.optString("short_address")
                extendedLocation.shortDescription = shortAddress
                extendedLocation.description = shortAddress
            }
            return extendedLocation
        }

    override val priceFrom: Int?
        get() = source.getIntOrNull("price_from")

    override val priceTo: Int?
        get() = source.getIntOrNull("price_to")

    override val publishedTime: Long?
        get() = source.getLongOrNull("published_time")

    override val salaryType: Int?
        get() = source.getIntOrNull("salary_type")

    override val search: String?
        get() = source.getStringOrNull("search")

    override val sort: String?
        get() = source.getStringOrNull("sort")

    override val storeMode: Boolean?
        get() = source.getBooleanCompat("store_mode")

    override val subCategorySlug: String?
        get() = source.getStringOrNull("subcategory")

    override val viewType: String?
        get() = source.getStringOrNull("view_type")

    /**
     * Recomputed on every read, stopping at the first non-null getter; location builds a fresh
     * copy whenever it is reached. salaryType, viewType, storeMode, isPromoted and
     * isFromSavedSearchFavorites are not consulted, so a source holding only those gives false.
     */
    override val isCorrect: Boolean
        get() = search != null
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

    override val isDelivery: Boolean?
        get() = source.getBooleanCompat("delivery_mode")

    override val isDiscount: Boolean?
        get() = source.getBooleanCompat("discount_mode")

    override val isFreeDelivery: Boolean?
        get() = source.getBooleanCompat("free_delivery_mode")

    override val isPromoted: Boolean?
        get() = source.getBooleanCompat("is_promoted")

    override val isSafePayment: Boolean?
        get() = source.getBooleanCompat("payment_mode")

    override val isFromSavedSearchFavorites: Boolean?
        get() = source.getBooleanCompat("isFromSavedSearchFavorites")
}
