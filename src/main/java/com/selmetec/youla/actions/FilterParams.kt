package com.selmetec.youla.actions

import com.selmetec.youla.models.entity.ExtendedLocation
import org.json.JSONArray

/**
 * Describes a read-only set of filter values: category, location, sort, search text, price,
 * distance, published time, delivery and payment flags, salary type and raw JSON attributes. Every
 * value except isCorrect is nullable, so readers must handle each one being absent.
 */
interface FilterParams {
    val viewType: String?
    val categorySlug: String?
    val subCategorySlug: String?
    val location: ExtendedLocation?
    val sort: String?
    val search: String?
    val distanceMax: Int?
    val publishedTime: Long?
    val priceTo: Int?
    val priceFrom: Int?
    val isPromoted: Boolean?
    val isDiscount: Boolean?
    val isDelivery: Boolean?
    val isFreeDelivery: Boolean?
    val storeMode: Boolean?
    val isSafePayment: Boolean?
    val salaryType: Int?
    val attributes: JSONArray?
    val isCorrect: Boolean
    val isPromoCampaign: Boolean?
    val isFromSavedSearchFavorites: Boolean?

}
