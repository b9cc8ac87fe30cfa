/*
 * Search filter read from an action: category slugs, attribute JSON, price bounds, location, sort
 * and search text, boolean flags and numeric limits, each nullable so absence differs from a
 * value, plus a non-null isCorrect verdict on the set.
 */
package com.selmetec.youla.base.action.api.model.base

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import org.json.JSONArray

interface FilterParams {
    val categorySlug: String?

    val subCategorySlug: String?

    val attributes: JSONArray?

    val priceFrom: Int?

    val priceTo: Int?

    val location: ExtendedLocation?

    val sort: String?

    val search: String?

    val isDiscount: Boolean?

    val isSafePayment: Boolean?

    val isFreeDelivery: Boolean?

    val isPromoted: Boolean?

    val publishedTime: Long?

    val salaryType: Int?

    val distanceMax: Int?

    val viewType: String?

    val isDelivery: Boolean?

    val storeMode: Boolean?

    val isFromSavedSearchFavorites: Boolean?

    val isCorrect: Boolean
}
